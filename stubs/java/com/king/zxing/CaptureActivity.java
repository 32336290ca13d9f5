// Stand-in for zxing-lite's CaptureActivity (com.king.zxing; the served 2.1.1 is AndroidX-only): the
// scanner screen that an app's own scan screen extends, giving its layout. The camera is a device that
// is not here: its plain stand-in is the picture file named by the system property "capture.image",
// which the scanner "sees" when the screen opens. A QR code found in it is handed back as the
// "SCAN_RESULT" extra (RESULT_OK) and the screen closes; with no such picture the screen keeps
// waiting, as a camera would.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.king.zxing.util.CodeUtils;

public abstract class CaptureActivity extends AppCompatActivity {

    private static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        startCamera();
    }

    /** The scan screen's layout. */
    public abstract int getLayoutId();

    private void startCamera() {
        final String path = System.getProperty("capture.image");
        if (path == null || path.isEmpty()) {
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
                            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
                            finish();
                        }
                    }
                });
            }
        }).start();
    }
}
