/*
 * Stand-in for the JiaoZi video player (a renderer, not rebuilt): no served version has the
 * Jzvd.resetAllVideos() that Goods_Detailes calls. It keeps the address and state that the app sets
 * and plays nothing.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 4;

    public static Jzvd CURRENT_JZVD;

    public String url;
    public String title;
    public int state = STATE_NORMAL;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        state = STATE_NORMAL;
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.state = STATE_NORMAL;
        }
        CURRENT_JZVD = this;
        state = STATE_PLAYING;
    }

    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.url != null) {
            CURRENT_JZVD.state = STATE_PLAYING;
        }
    }

    public static void resetAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.state = STATE_NORMAL;
            CURRENT_JZVD = null;
        }
    }

    /** True when a player took the key (a full-screen one would); this stand-in never goes full screen. */
    public static boolean backPress() {
        return false;
    }
}
