// Stand-in for utilcode's LogUtils (com.blankj:utilcode; the served 1.30.7 is AndroidX-only):
// LogUtils.a and LogUtils.e write their arguments to the Android log at ASSERT and ERROR level,
// tagged with the caller.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void a(Object... contents) {
        log(Log.ASSERT, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        StringBuilder msg = new StringBuilder();
        if (contents == null) {
            msg.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    msg.append(' ');
                }
                msg.append(String.valueOf(contents[i]));
            }
        }
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.println(priority, tag, msg.toString());
    }
}
