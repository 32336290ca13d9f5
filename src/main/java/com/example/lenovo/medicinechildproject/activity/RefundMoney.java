/*
 * Runs the refund-application screen. onCreate hides the title bar, inflates the layout, binds the
 * views, sets the title and fills two fixed option lists: two refund types and five refund
 * reasons. It then enables the submit button. Taps on the type or reason views open a SelectDialog
 * over the matching list and write the choice back into the tapped view. Submit starts the Consult
 * activity, and either back control finishes this one.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

//申请退款页面
public class RefundMoney extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.apply_type)
    TextView type;
    @BindView(R.id.apply_cause)
    TextView cause;
    @BindView(R.id.apply_money)
    TextView money;
    @BindView(R.id.apply_most_money)
    TextView mostMoney;
    @BindView(R.id.apply_surplus_textnum)
    TextView textNum;
    @BindView(R.id.refund_input_edit)
    EditText edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.apply_phone)
    EditText phone;
    @BindView(R.id.apply_submit)
    Button submit;
    private Unbinder bind;
    /**
     * Holds the two refund-type options shown when the apply_type view is tapped.
     */
    private List<String> type_list;
    /**
     * Holds the five refund-reason options, with "其他" last, shown when the apply_cause view is
     * tapped.
     */
    private List<String> refund_causeList;

    /**
     * The title-bar feature must be requested before setContentView, and ButterKnife.bind must
     * come after it so the views exist to be found.
     */
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money);

        bind = ButterKnife.bind(this);
        //标题信息
        titlename.setText("申请退款");
        //退款类型
        type_list = new ArrayList<>();
        type_list.add("我要退货退款");
        type_list.add("我要退款(无需退货)");
        //退款原因
        refund_causeList = new ArrayList<>();
        refund_causeList.add("多拍,拍错,不想要");
        refund_causeList.add("协商一致退款");
        refund_causeList.add("缺货");
        refund_causeList.add("发货慢");
        refund_causeList.add("其他");

        // Enabled explicitly so taps on submit reach onViewClicked whatever state the layout
        // declares, since a disabled button does not deliver clicks.
        submit.setEnabled(true);
    }

    /**
     * Five ids are routed here and told apart by view id.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apply_type, R.id.apply_cause, R.id.apply_submit})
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
            case R.id.apply_type:
                //退款方式
                new SelectDialog(RefundMoney.this, R.style.dialog, type_list, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String str) {
                        ControlUtil.setControlText(type, str);
                    }
                }).show();
                break;
            case R.id.apply_cause:
                //退款原因
                new SelectDialog(RefundMoney.this, R.style.dialog, refund_causeList, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String str) {
                        ControlUtil.setControlText(cause, str);
                    }
                }).show();
                break;
            case R.id.apply_submit:
                //提交退款申请
                startActivity(new Intent(RefundMoney.this,Consult.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released after super.onDestroy. A repeated unbind would throw.
        bind.unbind();
    }
}
