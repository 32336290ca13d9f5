/*
 * Payment-method sheet showing the amount due and the available balance, each with two decimals.
 * It turns a tapped row into a pay-type code for the caller. Every click dismisses the sheet
 * first, so the caller never has to close it, and the close button does nothing else. Whether the
 * balance row appears depends only on the SHOW/HIDE value the caller passes. The balance is never
 * compared with the price here.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.text.DecimalFormat;

/**
 * 选择支付方式: 底部弹出应付金额和"余额支付"、"微信支付"、"支付宝支付"。
 * 点一项先关闭弹框, 再回调支付方式: 1 微信, 2 支付宝, 3 余额。
 * 调用方传 {@link #HIDE}(余额不足)时不显示余额支付。
 */
public class PayPopwindow extends Dialog implements View.OnClickListener {

    /** 显示余额支付 */
    public static final int SHOW = 111;
    /** 不显示余额支付 */
    public static final int HIDE = 222;

    private final double price;
    private final double balance;
    private final int balanceShow;
    private final OnClickListener onClickListener;

    /**
     * @param price       应付金额
     * @param balance     可用余额
     * @param balanceShow {@link #SHOW} 或 {@link #HIDE}
     */
    public PayPopwindow(Context context, double price, double balance, int balanceShow, OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.price = price;
        this.balance = balance;
        this.balanceShow = balanceShow;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        // The "0.00" pattern always prints two decimals, so 12.5 becomes "12.50" and 3 becomes
        // "3.00". Rounding uses DecimalFormat's default half-even mode.
        DecimalFormat format = new DecimalFormat("0.00");
        ((TextView) findViewById(R.id.pay_pop_price)).setText("¥" + format.format(price));
        ((TextView) findViewById(R.id.pay_pop_balance_num)).setText("(可用余额 ¥" + format.format(balance) + ")");
        // Only HIDE removes the balance row and its divider; SHOW or any other value leaves them
        // visible. The balance text is filled in either way.
        if (balanceShow == HIDE) {
            findViewById(R.id.pay_pop_balance).setVisibility(View.GONE);
            findViewById(R.id.pay_pop_balance_line).setVisibility(View.GONE);
        }
        // The listener is attached even to a hidden row, but a GONE view can't be tapped, so a
        // hidden row never reports 3.
        findViewById(R.id.pay_pop_balance).setOnClickListener(this);
        findViewById(R.id.pay_pop_wechat).setOnClickListener(this);
        findViewById(R.id.pay_pop_alipay).setOnClickListener(this);
        findViewById(R.id.pay_pop_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the pay type is worked out, so the sheet closes even on the close
        // button or with a null listener.
        dismiss();
        int id = v.getId();
        int payType;
        if (id == R.id.pay_pop_wechat) {
            payType = 1;
        } else if (id == R.id.pay_pop_alipay) {
            payType = 2;
        } else if (id == R.id.pay_pop_balance) {
            payType = 3;
        } else {
            // The close button, or any view not listed above, just closes the sheet without a
            // callback.
            return;
        }
        if (onClickListener != null) {
            onClickListener.onPayclick(payType);
        }
    }

    public interface OnClickListener {
        /**
         * @param payType 1 微信支付, 2 支付宝支付, 3 余额支付
         */
        void onPayclick(int payType);
    }
}
