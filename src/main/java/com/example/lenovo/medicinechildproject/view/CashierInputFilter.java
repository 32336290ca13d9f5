/*
 * Rejects any edit to a money field whose resulting text would not match MONEY.
 */
package com.example.lenovo.medicinechildproject.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤器: 只能输入金额格式, 整数部分不以0开头(单个0除外), 最多两位小数。
 * 一次改动(输入、粘贴或删除)若使结果不合格式, 该改动不生效。
 */
public class CashierInputFilter implements InputFilter {

    //整数部分最多9位, 小数点后最多2位
    private static final Pattern MONEY = Pattern.compile("(0|[1-9][0-9]{0,8})(\\.[0-9]{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit: the kept head, the new characters, then
        // the kept tail.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        // Empty text passes so the field can be cleared. E.g. typing 5 after 12.3 gives 12.35,
        // which matches, while 12.355 or 05 does not, and returning the replaced span cancels the
        // edit.
        if (result.length() == 0 || MONEY.matcher(result).matches()) {
            return null;
        }
        //不合格式: 保留原来的内容
        return dest.subSequence(dstart, dend);
    }
}
