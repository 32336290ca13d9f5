/*
 * Shows a product's instructions page in a WebView under a header titled by name, and both back
 * controls close the screen. onCreate reads nothing from the intent, and the page address is
 * fixed, so every launch shows the same product id.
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

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.base.BaseWebview;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

/*
 * 说明书的页面
 * */
public class Instructions extends AppCompatActivity {


    @BindView(R.id.help_you_find_name)
    TextView name;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);

        name.setText("说明书");
        // BaseWebview sets up the view and loads the page. It needs the bound webview, so it runs
        // after ButterKnife.bind.
        BaseWebview.initWebview(this, webview, "http://api.medshop.example/h5/instructions/?pro_id=6953");
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
            // Both back controls fall through to the same finish call.
            case R.id.search_page_back:
                finish();
                break;
            default:
                break;
        }
    }

}
