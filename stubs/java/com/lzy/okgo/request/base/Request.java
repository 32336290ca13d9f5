// Stand-in for the OkGo library (com.lzy.okgo, not served): the common part of a request (url,
// tag, parameters) and execute, which runs it on okhttp3 and reports to the callback on the main
// thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Text parameters, in the order given; a key may carry several values. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Sets a parameter (a null value is left out); a later value for the same key replaces the
     * earlier one unless isReplace is false.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
            List<String> values = urlParamsMap.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds every value under the key (for a repeated parameter); a null or empty list adds nothing. */
    @SuppressWarnings("unchecked")
    public R addUrlParams(String key, List<String> values) {
        if (key != null && values != null && !values.isEmpty()) {
            for (String value : values) {
                params(key, value, false);
            }
        }
        return (R) this;
    }

    /** The okhttp request this builds. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
                } catch (Throwable e) {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (!call.isCanceled()) {
                            deliverError(mainThread, callback, e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            response.close();
                            deliverError(mainThread, callback,
                                    new IOException("HTTP " + code + " " + response.message()));
                            return;
                        }
                        final T body;
                        try {
                            body = callback.convertResponse(response);
                        } catch (Throwable e) {
                            deliverError(mainThread, callback, e);
                            return;
                        }
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(Response.success(body));
                                callback.onFinish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void deliverError(Handler mainThread, final Callback<T> callback, final Throwable e) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(e));
                callback.onFinish();
            }
        });
    }
}
