// Stand-in for the Hyphenate chat UI kit (not rebuilt). EaseUI: the kit's entry point; init starts
// the chat service stand-in (EMClient.init) and keeps the application context for the kit.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private Context context;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().init(this.context, options == null ? new EMOptions() : options);
        return true;
    }

    public Context getContext() {
        return context;
    }
}
