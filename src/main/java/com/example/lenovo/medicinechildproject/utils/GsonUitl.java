package com.example.lenovo.medicinechildproject.utils;

import com.google.gson.Gson;

/**
 * Gson 解析工具: one shared Gson turns a response body into the bean class the caller names.
 */
public class GsonUitl {

    private static final Gson gson = new Gson();

    private GsonUitl() {
    }

    /**
     * 把json字符串转成对象. Malformed JSON throws JsonSyntaxException, so callers check the body
     * with CheckUtils.responseCheck first.
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
