// Stand-in for utilcode's Utils (com.blankj:utilcode; the served 1.30.7 is AndroidX-only and
// cannot run beside the support library): gives the other utilcode stand-ins the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /** The application given to init, or, when init was never called, the running one. */
    public static Application getApp() {
        if (sApp != null) {
            return sApp;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application: call Utils.init(Application)", e);
        }
    }
}
