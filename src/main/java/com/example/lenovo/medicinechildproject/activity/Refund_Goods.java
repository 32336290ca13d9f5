/*
 * Shows the return-and-refund request form. onCreate hides the title bar, binds the views, fixes
 * the refund type text and builds the list of refund reasons. Tapping the reason field opens a
 * SelectDialog over that list and writes the chosen text back into the field. The submit button
 * opens the Consult screen, and both back controls close this screen. onDestroy releases the view
 * binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

//申请退货退款页面
public class Refund_Goods extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.apply_type)
    TextView type;
    @BindView(R.id.apply_cause)
    TextView cause;
    @BindView(R.id.refund_input_edit)
    EditText edit;
    @BindView(R.id.apply_phone)
    EditText phone;
    @BindView(R.id.apply_submit)
    Button submit;
    private Unbinder bind;
    /**
     * Filled once in onCreate and passed to SelectDialog each time the reason field is tapped.
     */
    private List<String> refund_causeList;

    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title-bar request comes before super.onCreate and setContentView, because window
        // features must be requested before any content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_goods);
        // Must follow setContentView, because the bound ids are looked up in the layout that was
        // just set.
        bind = ButterKnife.bind(this);
        //标题信息
        titlename.setText("退货退款");
        //退款类型:退货退款
        ControlUtil.setControlText(type, "我要退货退款");
        //退款原因
        refund_causeList = new ArrayList<>();
        // The order of the adds is the order in which the reasons are handed to the dialog.
        refund_causeList.add("多拍,拍错,不想要");
        refund_causeList.add("协商一致退款");
        refund_causeList.add("缺货");
        refund_causeList.add("发货慢");
        refund_causeList.add("其他");
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apply_cause, R.id.apply_submit})
    public void onViewClicked(View view) {
        // One handler serves four bound views and branches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                //返回上一页面
                finish();
                break;
            // A new dialog is built on every tap, so the reason list is passed in again each time.
            case R.id.apply_cause:
                //退款原因
                new SelectDialog(Refund_Goods.this, R.style.dialog, refund_causeList, new SelectDialog.Selectonitem() {
                    @Override
                    public void ontiemClick(String str) {
                        // The chosen reason replaces the text of the cause field; nothing else
                        // records it.
                        ControlUtil.setControlText(cause, str);
                    }
                }).show();
                break;
            // Submitting only starts Consult; the refund type, cause, description and phone are
            // not passed in the Intent.
            case R.id.apply_submit:
                //提交退货退款申请，进入售后详情(填写退货信息)
                startActivity(new Intent(Refund_Goods.this, Consult.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding created in onCreate; bind is not cleared afterwards.
        bind.unbind();
    }
}
