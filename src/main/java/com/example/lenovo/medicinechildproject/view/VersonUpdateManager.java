/*
 * Decides whether to offer an update and shows the dialog for it. The constructor only keeps the
 * backend's version, link, force flag and text, and showUpdateDialog checks that version against
 * the installed one through isNewer before building any view. The force flag drives three things
 * together: the hidden later button, a dialog that back presses and outside taps cannot close, and
 * a confirm button that leaves the dialog up after opening the browser.
 */
package com.example.lenovo.medicinechildproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.example.lenovo.medicinechildproject.R;

/**
 * 版本更新: 后台版本比安装的版本(AppUtils.getAppVersionName())新时弹出更新框,
 * "立即更新"用浏览器打开后台给的下载地址。强制更新时没有"以后再说", 弹框也不能取消。
 */
public class VersonUpdateManager {

    private final String version;
    private final String url;
    private final boolean force;
    private final String message;

    /**
     * @param context 调用的页面
     * @param version 后台的新版本号
     * @param url     新版本下载地址
     * @param force   是否强制更新
     * @param message 弹框里的提示
     */
    public VersonUpdateManager(Context context, String version, String url, boolean force, String message) {
        this.version = version;
        this.url = url;
        this.force = force;
        this.message = message;
    }

    /**
     * 后台版本比安装的版本新时显示更新框
     */
    public void showUpdateDialog(final Context activity) {
        // Returns without a dialog when the backend version is equal or older. isNewer throws
        // NumberFormatException if either version has a part that is not a number, and a null
        // version fails on trim.
        if (!isNewer(version, AppUtils.getAppVersionName())) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        TextView title = view.findViewById(R.id.update_title);
        TextView content = view.findViewById(R.id.update_message);
        TextView cancel = view.findViewById(R.id.update_cancel);
        TextView confirm = view.findViewById(R.id.update_confirm);
        title.setText("发现新版本 V" + version);
        content.setText(message);
        if (force) {
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link becomes an empty Uri. FLAG_ACTIVITY_NEW_TASK is needed because the
                // passed Context might not be an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // When forced, the dialog stays open, so it is still there on return from the
                // browser.
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
    }

    /**
     * 按数字比较两个版本号, 如 "1.8" 比 "1.7" 新
     */
    public static boolean isNewer(String newVersion, String oldVersion) {
        // split takes a regex, hence the escaped dot. A missing part counts as 0, so "1.0" against
        // "1" compares equal and gives false. Parts compare as numbers: for "1.10" against "1.9",
        // 10 > 9 gives true, where comparing the strings would not.
        String[] a = newVersion.trim().split("\\.");
        String[] b = oldVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
