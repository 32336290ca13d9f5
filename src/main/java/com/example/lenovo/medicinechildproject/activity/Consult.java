/*
 * Shows a refund consultation screen whose views are bound in onCreate and released in onDestroy.
 * Clicks on four views share onViewClicked, which switches on the view id. The address text opens
 * RefundAddress, the cancel-refund text opens a RefundDialog, and either back control finishes the
 * activity. Only the dialog callback's false branch opens Cancle_Refund_Sucessful.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.dialog.RefundDialog;
import com.zhy.autolayout.AutoLinearLayout;

public class Consult extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.consult_talk)
    LinearLayout consultTalk;
    @BindView(R.id.consult_refund_shopname)
    TextView consultRefundShopname;
    @BindView(R.id.consult_type)
    TextView consultType;
    @BindView(R.id.consult_refund_money)
    TextView consultRefundMoney;
    @BindView(R.id.consult_cause)
    TextView consultCause;
    @BindView(R.id.consult_goodsName)
    TextView consultGoodsName;
    @BindView(R.id.consult_orderNum)
    TextView consultOrderNum;
    @BindView(R.id.consult_apply_time)
    TextView consultApplyTime;
    @BindView(R.id.cancle_refund)
    TextView cancleRefund;
    @BindView(R.id.consult_address)
    TextView consultAddress;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consult);
        // Binding must follow setContentView because the lookups search the inflated layout. The
        // returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        // titleName is non-null only after the bind call above.
        titleName.setText("售后详情");
    }

    @OnClick({R.id.consult_address,R.id.cancle_refund,R.id.help_you_find_back,R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_address:
                startActivity(new Intent(Consult.this,RefundAddress.class));
                break;
            case R.id.cancle_refund:
                // RefundDialog takes two button labels, a message and a callback. The callback
                // receives a boolean for the choice made and the dialog to close.
                RefundDialog dialog = new RefundDialog(this, R.style.dialog, "确认撤销", "暂不撤销", "退款申请仅可以撤销1次,您确定要撤销申请吗?", new RefundDialog.OnItemClick() {
                    @Override
                    public void onitemclick(boolean button, Dialog dialog) {
                        // true only dismisses. false starts the success screen and then dismisses,
                        // leaving this activity on the back stack below it.
                        if (button) {
                            dialog.dismiss();
                        } else {
                            startActivity(new Intent(Consult.this,Cancle_Refund_Sucessful.class));
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.search_page_back:
                finish();
                break;
            // Both back controls behave the same way and just close this screen.
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice. onDestroy runs once per activity instance, so unbinding
        // here keeps it to a single call.
        bind.unbind();
    }
}
