package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;

import java.util.List;

/**
 * 格式化工具: joins cart ids / quantities for the backend and fills price strings.
 */
public class FormatUtil {

    private FormatUtil() {
    }

    /**
     * 集合转成以英文逗号分隔的字符串, e.g. [12, 15] becomes "12,15"; an empty list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Fills the string resource (e.g. pro_price "¥%1$s") with the value as text: 33.0 gives "¥33.0".
     */
    public static String getFormatContent(Context context, int resId, double value) {
        return context.getString(resId, String.valueOf(value));
    }
}
