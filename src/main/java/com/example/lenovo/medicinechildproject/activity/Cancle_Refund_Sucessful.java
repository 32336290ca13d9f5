/*
 * Shows a refund and after-sales detail screen. It hides the window title, inflates its layout,
 * binds the views held in the fields below and sets the header title. Either back control closes
 * the screen. The binder kept from onCreate lets onDestroy release the views. Nothing in this
 * class fills the shop, money, cause, goods, order or time text views.
 */
package com.example.lenovo.medicinechildproject.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class Cancle_Refund_Sucessful extends AppCompatActivity {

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
    /**
     * Set in onCreate and released in onDestroy. The binder refuses a second unbind, so it must be
     * released exactly once.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features can't be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancle__refund__sucessful);
        bind = ButterKnife.bind(this);
        // The views exist only after the bind call above, so the title can't be set any earlier.
        titleName.setText("退款/售后详情");
    }

    @OnClick({R.id.help_you_find_back, R.id.search_page_back})
    public void onViewClicked(View view) {
        // Both the header layout and the back icon just finish the activity, which returns the
        // user to the previous screen.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
