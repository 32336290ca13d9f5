/*
 * Every edit is rebuilt through format. beforeTextChanged notes whether the edit removed a lone
 * space, and afterTextChanged calls format. format pulls out the digits, reinserts the spaces, and
 * puts the cursor back after the same number of digits. The formatting flag stops format's own
 * rewrite from re-entering the watcher.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框, 按 3-4-4 加空格显示: "13800138000" reads "138 0013 8000" (13 characters, which
 * is what the login screens wait for). Only digits are kept, at most 11. The text, spaces
 * included, is what getText() returns. Deleting a space also deletes the digit before it.
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    private static final int MAX_DIGITS = 11;

    private boolean formatting;
    /** Where a lone space was just deleted, or -1. */
    private int deletedSpaceAt = -1;

    public SeparatorPhoneEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting) {
                    // A single-character deletion of a space is remembered by its index; any other
                    // edit resets the mark to -1.
                    deletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
        // Text set by the layout arrives before the watcher exists, so it is formatted once here.
        if (getText() != null && getText().length() > 0) {
            format(getText());
        }
    }

    private void format(Editable s) {
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        // For example, deleting the space at index 3 of "138 0013" leaves "1380013". Dropping
        // index 2 gives "130013" with the cursor at 2, shown as "130 013". Index 0 is excluded
        // because no digit precedes it.
        if (deletedSpaceAt > 0 && deletedSpaceAt <= text.length()) {
            // the space itself is put back by the formatting, so take the digit in front of it
            text = text.substring(0, deletedSpaceAt - 1) + text.substring(deletedSpaceAt);
            cursor = deletedSpaceAt - 1;
        }
        deletedSpaceAt = -1;

        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
                digits.append(c);
            }
        }
        // Digits beyond the eleventh, such as pasted extras, are dropped.
        if (digits.length() > MAX_DIGITS) {
            digits.setLength(MAX_DIGITS);
        }
        // Keeps the cursor from counting digits that the truncation removed.
        digitsBeforeCursor = Math.min(digitsBeforeCursor, digits.length());

        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        String result = formatted.toString();
        // The text is replaced only when it differs. formatting stays true during the replace so
        // the nested afterTextChanged is ignored.
        if (!result.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), result);
            formatting = false;
        }
        // Adds one position for each space passed: 5 digits before the cursor give position 6, and
        // 9 give 11.
        int position = digitsBeforeCursor + (digitsBeforeCursor > 3 ? 1 : 0) + (digitsBeforeCursor > 7 ? 1 : 0);
        Selection.setSelection(s, Math.min(position, s.length()));
    }
}
