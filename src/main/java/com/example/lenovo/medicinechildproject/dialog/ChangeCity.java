/*
 * Asks whether to switch to the city given to the constructor and reports the answer to the
 * caller's callback. Both buttons share one click handler that turns the tapped button's id into a
 * boolean.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 切换城市提示框: 问是否切换到给出的城市。"切换"回调 true, "取消"回调 false。
 */
public class ChangeCity extends Dialog implements View.OnClickListener {

    private final String cityName;
    private final ChangeCityClick changeCityClick;

    public ChangeCity(Context context, int themeResId, String cityName, ChangeCityClick changeCityClick) {
        super(context, themeResId);
        this.cityName = cityName;
        this.changeCityClick = changeCityClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_city);
        // Outside taps don't close it, so the user has to answer with a button.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.change_city_content)).setText("是否切换到" + cityName + "?");
        findViewById(R.id.change_city_cancel).setOnClickListener(this);
        findViewById(R.id.change_city_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (changeCityClick != null) {
            // Any view other than the confirm button, which means the cancel button, reports
            // false. The dialog never dismisses itself, so the callback must close it. With a null
            // callback both buttons do nothing.
            changeCityClick.click(this, v.getId() == R.id.change_city_confirm);
        }
    }

    public interface ChangeCityClick {
        void click(Dialog dialog, boolean click);
    }
}
