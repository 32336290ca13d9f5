package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;

/**
 * 常用检查: the response check done before every GsonUitl.GsonToBean, short toasts, the screen
 * height and hiding the soft keyboard.
 */
public class CheckUtils {

    private CheckUtils() {
    }

    /**
     * Accepts a response whose body is a JSON object or array. Otherwise it toasts msg (nothing when
     * msg is empty) and returns false, so the caller skips parsing.
     */
    public static boolean responseCheck(Response<String> response, String msg) {
        String body = response == null ? null : response.body();
        if (!TextUtils.isEmpty(body)) {
            try {
                JsonElement element = new JsonParser().parse(body);
                if (element.isJsonObject() || element.isJsonArray()) {
                    return true;
                }
            } catch (RuntimeException e) {
                // not JSON: handled below like an empty body
            }
        }
        shortMsg(msg);
        return false;
    }

    /**
     * 短吐司; an empty message shows nothing.
     */
    public static void shortMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 屏幕高度, in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏软键盘 opened for the given view.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
