/*
 * Screen for applying to open a shop. It sets the title; its two back controls finish it, and the
 * openshop text opens the phone dialer with a fixed number. onDestroy releases the bound views and
 * cancels any requests tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.example.lenovo.medicinechildproject.R;
import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;

public class AlreadyOpen extends AppCompatActivity {
    private Unbinder bind;

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.openshop_tv)
    TextView openshopTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_open);
        bind = ButterKnife.bind(this);
        title.setText("申请开店");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.openshop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.openshop_tv:
                // The number is passed to callPhone as written.
                callPhone("010-55501234");
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The "tel:" scheme marks the Uri as a phone number for the dialer.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
