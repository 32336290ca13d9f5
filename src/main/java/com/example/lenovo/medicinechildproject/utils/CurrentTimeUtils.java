package com.example.lenovo.medicinechildproject.utils;

import java.util.Calendar;

/**
 * 判断当前时间是否在营业时间内.
 */
public class CurrentTimeUtils {

    private CurrentTimeUtils() {
    }

    /**
     * True when the current time of day lies in [begin, end], both ends included. When the end is
     * before the beginning (for example 20:00 to 02:00) the span runs over midnight.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin <= end) {
            return current >= begin && current <= end;
        }
        return current >= begin || current <= end;
    }
}
