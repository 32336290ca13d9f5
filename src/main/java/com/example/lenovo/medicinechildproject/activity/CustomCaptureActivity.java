package com.example.lenovo.medicinechildproject.activity;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.king.zxing.util.CodeUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫 (二维码扫描页, opened by Input_Invite for a result).
 * The camera is a device that is not here: its plain stand-in is the picture file named by the system
 * property "capture.image", which the scanner "sees" when it opens. A QR code found in it is handed
 * back as the "SCAN_RESULT" extra; with no such picture the screen keeps waiting, as a camera would.
 * 相册 hands over to Input_Invite (EventBus "parsephoto"), which picks a picture from the gallery.
 */
public class CustomCaptureActivity extends AppCompatActivity {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.capture_album)
    TextView album;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_capture);
        bind = ButterKnife.bind(this);
        String title = getIntent().getStringExtra(Input_Invite.KEY_TITLE);
        if (ObjectUtils.isNotEmpty(title)) {
            titleName.setText(title);
        }
        startScan();
    }

    //相机替身:解析设置里指定的图片
    private void startScan() {
        final String path = System.getProperty("capture.image");
        if (ObjectUtils.isEmpty(path)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && !isFinishing()) {
                            onScanResult(result);
                        }
                    }
                });
            }
        }).start();
    }

    private void onScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.capture_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.capture_album:
                //从相册选取二维码图片，由输入邀请码页打开相册并解析
                EventBus.getDefault().post("parsephoto");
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
