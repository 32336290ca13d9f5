// Stand-in for utilcode's SPUtils (com.blankj:utilcode; the served 1.30.7 is AndroidX-only):
// typed access to the application's SharedPreferences file "spUtils".
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private final String spName;

    private SPUtils(String spName) {
        this.spName = spName;
    }

    /**
     * This stub builds a new instance on each call, while utilcode keeps one cached instance per
     * file name. Both use the same "spUtils" file.
     */
    public static SPUtils getInstance() {
        return new SPUtils("spUtils");
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
