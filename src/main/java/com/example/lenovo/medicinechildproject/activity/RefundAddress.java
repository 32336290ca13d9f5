/*
 * Runs the screen where a user fills in return-shipping details for a refund. onCreate hides the
 * title bar, inflates the layout, binds the views through ButterKnife, sets the title text and
 * builds a fixed list of eight courier names. Taps on the bound views all reach onViewClicked.
 * Either back control closes the screen. Tapping the courier row opens a SelectDialog over that
 * list, and the chosen name is written into address_text. The Unbinder kept from binding is
 * released in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.dialog.SelectDialog;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//填写退货信息页面
public class RefundAddress extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.refund_select_address)
    LinearLayout refundSelectAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.refund_money)
    EditText refundMoney;
    @BindView(R.id.apply_surplus_textnum)
    TextView applySurplusTextnum;
    @BindView(R.id.refund_input_edit)
    EditText refundInputEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.apply_submit)
    Button applySubmit;
    @BindView(R.id.refund_select_add_text)
    TextView address_text;
    /**
     * Built once in onCreate and passed unchanged to every SelectDialog opened from the courier
     * row.
     */
    private List<String> courierList;

    /**
     * Returned by ButterKnife.bind and kept so onDestroy can clear the view fields and click
     * listeners.
     */
    private Unbinder bind;

    /**
     * The title-bar feature is requested before setContentView, because window features cannot be
     * requested once content has been added.
     */
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_address);

        // Binding must follow setContentView because views are looked up in the inflated layout;
        // before this line title_name and every other bound field is still null.
        bind = ButterKnife.bind(this);
        //标题名字
        title_name.setText("填写退货信息");
        //快递公司
        courierList = new ArrayList<>();
        courierList.add("中通快递");
        courierList.add("韵达快递");
        courierList.add("圆通快递");
        courierList.add("申通快递");
        courierList.add("百世快递");
        courierList.add("天天快递");
        courierList.add("顺丰快递");
        courierList.add("邮政快递");

    }

    /**
     * One handler serves four ids and branches on the clicked view's id. The two back ids lead to
     * the same finish() call.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.refund_select_address, R.id.apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                //返回上一页面
                finish();
                break;
            case R.id.help_you_find_back:
                //返回上一页面
                finish();
                break;
            case R.id.refund_select_address:
                //选择快递公司
                new SelectDialog(RefundAddress.this, R.style.dialog, courierList, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String str) {
                        //设置所选内容
                        ControlUtil.setControlText(address_text, str);
                    }
                }).show();
                break;
            case R.id.apply_submit:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields and detaches the click listeners. A second call would
        // throw IllegalStateException, so this runs only once per bind.
        bind.unbind();
    }
}
