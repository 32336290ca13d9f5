/*
 * Shows the about screen. It fetches app info from the server, displays the Android version the
 * server reports, and opens an update dialog when that version is newer than the installed one.
 * Its rows open AboutUsWeb with a web_from extra naming which document to show, while the version
 * and change rows do nothing on click. The info request is tagged with the activity so onDestroy
 * can cancel it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VersonUpdateManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUs extends AppCompatActivity {


    @BindView(R.id.mine_about_us_hide)
    RelativeLayout mineAboutUsHide;
    private Unbinder bind;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.mine_about_us_service)
    RelativeLayout mineAboutUsService;
    @BindView(R.id.mine_about_us_guide)
    RelativeLayout mineAboutUsGuide;
    @BindView(R.id.mine_about_us_version)
    RelativeLayout mineAboutUsVersion;
    @BindView(R.id.about_us_version)
    TextView about_version;
    @BindView(R.id.mine_about_us_change)
    RelativeLayout mineAboutUsChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        bind = ButterKnife.bind(this);
        // Sets the title of the shared header layout, which also supplies the two back controls.
        title_name.setText("关于药童");
        initVersion();
    }

    /**
     * The response is parsed only when CheckUtils.responseCheck passes it. The views are updated
     * only when code equals the string "200" and data is non-empty. The first entry's
     * versions_android is shown with a "V" in front, so "1.8" becomes "V1.8", and is then compared
     * with the installed version name.
     */
    private void initVersion() {
        //请求接口
        OkGo.<String>get("http://api.shop.example:807/member/?op=regard_to_yaotong")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ProtocolEntity protocolEntity = GsonUitl.GsonToBean(response.body(), ProtocolEntity.class);
                            if (ObjectUtils.equals(protocolEntity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(protocolEntity.getData())) {
                                    about_version.setText("V" + protocolEntity.getData().get(0)
                                            .getVersions_android());
                                    if (VersonUpdateManager.isNewer(protocolEntity.getData().get
                                            (0).getVersions_android(), String.valueOf(AppUtils
                                            .getAppVersionName()))) {
                                        // The dialog receives the server version, its url, the
                                        // flag true and a message text; how these are used is up
                                        // to VersonUpdateManager.
                                        VersonUpdateManager updateManager = new VersonUpdateManager
                                                (AboutUs.this, protocolEntity.getData().get(0).getVersions_android(), protocolEntity.getData().get(0).getUrl(), true, "如不更新将无法正常使用");
                                        updateManager.showUpdateDialog(AboutUs.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and HTTP failures show the same toast as bad data.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Three rows open AboutUsWeb with web_from set to "hide", "protocol" or "rule", which that
     * screen maps to a title and a types value. Both back controls finish the activity.
     */
    @OnClick({R.id.search_page_back, R.id.mine_about_us_hide, R.id.mine_about_us_service,R.id.mine_about_us_guide,
            R.id.help_you_find_back,R.id.mine_about_us_version,R.id.mine_about_us_change})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.mine_about_us_hide:
                intent = new Intent(AboutUs.this, AboutUsWeb.class);
                intent.putExtra("web_from", "hide");
                startActivity(intent);
                break;
            case R.id.mine_about_us_service:
                intent = new Intent(AboutUs.this, AboutUsWeb.class);
                intent.putExtra("web_from", "protocol");
                startActivity(intent);
                break;
            case R.id.mine_about_us_guide:
                intent = new Intent(AboutUs.this, AboutUsWeb.class);
                intent.putExtra("web_from", "rule");
                startActivity(intent);
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            // These two rows are bound but have no action.
            case R.id.mine_about_us_version:
                break;
            case R.id.mine_about_us_change:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending info request so its callback cannot touch views after unbind clears
        // them.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
