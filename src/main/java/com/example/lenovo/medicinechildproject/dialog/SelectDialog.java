/*
 * Bottom sheet that builds one row at runtime for each string in the given list, with a one-pixel
 * divider between rows, above a fixed cancel button. Tapping a row closes the sheet and then
 * passes that row's text to the callback; cancel only closes. Rows are built once in onCreate, so
 * a list changed after the first show does not add or remove rows.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

/**
 * 底部选择框: 列出给出的选项, 点一项回调该项文字并关闭; "取消"只关闭。
 */
public class SelectDialog extends Dialog {

    private final List<String> items;
    private final Selectonitem selectonitem;

    public SelectDialog(Context context, int themeResId, List<String> items, Selectonitem selectonitem) {
        super(context, themeResId);
        this.items = items;
        this.selectonitem = selectonitem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        LinearLayout list = findViewById(R.id.select_dialog_list);
        // Row height is 50dp converted to pixels for this screen, for example 150 px at a density
        // of 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
        // A null or empty list builds no rows and leaves only the cancel button.
        for (int i = 0; items != null && i < items.size(); i++) {
            // A divider goes before every row except the first, so n items get n-1 lines. For 3
            // items that is row, line, row, line, row.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(0xFFDDDDDD);
                // The divider is 1 pixel tall, not 1dp, so it stays one pixel on every density.
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Captured as a final local so each row's listener reports its own text.
            final String item = items.get(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(getContext().getResources().getColor(R.color.textcolor));
            textView.setText(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closed before the callback runs, so the sheet is gone even when the callback
                    // is null.
                    dismiss();
                    if (selectonitem != null) {
                        selectonitem.ontiemClick(item);
                    }
                }
            });
            list.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        findViewById(R.id.select_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Selectonitem {
        void ontiemClick(String str);
    }
}
