package com.example.lenovo.medicinechildproject.utils;

import android.widget.TextView;

/**
 * 控件赋值: sets a TextView's text, showing a missing value as empty text instead of "null".
 */
public class ControlUtil {

    private ControlUtil() {
    }

    public static void setControlText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
