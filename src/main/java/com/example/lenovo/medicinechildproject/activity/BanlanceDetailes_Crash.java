/*
 * Shows the details of one withdrawal bill, which the caller passes as a serialized
 * Balance_Entity.DataBean under "crashdata". onCreate binds the views, reads the extras and then
 * fills the screen. The bill's status picks the progress icon, label and date. The amount,
 * creation time and order number are copied into text fields. Only the two back controls react to
 * clicks, and both finish the screen.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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

public class BanlanceDetailes_Crash extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;//右边的帮助
    @BindView(R.id.banlance_detailes_crash_money)
    TextView money;
    @BindView(R.id.crash_issucessful)
    TextView crashIssucessful;
    @BindView(R.id.crash_create_time)
    TextView time;
    @BindView(R.id.crash_create_orderid)
    TextView orderId;
    private Unbinder bind;
    /**
     * The row passed from the list screen. initview needs it to be non-null, so the "crashdata"
     * extra must be present.
     */
    private Balance_Entity.DataBean databean;
    @BindView(R.id.crash_pic_one)
    ImageView pic_one;
    @BindView(R.id.carsh_tv_one)
    TextView tv_one;
    @BindView(R.id.crash_dealwith_sucessful_time)
    TextView time_one;
    @BindView(R.id.crash_dealwith_line)//红色的线
    TextView red_line;
    @BindView(R.id.crash_pic_two)
    ImageView pic_two;
    @BindView(R.id.crash_dealwith_state)
    TextView crash_state;
    @BindView(R.id.crash_dealwith_dealwith_time)
    TextView time_two;
    /**
     * Read from the "banlanceState" extra, and 0 when that extra is absent.
     */
    private int banlanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banlance_detailes__crash);
        bind = ButterKnife.bind(this);
        title_name.setText("账单详情");
        // The cast requires the extra to be a Balance_Entity.DataBean, which is what
        // Balance_Detail puts for bill type 5.
        databean = (Balance_Entity.DataBean) getIntent().getSerializableExtra("crashdata");
        banlanceState = getIntent().getIntExtra("banlanceState", 0);
        initview();
        initfromBanlance();
    }

    private void initfromBanlance() {

    }

    private void initview() {
        // An empty status skips the progress section. Otherwise the status must be a decimal
        // string, because Integer.valueOf parses it for each comparison.
        if (ObjectUtils.isNotEmpty(databean.getStatus())) {
            // Statuses 1 and 3 share the selected icon but have different labels, and status 2
            // shows the processing icon. Any other number leaves the layout's default views.
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), 1)) {
                pic_one.setImageResource(R.mipmap.car_select);
                tv_one.setText("提现成功");
                time_one.setText(databean.getMonthdate());
            }
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), 2)) {
                pic_one.setImageResource(R.mipmap.dealwith);
                tv_one.setText("处理中");
                time_one.setText(databean.getMonthdate());
            }
            if (ObjectUtils.equals(Integer.valueOf(databean.getStatus()), 3)) {
                pic_one.setImageResource(R.mipmap.car_select);
                tv_one.setText("到账成功");
                time_one.setText(databean.getMonthdate());
            }
        }
        // The amount is turned into text with String.valueOf, and ControlUtil.setControlText fills
        // each of the three fields.
        ControlUtil.setControlText(money, String.valueOf(databean.getValue()));
        ControlUtil.setControlText(time, databean.getPubdate());
        ControlUtil.setControlText(orderId, databean.getOrder_num());

    }

    /**
     * The right-hand title button is bound but not listed here, so tapping it does nothing.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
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
        super.onDestroy();
        bind.unbind();
    }
}
