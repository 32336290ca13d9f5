/*
 * Starts the launcher activity with native graphics rendering and waits until the backend requests
 * are done and the main looper is idle. It then gathers the visible texts under the window's decor
 * view, prints them and saves a rendered PNG. Finally it checks that the home tab label and a
 * product category label appear.
 */
package com.example.lenovo.medicinechildproject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start: MyApplication, then the launcher activity, the looper run until the backend has answered;
 * prints the first screen's text and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensOnTheHomePageFilledFromTheBackend() throws Exception {
        // setup() takes the activity through create, start, post-create and resume, so its backend
        // requests are already under way when Ui.settle runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        // The decor view is used so that texts and the screenshot cover the whole window, not only
        // the content layout.
        View screen = activity.getWindow().getDecorView();
        String text = Ui.texts(screen);
        System.out.println("=== first screen ===\n" + text);
        screenshot(screen, new File("target/start.png"));

        // The collected screen text is the failure message, so a failing assert prints everything
        // that was shown.
        assertTrue(text, text.contains("首页"));
        assertTrue(text, text.contains("中西成药"));
    }

    private static void screenshot(View view, File file) throws Exception {
        // Measuring and laying out at exactly 1080×1920 gives the view the bitmap's size, so draw
        // fills the whole image.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is absent; its result is ignored because the directory
        // may already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
