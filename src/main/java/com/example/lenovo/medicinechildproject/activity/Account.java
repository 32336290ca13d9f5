/*
 * Shows the details of one balance record handed over in the launching Intent. onCreate requests a
 * window without a title, inflates the layout, binds the views with ButterKnife, reads the
 * "balance_type" string and a serialized Balance_Entity.DataBean, and then calls initView, which
 * chooses the fields to fill from the type. Type "3" fills every text view including the shop
 * order, type "2" hides the shop order row and fills the rest, and any other value leaves the
 * layout as inflated. Both back controls finish the activity, and onDestroy releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class Account extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.account_name)
    TextView name;
    @BindView(R.id.account_money)
    TextView money;
    @BindView(R.id.account_trade_state)
    TextView accountTradeState;
    @BindView(R.id.account_instruction)
    TextView instrution;
    @BindView(R.id.account_takeover_add)
    TextView address;
    @BindView(R.id.account_create_time)
    TextView time;
    @BindView(R.id.account_order_number)
    TextView order_number;
    @BindView(R.id.account_shop_order)
    TextView shoporder;
    @BindView(R.id.shop_order_layout)
    RelativeLayout shopOrder_layout;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can clear the bound views and their
     * click listeners.
     */
    private Unbinder bind;
    /**
     * Read once in onCreate from the Intent extras and only read after that.
     */
    private String balance_type;
    private Balance_Entity.DataBean balancedata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置当前Activity没有标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The feature request has to come before super.onCreate and setContentView, because
        // Android rejects window feature requests once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and every @BindView field is null until this runs.
        bind = ButterKnife.bind(this);
        title_name.setText("账单详情");
        balance_type = getIntent().getStringExtra("balance_type");
        // The cast requires the launching screen to put a serializable DataBean under
        // "balancedata".
        balancedata = (Balance_Entity.DataBean) getIntent().getSerializableExtra("balancedata");
        // Runs last because it needs both extras and the bound views.
        initView();
    }

    private void initView() {
        // ObjectUtils.equals compares by value and accepts null, so a missing "balance_type"
        // matches neither branch.
        if (ObjectUtils.equals(balance_type, "3")) {//消费
            giveconsume();
        } else if (ObjectUtils.equals(balance_type, "2")) {//赠送平台
            // The shop order row is hidden here because givePlatform never fills shoporder.
            shopOrder_layout.setVisibility(View.GONE);
            givePlatform();
        }
    }

    private void givePlatform() {
        ControlUtil.setControlText(name, balancedata.getPro_name());
        ControlUtil.setControlText(money, String.valueOf(balancedata.getValue()));
        ControlUtil.setControlText(instrution, balancedata.getPro_name());
        ControlUtil.setControlText(address, balancedata.getAddress());
        ControlUtil.setControlText(time, balancedata.getPubdate());
        ControlUtil.setControlText(order_number, balancedata.getOrder_num());
    }

    /**
     * Fills the same six fields as givePlatform plus the shop order number, so the two methods
     * must be changed together when DataBean changes.
     */
    private void giveconsume() {
        ControlUtil.setControlText(name, balancedata.getPro_name());
        ControlUtil.setControlText(money, String.valueOf(balancedata.getValue()));
        ControlUtil.setControlText(instrution, balancedata.getPro_name());
        ControlUtil.setControlText(address, balancedata.getAddress());
        ControlUtil.setControlText(time, balancedata.getPubdate());
        ControlUtil.setControlText(order_number, balancedata.getOrder_num());
        ControlUtil.setControlText(shoporder, balancedata.getOrder_shop());
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        // Only these two views get this listener, and both ids lead to finish().
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // unbind nulls every bound field and detaches the listeners, and it throws if it is called
        // a second time on the same binding.
        super.onDestroy();
        bind.unbind();
    }
}
