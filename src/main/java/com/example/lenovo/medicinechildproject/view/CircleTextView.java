/*
 * Draws a red filled rounded rectangle behind the text, with a radius of half the shorter side, so
 * a square view becomes a circle and a wider one becomes a pill. onMeasure widens a view that is
 * taller than wide to a square unless the width is exact. The constructor sets centered white
 * text, and it uses 10sp when the layout gives no textSize.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.example.lenovo.medicinechildproject.R;

/**
 * 圆形角标(购物车数量): 红色圆底, 白色数字居中。宽度不小于高度, 数字多时成为两端圆的胶囊形。
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.red));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setIncludeFontPadding(false);
        // The raw android:textSize attribute is checked so that a size set in XML is kept; only
        // without it is 10sp applied.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // E.g. a one-digit count measured 12 wide and 16 high becomes 16 by 16; an exact width
        // from the parent is left as measured.
        if (w < h && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(h, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        // The background is drawn before super.onDraw so the text paints on top of it.
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        super.onDraw(canvas);
    }
}
