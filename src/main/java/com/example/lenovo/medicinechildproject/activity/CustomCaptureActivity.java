/*
 * A QR scan screen built on the scanner library's CaptureActivity, with its own layout and a
 * header whose title can come from the launching Intent. ButterKnife fills the four view fields
 * after super.onCreate and releases them in onDestroy. The three click targets share
 * onViewClicked, which either closes the page or posts an event and closes it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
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
import com.king.zxing.CaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫 (二维码扫描页, opened by Input_Invite for a result).
 * The scanner library's CaptureActivity runs the camera and hands a QR code back as the "SCAN_RESULT" extra.
 * 相册 hands over to Input_Invite (EventBus "parsephoto"), which picks a picture from the gallery.
 */
public class CustomCaptureActivity extends CaptureActivity {

    /**
     * The fields are package-private because the binding class in this package assigns them
     * directly.
     */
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
        // A window feature has to be requested before any content is added, so this comes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Binding searches the decor view, so the layout from getLayoutId() must be in place
        // before this line.
        bind = ButterKnife.bind(this);
        String title = getIntent().getStringExtra(Input_Invite.KEY_TITLE);
        // A null or empty extra leaves the title from the layout unchanged.
        if (ObjectUtils.isNotEmpty(title)) {
            titleName.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_capture;
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.capture_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls fall through to the same finish().
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.capture_album:
                //从相册选取二维码图片，由输入邀请码页打开相册并解析
                EventBus.getDefault().post("parsephoto");
                // finish() runs right after the post, so this screen closes whether or not
                // anything handled the event.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding follows super.onDestroy, and a second unbind would throw, so this must stay
        // the only call.
        bind.unbind();
    }
}
