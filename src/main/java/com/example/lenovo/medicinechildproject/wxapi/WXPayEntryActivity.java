/*
 * Receives WeChat's payment reply through the handler kept in MyApplication, reacts once and
 * closes. A success opens QueryPay; anything else only shows a failure toast.
 */
package com.example.lenovo.medicinechildproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.activity.QueryPay;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调: WeChat hands the result of a PayReq to this activity; a paid order shows 支付结果 (QueryPay).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        MyApplication.wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any code other than ERR_OK counts as failure, a user cancel included. finish runs on
        // both paths.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, QueryPay.class));
        } else {
            ToastUtils.showShort("支付失败");
        }
        finish();
    }
}
