/*
 * Opens the prescription web page inside the app. onCreate hides the title bar, binds the views,
 * sets the heading and turns on JavaScript and DOM storage. It then loads AddressUrl.ONEPAGE with
 * the stored member_id as a query parameter. A WebViewClient keeps every link inside this WebView.
 * The back icon closes the screen, and onDestroy releases the view binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.zhy.autolayout.AutoLinearLayout;

/*
 * 开处方: 问诊开方的H5页面(首页"开处方"，登录后进入)
 * */
public class QueryChuFang extends AppCompatActivity {

    @BindView(R.id.chufang_webview)
    WebView webView;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    /**
     * Set in onCreate and used in onDestroy; onDestroy would throw if onCreate never reached the
     * bind call.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, which is why it
        // comes before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_chu_fang);
        // Needs the layout already set, because the bound ids are looked up in it.
        bind = ButterKnife.bind(this);
        helpYouFindName.setText("开处方");
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page; wide viewport and overview
        // mode fit the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView rather
                // than handing the link to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        // The page gets the member_id saved in shared preferences by the login flow, appended as a
        // query parameter.
        webView.loadUrl(AddressUrl.ONEPAGE + "?member_id=" + SPUtils.getInstance().getString("member_id"));
    }

    /**
     * Only search_page_back is handled; the help_you_find_back row is bound but has no click
     * method here.
     */
    @OnClick(R.id.search_page_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
