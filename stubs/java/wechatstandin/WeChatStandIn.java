// Stand-in for the WeChat app on the device (not here): wraps the real IWXAPI (the served WeChat SDK)
// and passes every call on to it, except a sign-in request (SendAuth.Req) while the system property
// wechat.user names a WeChat user (an openid): then it answers as WeChat does once that user has
// authorised, by starting the app's .wxapi.WXEntryActivity with a SendAuth.Resp (errCode 0, code
// "code-" + openid, the request's state) in the extras; handleIntent hands such an intent's answer
// to the handler's onResp. Whoever plays the device's WeChat installs it:
//   MyApplication.wxapi = new WeChatStandIn(context, MyApplication.wxapi);
package wechatstandin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

public class WeChatStandIn implements IWXAPI {

    /** The extra that marks an answer from this stand-in. */
    static final String MARKER = "wechatstandin.resp";

    private final Context context;
    private final IWXAPI real;

    public WeChatStandIn(Context context, IWXAPI real) {
        this.context = context.getApplicationContext();
        this.real = real;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        String user = System.getProperty("wechat.user");
        if (!(req instanceof SendAuth.Req) || user == null || user.isEmpty()) {
            return real.sendReq(req);
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-" + user;
        resp.state = ((SendAuth.Req) req).state;
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtras(extras);
        intent.putExtra(MARKER, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.getBooleanExtra(MARKER, false)) {
            return real.handleIntent(intent, handler);
        }
        handler.onResp(new SendAuth.Resp(intent.getExtras()));
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return real.registerApp(appId);
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return real.registerApp(appId, flags);
    }

    @Override
    public void unregisterApp() {
        real.unregisterApp();
    }

    @Override
    public boolean isWXAppInstalled() {
        return real.isWXAppInstalled();
    }

    @Override
    public int getWXAppSupportAPI() {
        return real.getWXAppSupportAPI();
    }

    @Override
    public boolean openWXApp() {
        return real.openWXApp();
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return real.sendResp(resp);
    }

    @Override
    public void detach() {
        real.detach();
    }

    @Override
    public void setLogImpl(ILog log) {
        real.setLogImpl(log);
    }
}
