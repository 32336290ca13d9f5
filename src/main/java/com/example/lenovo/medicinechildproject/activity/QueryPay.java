/*
 * Shows the payment result screen: it hides the title bar, inflates query_pay, binds its views
 * with ButterKnife and sets the title text. Clicks on the bound ids arrive at onViewClicked, which
 * either closes the screen or opens MainActivity. The Unbinder saved in onCreate is released in
 * onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 支付后的支付结果页面
 */

public class QueryPay extends AppCompatActivity{
    /**
     * Held from onCreate to onDestroy; every bound field is null after unbind.
     */
    private Unbinder bind;

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.query_line)
    TextView queryLine;
    @BindView(R.id.query_pic)
    ImageView queryPic;
    @BindView(R.id.pay_sucessful_text)
    TextView paySucessfulText;
    @BindView(R.id.query_fanhui)
    TextView queryFanhui;
    @BindView(R.id.query_share_text)
    TextView queryShareText;
    @BindView(R.id.pay_weixin_share)
    TextView payWeixinShare;
    @BindView(R.id.pay_cicle_share)
    TextView payCicleShare;
    @BindView(R.id.pay_qq_share)
    TextView payQqShare;
    @BindView(R.id.pay_kongjian_share)
    TextView payKongjianShare;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, since a window feature cannot be requested once the
        // content is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_pay);
        // Binding after setContentView makes the layout's ids present under the decor view;
        // binding earlier would make the required lookups throw.
        bind = ButterKnife.bind( this);
        titlename.setText("支付结果");
        // With this icon gone, help_you_find_back is the visible way back, and both close the
        // screen.
        searchPageBack.setVisibility(View.GONE);

    }

    @OnClick({R.id.help_you_find_back, R.id.query_fanhui,R.id.search_page_back, R.id.pay_weixin_share, R.id.pay_cicle_share, R.id.pay_qq_share, R.id.pay_kongjian_share})
    public void onViewClicked(View view) {
        // Both back views call finish(); query_fanhui starts MainActivity without finishing, so
        // this screen stays on the back stack beneath it.
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.query_fanhui:
                Intent intent = new Intent(QueryPay.this,MainActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the view fields are nulled only once the activity is
        // fully torn down.
        bind.unbind();

    }
}
