/*
 * Listens for headset broadcasts and writes a debug log line saying whether a headset is plugged
 * in and whether it has a microphone.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

/**
 * 操作该listener实现耳机监听
 */

public class HeadsetReceiver extends BroadcastReceiver {
    public HeadsetReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        // An absent extra defaults to 0, which reads as unplugged; any nonzero value reads as
        // plugged.
        boolean state = intent.getIntExtra("state", 0) == 0?false:true;
        String name = intent.getStringExtra("name");
        boolean microphone = intent.getIntExtra("microphone", 0) != 0;
        // The name extra is read, but it does not go into the log text.
        String str = String.format("耳机插入: %b, 有麦克风: %b", new Object[]{Boolean.valueOf(state), Boolean.valueOf(microphone)});
        EMLog.d("HeadsetReceiver", str);
    }
}
