/*
 * Opens the system app-details settings screen for this app's own package, so the user can switch
 * denied permissions on by hand.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝后, 跳转到本应用的设置页面让用户手动开启权限.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    public static void gopermissionManger(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
