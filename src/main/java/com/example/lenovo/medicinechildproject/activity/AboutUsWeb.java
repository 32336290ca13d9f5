/*
 * Shows one legal document in a web view, chosen by the web_from extra. The values "hide",
 * "protocol" and "rule" set the header title and a types value of "2", "1" or "3". It then calls
 * the same app-info endpoint as AboutUs and loads the document link from the response with the
 * types value appended. Any other or missing extra leaves the title unset and sends no request.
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.base.BaseWebview;
import com.example.lenovo.medicinechildproject.bean.ProtocolEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUsWeb extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.webview)
    com.tencent.smtt.sdk.WebView webview;
    private Unbinder bind;
    private String web_from;
    private ProtocolEntity protocolEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        bind = ButterKnife.bind(this);
        // Null when the extra is absent. ObjectUtils.equals compares null without throwing, so in
        // that case no branch matches.
        web_from = getIntent().getStringExtra("web_from");
        if (ObjectUtils.equals(web_from, "hide")) {
            name.setText("隐私政策");
            requestData("2");
        } else if (ObjectUtils.equals(web_from, "protocol")) {
            name.setText("用户注册服务协议");
            requestData("1");
        }else if (ObjectUtils.equals(web_from, "rule")) {
            name.setText("平台服务协议和交易规则");
            requestData("3");
        }
    }

    private void requestData(final String types) {
        OkGo.<String>get("http://api.shop.example:807/member/?op=regard_to_yaotong")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            protocolEntity = GsonUitl.GsonToBean(response.body(),
                                    ProtocolEntity.class);
                            if (ObjectUtils.isNotEmpty(protocolEntity.getData()) && ObjectUtils
                                    .equals(protocolEntity.getCode(), "200")) {
                                BaseWebview.initWebview(AboutUsWeb.this, webview, "http://api.shop.example:807/"
                                        + protocolEntity.getData().get(0).getProtocol()+"&types="+types);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows a toast and leaves the web view empty.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });


    }

    /**
     * Both header controls simply close the screen.
     */
    @OnClick({R.id.help_you_find_back, R.id.search_page_back})
    public void onViewClicked(View view) {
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
        // Cancels the document request so a late response cannot reach views that unbind has
        // already cleared.
        OkGo.getInstance().cancelTag(this);
    }
}
