/*
 * Second step of phone sign-up. The screen takes a phone number and invite code from the launching
 * Intent and collects a six-digit SMS code in a VerifyCodeView. It posts all three, plus stored
 * WeChat profile values, to the register endpoint. On a "200" reply it saves a success flag and
 * the member id in SPUtils, logs into the Hyphenate chat client with an id built from that member
 * id, and opens MainActivity. The entered code passes through the SPUtils key "phone_code" rather
 * than a field. onDestroy unbinds the views and cancels requests tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.Message_Sucessful;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.bean.Register_Sucessful;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.sms.SmsVerifyCodeFilter;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CodeLoginTwo extends AppCompatActivity{
    private Unbinder bind;
    private MessageCode_Entity code;
    private String phone_number;
    private Message_Sucessful entity;
    /**
     * Parsed register reply; it is replaced on each successful response.
     */
    private Register_Sucessful sucessful;
    @BindView(R.id.input_code_next)
    Button inputCodeNext;
    @BindView(R.id.input_phoneode)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    /**
     * Invite code received under the extra "inviet_code" and posted as invite_ID.
     */
    private String inviet_code;
    /**
     * Set in the homepage callback after chat login, then used for the user cache and the push
     * nickname.
     */
    private String chatnickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features can only be
        // requested before content is added.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input__code);
        // Binding must follow setContentView so the ids exist. The returned Unbinder is released
        // in onDestroy.
        bind = ButterKnife.bind(this);
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // Either extra is null if the launching Intent lacks it; the values are posted as they
        // are.
        phone_number=getIntent().getStringExtra("phone_number");
        inviet_code=getIntent().getStringExtra("inviet_code");
        initview();
    }

    private void initview() {
        SmsVerifyCodeFilter filter = new SmsVerifyCodeFilter();
        filter.setVerifyCodeCount(verifyCodeView.getVcTextCount());
        VerifyCodeView.OnAllFilledListener listener = new VerifyCodeView.OnAllFilledListener() {
            @Override
            public void onAllFilled(String msg) {
                // Runs when every box is filled. The code is stored under "phone_code" so the
                // next-button handler can read it back.
                LogUtils.a(msg);
                SPUtils.getInstance().put("phone_code",msg);
                // The next button is enabled only for exactly six characters; at any other length
                // this listener leaves the button state unchanged.
                if (msg.length()==6){
                    inputCodeNext.setEnabled(true);
                }
            }
        };
        verifyCodeView.setOnAllFilledListener(listener);
    }
    @OnClick({R.id.input_code_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_code_next:
                if (NetworkUtils.isConnected()) {
                    // Posts the last value onAllFilled stored, not text read from the view at
                    // click time.
                    requestCodeData(phone_number, SPUtils.getInstance().getString("phone_code"),inviet_code);
                } else {
                    ToastUtils.showLong("网络开会小差,请稍后在试~~");
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
        }
    }

    /**
     * 提交手机号和验证码注册登录
     */
    private void requestCodeData(String phoneMerber, String code,String invitecode) {
        // tag(this) lets onDestroy cancel this post if the screen closes first. The WeChat openID,
        // nickname, and avatar come from SPUtils.
        OkGo.<String>post("http://api1.app.example:807/member/?op=register")
                .tag(this)
                .params("mobile", phoneMerber)
                .params("code", code)
                .params("invite_ID",invitecode)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringDialogCallback(this, "正在登陆中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing runs only when CheckUtils.responseCheck accepts the response.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            sucessful = GsonUitl.GsonToBean(response.body(), Register_Sucessful.class);
                            if (ObjectUtils.equals(sucessful.getCode(), "200")) {
                                // Both puts must come before initChat, because initChat reads
                                // member_id back from SPUtils.
                                SPUtils.getInstance().put("is_suressful", "1");
                                // Takes the id from the first data element, so the reply must
                                // carry at least one.
                                SPUtils.getInstance().put("member_id",sucessful.getData().get(0).get_id());
                                initChat();
                                startActivity(new Intent(CodeLoginTwo.this, MainActivity.class));
                            } else if (ObjectUtils.equals(sucessful.getCode(), "202")) {
                                CheckUtils.shortMsg(sucessful.getResultMemsage());
                            } else if (ObjectUtils.equals(sucessful.getCode(), "203")) {
                                CheckUtils.shortMsg(sucessful.getResultMemsage());
                            } else {
                                CheckUtils.shortMsg(sucessful.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * 加载环信的聊天信息
     */
    private void initChat() {

        //环信聊天界面登录 用户ID+密码
        DemoDBManager.getInstance().closeDB();
        // The chat account name and password are both "yt" followed by the stored member id; for
        // example, member 42 logs in as yt42.
        DemoHelper.getInstance().setCurrentUserName("yt"+SPUtils.getInstance().getString("member_id"));
        EMClient.getInstance().login("yt"+SPUtils.getInstance().getString("member_id"), "yt"+SPUtils.getInstance().getString("member_id"), new EMCallBack() {

            @Override
            public void onSuccess() {
                //获取聊天头像
                OkGo.<String>get("http://api1.app.example:807/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))
                        .tag(MyApplication.applicationContext)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                    Person_Info_Entity person_info_entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                                    // Reads the first data element; the nickname goes into a field
                                    // as well as the user cache.
                                    chatnickName = person_info_entity.getData().get(0).getNickName();
                                    String chathead_pic = person_info_entity.getData().get(0).getHead_pic();
                                    UserCacheManager.save(EMClient.getInstance().getCurrentUser(), chatnickName, chathead_pic);
                                    // updatePushNickname returns false on failure, which is only
                                    // logged.
                                    boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(chatnickName);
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
                // These loads run right after the chat login succeeds, without waiting for the
                // homepage request above.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                try {
                    // getPushConfigsFromServer can throw HyphenateException, which is printed and
                    // otherwise ignored.
                    EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                // A chat login failure only shows a toast; MainActivity was already started right
                // after initChat returned.
                ToastUtils.showShort("环信登录失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, so this relies on onDestroy running once.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
