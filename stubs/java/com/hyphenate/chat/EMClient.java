// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMClient: the entry point. Login succeeds for any "yt"+id user (the app's members) and remembers
// the current user until logout; callbacks run at once on the caller's thread. init starts the
// service afresh (no one logged in, no conversations), as a new process would.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.EMLog;

public class EMClient {

    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private volatile String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private EMGroupManager groupManager = new EMGroupManager();
    private EMPushManager pushManager = new EMPushManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        currentUser = null;
        chatManager = new EMChatManager();
        groupManager = new EMGroupManager();
        pushManager = new EMPushManager();
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || !username.startsWith("yt") || username.length() == 2) {
            EMLog.e(TAG, "login failed: " + username);
            // 202: the code the service gives for a user name or password it does not accept.
            callback.onError(202, "invalid user or password");
            return;
        }
        currentUser = username;
        EMLog.d(TAG, "logged in: " + username);
        callback.onSuccess();
    }

    /** Logs out the current user; returns 0, the service's "no error". */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
