/*
 * Shows a province/city/county picker as a full-width panel at the bottom of the screen. Its
 * content is the view of the one AddressSelector built in the constructor. Every setter passes its
 * argument unchanged to that selector, and the dialog keeps no other state.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;
import com.example.lenovo.medicinechildproject.view.AddressSelector;

/**
 * 底部弹出的省/市/区县选择框, 内容是一个 {@link AddressSelector}。
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context, R.style.dialog);
        selector = new AddressSelector(context);
        // The content is the selector's own view, so all of the dialog's layout comes from
        // AddressSelector.
        setContentView(selector.getView());
        // The window is pinned to the bottom, stretched to full width and given a height that
        // wraps the selector. This is done in the constructor after setContentView, so it is
        // already in place for the first show().
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * 点关闭按钮的回调
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    /**
     * @param colorRes 页签指示条颜色资源
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    /**
     * @param colorRes 当前页签文字颜色资源
     */
    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    /**
     * @param colorRes 其他页签文字颜色资源
     */
    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
