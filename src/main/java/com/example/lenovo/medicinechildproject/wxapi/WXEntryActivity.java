/*
 * Runs one chain of network calls per WeChat sign-in reply and has no layout of its own. onResp
 * starts getAccessToken; its success starts getPersonInfo, which picks loginWx or bindWx from the
 * SP key "from" that the requesting screen must set beforehand. Each step starts only from the
 * previous step's success, and every end of the chain calls finish, including a bad reply or a
 * transport error through WxCallback. Results reach other screens only through SPUtils and
 * EventBus strings; the posts are not sticky, so a screen hears them only if it is registered at
 * that moment.
 */
package com.example.lenovo.medicinechildproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.callback.Constant;
import com.example.lenovo.medicinechildproject.callback.StringCallback;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调: WeChat hands the answer to the app's sign-in request (SendAuth) to this activity.
 * The code is exchanged for access_token and openid, then the user's nickname and head picture are
 * fetched and kept in SPUtils (wx_openId, wx_nickname, wx_headimgurl). By SP "from" it then does
 * the WeChat login for GoRegister (EventBus "200" / "201") or the binding for Change
 * ("bindsucessful" / "bindwx301"), and finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the WeChat data in the intent and calls onReq or onResp on this
        // object.
        MyApplication.wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest delivery when an existing instance is
        // reused.
        setIntent(intent);
        MyApplication.wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful auth reply goes on; a cancel, a denial or any other reply type just
        // closes the activity.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    /** 用code换取access_token和openid */
    private void getAccessToken(String code) {
        // tag(this) groups every request under this activity, so OkGo can cancel them by that tag.
        OkGo.<String>get(AddressUrl.ACCESS_TOKEN)
                .tag(this)
                .params("appid", Constant.WX_LOGIN_APPID)
                .params("secret", Constant.WX_LOGIN_SECRET)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new WxCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When token is null, parse has already toasted and finished, so the chain
                        // stops here.
                        WxToken token = parse(response, WxToken.class);
                        if (token != null) {
                            getPersonInfo(token.access_token, token.openid);
                        }
                    }
                });
    }

    /** 获取微信用户信息 */
    private void getPersonInfo(String accessToken, String openid) {
        OkGo.<String>get(AddressUrl.WX_PERSON_INFO)
                .tag(this)
                .params("access_token", accessToken)
                .params("openid", openid)
                .execute(new WxCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxUser user = parse(response, WxUser.class);
                        if (user == null) {
                            return;
                        }
                        // The profile is stored before branching, so it is in SP whichever way the
                        // chain goes, even when no flow is set.
                        SPUtils.getInstance().put("wx_openId", user.openid);
                        SPUtils.getInstance().put("wx_nickname", user.nickname);
                        SPUtils.getInstance().put("wx_headimgurl", user.headimgurl);
                        // "wx_goLogin" logs in and "wx_bind" binds; any other value, an empty one
                        // included, closes without a server call.
                        String from = SPUtils.getInstance().getString("from");
                        if (ObjectUtils.equals(from, "wx_goLogin")) {
                            loginWx(user.openid);
                        } else if (ObjectUtils.equals(from, "wx_bind")) {
                            bindWx(user);
                        } else {
                            finish();
                        }
                    }
                });
    }

    /** 微信登录: GoRegister logs in on "200", offers to register on "201" */
    private void loginWx(String openid) {
        OkGo.<String>get("http://api.pharmacy.example:807/member/?op=login_wechat&openID=" + openid)
                .tag(this)
                .execute(new WxCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            PhoneVerify_Entity entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                            // Every code other than "200" is posted as "201". When the response
                            // check fails, nothing is posted, yet the activity still closes.
                            EventBus.getDefault().post(ObjectUtils.equals(entity.getCode(), "200") ? "200" : "201");
                        }
                        finish();
                    }
                });
    }

    /** 绑定微信: Change shows 已绑定 on "bindsucessful", offers to rebind on "bindwx301" */
    private void bindWx(WxUser user) {
        // member_id is the signed-in member read from SP; types is sent as "1", and the WeChat
        // openid, nickname and head picture go with it.
        OkGo.<String>get("http://api.medchild.example:807/member/?op=binding_wechat")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("types", "1")
                .params("openID", user.openid)
                .params("nickName", user.nickname)
                .params("head_pic", user.headimgurl)
                .execute(new WxCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity entity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // Codes 200 and 301 become EventBus strings; any other code shows the
                            // backend's own message instead.
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                EventBus.getDefault().post("bindsucessful");
                            } else if (ObjectUtils.equals(entity.getCode(), "301")) {
                                EventBus.getDefault().post("bindwx301");
                            } else {
                                CheckUtils.shortMsg(entity.getResultMemsage());
                            }
                        }
                        finish();
                    }
                });
    }

    /** The WeChat reply as the class, or null (toasted, finished) when it is no JSON or an errcode. */
    private <T extends WxError> T parse(Response<String> response, Class<T> cls) {
        if (CheckUtils.responseCheck(response, "服务器出错啦~~")) {
            T t = GsonUitl.GsonToBean(response.body(), cls);
            // A reply with no errcode key passes, because Gson leaves a missing int field at 0.
            if (t.errcode == 0) {
                return t;
            }
            ToastUtils.showShort("服务器出错啦~~");
        }
        finish();
        return null;
    }

    /**
     * Every request here uses this callback, so a transport error toasts and closes at any step;
     * subclasses add only onSuccess.
     */
    private abstract class WxCallback extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtils.showShort("服务器出错啦~~");
            finish();
        }
    }

    /**
     * Common base so parse can read errcode from any reply type. The subclass field names match
     * the JSON keys Gson fills them from.
     */
    private static class WxError {
        int errcode;
    }

    private static class WxToken extends WxError {
        String access_token;
        String openid;
    }

    private static class WxUser extends WxError {
        String openid;
        String nickname;
        String headimgurl;
    }
}
