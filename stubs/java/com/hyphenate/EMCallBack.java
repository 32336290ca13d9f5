// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// EMCallBack: the result of a login, logout or message send, as the app's callers implement it.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
