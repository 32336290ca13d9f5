/*
 * Shows a phone number with call and cancel buttons and reports which one was tapped. On call it
 * closes itself after the callback. On cancel it stays open, and the callback has to close it.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

/**
 * 电话提示框: 显示号码, "呼叫"回调 true(由调用方用 ACTION_DIAL 拨号, 随后本框关闭), "取消"回调 false。
 */
public class PhoneDialog extends Dialog implements View.OnClickListener {

    private final String phone;
    private final PharmacistInterface pharmacistInterface;

    public PhoneDialog(Context context, String phone, PharmacistInterface pharmacistInterface) {
        super(context, R.style.dialog);
        this.phone = phone;
        this.pharmacistInterface = pharmacistInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        ((TextView) findViewById(R.id.phone_dialog_number)).setText(phone);
        findViewById(R.id.phone_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.phone_dialog_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the call button counts as cancel.
        boolean call = v.getId() == R.id.phone_dialog_call;
        if (pharmacistInterface != null) {
            pharmacistInterface.pharmacistPhone(this, call);
        }
        // The callback runs while the dialog is still showing; the dialog then closes itself only
        // for call. With a null callback, cancel does nothing at all.
        if (call) {
            dismiss();
        }
    }

    public interface PharmacistInterface {
        /**
         * @param phone true: 呼叫; false: 取消
         */
        void pharmacistPhone(Dialog dialog, boolean phone);
    }
}
