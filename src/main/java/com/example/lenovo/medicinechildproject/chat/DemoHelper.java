package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;

/**
 * 环信聊天的帮助类: starts the chat service and its UI kit for the app, remembers the name of the
 * user logged in to chat (whose local chat database DemoDBManager opens) and logs out.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;
    private String username;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 初始化聊天: called once from MyApplication.onCreate.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EaseUI.getInstance().init(appContext, new EMOptions());
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 设置当前聊天用户名; the chat database opened next belongs to this user.
     */
    public synchronized void setCurrentUserName(String username) {
        this.username = username;
    }

    public synchronized String getCurrentUsername() {
        if (username == null) {
            username = EMClient.getInstance().getCurrentUser();
        }
        return username;
    }

    /**
     * 退出聊天登录: logs out of the chat service, then closes this user's chat database and forgets
     * the user before telling the callback (which may be null).
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    private synchronized void reset() {
        DemoDBManager.getInstance().closeDB();
        username = null;
    }
}
