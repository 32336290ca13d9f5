package com.example.lenovo.medicinechildproject.callback;

/**
 * 项目自己的字符串回调: OkGo's StringCallback (the body as a String, callbacks on the main thread)
 * under the app's package, for requests that show no progress dialog.
 */
public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
