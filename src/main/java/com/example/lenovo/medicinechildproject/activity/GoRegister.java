/*
 * Presents a sign-in choice screen that links to invite-code registration, phone login and WeChat
 * authorization. WeChat login is asynchronous: init_wx_login sends an auth request, and the
 * outcome later arrives as a String EventBus event handled by getWxOpen, which either logs into
 * the backend with the stored openId or offers registration. A successful backend login saves
 * member_id, opens MainActivity, then logs into the Hyphenate chat client and, once that succeeds,
 * fetches the profile to cache the chat nickname and avatar. The no_login extra decides whether
 * the close button and back key lead to MainActivity. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoRegister extends AppCompatActivity {


    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.go_register)
    TextView goRegister;
    @BindView(R.id.phone_login)
    LinearLayout phoneLogin;
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    /**
     * Kept so onDestroy can release the ButterKnife view bindings.
     */
    private Unbinder bind;
    /**
     * Last parsed login response, written by both bindone and passWXOpenId callbacks; the profile
     * callback declares a local of the same name that shadows it.
     */
    private PhoneVerify_Entity entity;
    /**
     * Set only after the chat login and profile fetch succeed; stays null until then.
     */
    private String chatnickName;
    /**
     * Intent extra naming the screen that sent the user here; only "mine" and "shopcar" change
     * close and back behavior.
     */
    private String no_login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is installed, so this call
        // precedes setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_register);
    bind = ButterKnife.bind(this);
        no_login=getIntent().getStringExtra("no_login");
        // The guard avoids a duplicate-registration exception from EventBus if the subscriber is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.login_head_back, R.id.go_register, R.id.phone_login,R.id.login_head_error,R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.go_register:
                startActivity(new Intent(this, Input_Invite.class));
                break;
            case R.id.phone_login:
                startActivity(new Intent(this, Login.class));
                break;
            case R.id.login_head_error:
                // With no extra the screen just closes; "mine" or "shopcar" open MainActivity
                // without finishing this one; any other non-empty value does nothing.
                if (ObjectUtils.isNotEmpty(no_login)){
                    if (ObjectUtils.equals(no_login,"mine")) {
                        startActivity(new Intent(this,MainActivity.class));
                    }else if (ObjectUtils.equals(no_login,"shopcar")){
                        startActivity(new Intent(this,MainActivity.class));
                    }

                }else {
                    finish();
                }
                break;
            case R.id.wx_login:
                init_wx_login();
                break;
        }
    }
    /**
     * Starts WeChat authorization; the result is not returned here but delivered later through the
     * getWxOpen EventBus subscriber.
     */
    private void init_wx_login() {
        // Records in shared preferences which screen started the WeChat flow, so later code
        // reading "from" can tell where the result belongs.
        SPUtils.getInstance().put("from","wx_goLogin");
        SendAuth.Req req=new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for user-info permission rather than only a silent
        // openId.
        req.scope="snsapi_userinfo";
        req.state="weichat_sdk_onlinelern";
        MyApplication.wxapi.sendReq(req);
    }
    /**
     * Receives every String posted on the default EventBus while this activity is registered,
     * delivered on the main thread so dialogs and activities can start directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxOpen(String msg) {
        // "200" means an openId is available in shared preferences under "wx_openId"; "201" means
        // no linked account, so the user is offered registration; any other string is ignored.
        if (ObjectUtils.equals(msg,"200")) {
            bindone(SPUtils.getInstance().getString("wx_openId"));
        }else  if (ObjectUtils.equals(msg,"201")){
            new NromalDialog(GoRegister.this, R.style.dialog, "你还没有注册或者未绑定微信哦!", "取消", "立即注册", new NromalDialog.NormalClick() {
                @Override
                public void click(Dialog dialog, boolean click) {
                    // The positive button opens the invite-code registration screen; both buttons
                    // dismiss the dialog first.
                    if (click) {
                        dialog.dismiss();
                        startActivity(new Intent(GoRegister.this,Input_Invite.class));
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    /**
     * Logs into the backend with a WeChat openId, then chains a chat login and a profile fetch,
     * each started only from the previous step's success callback.
     */
    private void bindone(String id) {
        // The openId is appended to the query string as is, with no URL encoding.
        String url = "http://api.pharmacy.example:807/member/?op=login_wechat&openID=" + id;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new com.example.lenovo.medicinechildproject.callback.StringDialogCallback(GoRegister.this, "正在登陆中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        // Only code "200" continues; any other code is silently ignored here, and
                        // the first element of data is assumed to hold the member.
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            // member_id must be stored before the chat login because the profile
                            // request below reads it back from preferences.
                            SPUtils.getInstance().put("member_id",entity.getData().get(0).get_id());
                            startActivity(new Intent(GoRegister.this,MainActivity.class));
                            // The local chat database is closed before logging in as a possibly
                            // different chat user.
                            DemoDBManager.getInstance().closeDB();
                            // The chat account name and password are both the member id prefixed
                            // with "yt", e.g. id 42 gives user and password "yt42".
                            EMClient.getInstance().login("yt"+entity.getData().get(0).get_id(),"yt"+ entity.getData().get(0).get_id(), new EMCallBack() {

                                @Override
                                public void onSuccess() {
                                    /********获取个人信息*************/
                                    OkGo.<String>get("http://api.pharmacy.example:807/member/?op=my_homepage&member_id="+ SPUtils.getInstance().getString("member_id"))
                                            .tag(MyApplication.applicationContext)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // The helper validates the response, showing the
                                                    // given message when it fails; only then is the body
                                                    // parsed.
                                                    if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                                                        Person_Info_Entity entity= GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                                                        chatnickName=entity.getData().get(0).getNickName();
                                                        String userHead_pic=entity.getData().get(0).getHead_pic();
                                                        //chat:当前用户ID,用户昵称,用户头像
                                                        UserCacheManager.save(
                                                                EMClient.getInstance().getCurrentUser(),
                                                                chatnickName,userHead_pic);
                                                        // Updates the nickname shown in push notifications;
                                                        // a false result is only logged.
                                                        boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                                                                chatnickName);
                                                        if (!updatenick) {
                                                            Log.e("LoginActivity", "update current user nick fail");
                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    ToastUtils.showShort("服务器出错啦~~");
                                                }
                                            });
                                    /********获取个人信息结束*************/

                                    //加载所有群组和会话到内存

                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    // Loads groups and conversations into memory so chat screens
                                    // have them after login, independent of the profile request
                                    // above.
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    try {
                                        // Fetches push settings from the server; the returned
                                        // nickname is discarded and a failure is only printed.
                                        EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname();
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int code, String error) {
                                    // Chat login failure shows a toast, but the backend login,
                                    // stored member_id and the started MainActivity remain.
                                    ToastUtils.showShort("环信登录失败");
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or parse failures of the backend login end here with a toast;
                        // nothing is stored.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }

                });
    }

    /**
     * Performs the same WeChat backend login as bindone, without the progress dialog or chat
     * login, and handles the "201" no-account case itself.
     */
    private void passWXOpenId(String id) {
        String url = "http://api.pharmacy.example:807/member/?op=login_wechat&openID=" + id;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            SPUtils.getInstance().put("member_id",entity.getData().get(0).get_id());
                            startActivity(new Intent(GoRegister.this,MainActivity.class));
                        }else if (ObjectUtils.equals(entity.getCode(), "201")){
                            new NromalDialog(GoRegister.this, R.style.dialog, "你还没有注册或者未绑定微信哦!", "取消", "立即注册", new NromalDialog.NormalClick() {
                                @Override
                                public void click(Dialog dialog, boolean click) {
                                    if (click) {
                                        startActivity(new Intent(GoRegister.this,Input_Invite.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }

                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering WeChat results to a destroyed activity and
        // lets it be garbage collected.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Releases the view references bound in onCreate.
        bind.unbind();
    }
    @Override
    public void onBackPressed() {
        // The super call already finishes this activity; the checks below only decide whether
        // MainActivity is started as well, mirroring the close button.
        super.onBackPressed();
        if (ObjectUtils.isNotEmpty(no_login)){
            if (ObjectUtils.equals(no_login,"mine")) {
                startActivity(new Intent(this,MainActivity.class));
            }else if (ObjectUtils.equals(no_login,"shopcar")){
                startActivity(new Intent(this,MainActivity.class));
            }

        }else {
            finish();
        }
    }

}
