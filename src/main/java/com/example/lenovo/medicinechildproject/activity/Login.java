/*
 * Runs password login. Once verifycation accepts the phone and password, toLogin posts them with
 * three values read from SPUtils to the login endpoint. A "200" reply stores a success flag and
 * the member id, switches the chat SDK to that member and opens MainActivity. After chat login
 * succeeds, it fetches the profile to store and cache the nickname and avatar. A "201" reply
 * offers a register dialog, and other codes show the server's message. One TextWatcher on both
 * fields enables the submit button only while both are long enough, and onDestroy releases the
 * view bindings and the requests tagged with this activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.example.lenovo.medicinechildproject.bean.Login_Sucessful_Entity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.chat.DemoDBManager;
import com.example.lenovo.medicinechildproject.chat.DemoHelper;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Login extends AppCompatActivity {


    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.edit_phone)
    SeparatorPhoneEditView editPhone;
    @BindView(R.id.edit_password)
    ClearEditText editPassword;
    @BindView(R.id.login_eyes)
    CheckBox loginEyes;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    @BindView(R.id.code_login)
    TextView codeLogin;
    /**
     * One watcher instance is shared by the phone and password fields, so an edit to either one
     * re-checks both.
     */
    private TextChange textChange;
    /**
     * Parsed login reply, kept as a field so the nested callbacks can read the member id and the
     * result message from it.
     */
    private Login_Sucessful_Entity loginentity;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Binding must follow setContentView because it looks views up in the inflated layout; the
        // Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        // On this screen the header shows the back arrow and hides the error icon.
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        initview();
    }

    private void initview() {
        //文本监听器
        textChange = new TextChange();
        editPhone.addTextChangedListener(textChange);
        editPassword.addTextChangedListener(textChange);
        // A checked box shows the password as plain text and an unchecked box masks it. The state
        // is read from loginEyes, which at this point equals isChecked.
        loginEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!loginEyes.isChecked()) {
                    //隐藏
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * One handler serves every bound click; login_head_error is listed but has no case, so
     * clicking it does nothing.
     */
    @OnClick({R.id.forget_password, R.id.code_login, R.id.login_submit, R.id.login_head_back, R.id.login_head_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.forget_password:
                Intent password = new Intent(this, ForgetPassword.class);
                //传递页面来源
                password.putExtra("fromPassword", "login");
                // The typed phone is forwarded only when it is non-empty, so a blank field sends
                // no "login_phone" extra to ForgetPassword.
                if (ObjectUtils.isNotEmpty(editPhone.getText().toString())) {
                    password.putExtra("login_phone", editPhone.getText().toString());
                }
                startActivity(password);
                break;
            case R.id.code_login:
                Intent message_login = new Intent(this, Message_Login.class);
                // Message_Login reads "codelogin_phone" in onCreate and fills its phone field with
                // it.
                if (ObjectUtils.isNotEmpty(editPhone.getText().toString())) {
                    message_login.putExtra("codelogin_phone", editPhone.getText().toString());
                }
                startActivity(message_login);
                break;
            case R.id.login_submit:
                // toLogin runs only when verifycation passes. Both values are trimmed here, but
                // the phone keeps any inner spaces.
                if (verifycation()) {
                    toLogin(editPhone.getText().toString().trim(), editPassword.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 登录请求
     *
     * @param phone
     * @param password
     */
    private void toLogin(final String phone, String password) {
        // The phone reaches the server trimmed but still holding inner spaces. openID, nickName
        // and head_pic are whatever SPUtils holds under those keys, and are empty if nothing was
        // stored.
        OkGo.<String>post("http://api1.medapp.example:807/member/?op=login_password")//
                .tag(this)//
                .params("mobile", phone)
                .params("passWord", password)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringDialogCallback(this, "") {
                    // Declared on the callback object rather than as a local so that the nested
                    // profile callback can assign it.
                    private String chatnickName;

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Everything below runs only when CheckUtils.responseCheck accepts the raw
                        // response.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            //登录成功,保存数据,登录环信
                            loginentity = GsonUitl.GsonToBean(response.body(), Login_Sucessful_Entity.class);
                            // Result codes are compared as strings: "200" is success, "201" leads
                            // to the register dialog, and anything else shows resultMemsage.
                            if (ObjectUtils.equals(loginentity.getCode(), "200")) {
                                SPUtils.getInstance().put("is_suressful", "1");
                                // Only the first entry of data is used. The profile URL below
                                // reads this stored member id back.
                                SPUtils.getInstance().put("member_id", loginentity.getData().get(0).get_id());

                                //去空格
                                String replaceAllPhone = phone.replaceAll(" ", "");
                            /**环信登录*/
                                DemoDBManager.getInstance().closeDB();
                                // The chat database is closed before the current user name
                                // changes. The name is the phone with all spaces removed, so "123
                                // 4567 8901" becomes "12345678901".
                                DemoHelper.getInstance().setCurrentUserName(replaceAllPhone);
                                // Chat login is asynchronous and uses "yt" plus the member id as
                                // both user name and password, so id "42" logs in as "yt42" with
                                // password "yt42".
                                EMClient.getInstance().login(//
                                        "yt" + loginentity.getData().get(0).get_id(),//
                                        "yt" + loginentity.getData().get(0).get_id(),//
                                        new EMCallBack() {
                                            @Override
                                            public void onSuccess() {

                                                // The profile is fetched only after chat login
                                                // succeeds. It is tagged with the application
                                                // context, so cancelTag(this) in onDestroy does not
                                                // cancel it and it can finish after this screen
                                                // closes.
                                                OkGo.<String>get("http://api1.medapp.example:807/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id"))//
                                                        .tag(MyApplication.applicationContext)//
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(Response<String> response) {
                                                                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                                                    // The nickname and avatar come from the first data
                                                                    // entry. They are stored in SPUtils and cached under
                                                                    // the chat user id that EMClient reports.
                                                                    Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(),
                                                                            Person_Info_Entity.class);
                                                                    chatnickName = entity.getData().get(0).getNickName();
                                                                    String chathead_pic = entity.getData().get(0).getHead_pic();

                                                                 /*保存一份登录的昵称和头像*/
                                                                    SPUtils.getInstance().put("login_nickName", chatnickName);
                                                                    SPUtils.getInstance().put("login_headPic", chathead_pic);
                                                                    //获取成功后,调用cache类用户存到内存
                                                                    UserCacheManager.save(EMClient.getInstance().getCurrentUser(),
                                                                            chatnickName,
                                                                            chathead_pic);
                                                                    // update current user's push display name
                                                                    boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                                                                            chatnickName);

                                                                    // A failed push-nickname update is only logged; the
                                                                    // stored and cached profile values stay as they are.
                                                                    if (!updatenick) {
                                                                        Log.e("LoginActivity", "update current user nick fail");

                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Response<String> response) {
                                                                super.onError(response);
                                                                // A failed profile request only shows a toast; the
                                                                // login flag and member id saved earlier remain.
                                                                ToastUtils.showShort("服务器出错啦~~");
                                                            }
                                                        });

                                                // ** manually load all local groups and conversation
                                                EMClient.getInstance().groupManager().loadAllGroups();
                                                EMClient.getInstance().chatManager().loadAllConversations();
                                                try {
                                                    // A HyphenateException from the push-config fetch is
                                                    // only printed, so it does not undo the chat login.
                                                    EMClient.getInstance().pushManager().getPushConfigsFromServer().getDisplayNickname();
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                // A failed chat login only shows a toast. The saved
                                                // flag and member id stay, and MainActivity has
                                                // already been started.
                                                ToastUtils.showShort("环信登录失败");
                                            }

                                            @Override
                                            public void onProgress(int i, String s) {
                                            }
                                        });

                                // This runs as soon as the chat login call is issued, not when it
                                // finishes, so MainActivity opens while chat login and the profile
                                // fetch continue. This activity is not finished.
                                startActivity(new Intent(Login.this, MainActivity.class));
                            } else if (ObjectUtils.equals(loginentity.getCode(), "201")) {
                                //dialog
                                new NromalDialog(Login.this, R.style.dialog, loginentity.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
                                    @Override
                                    public void click(Dialog dialog, boolean click) {
                                        // A true click opens GoRegister; a false click dismisses
                                        // the dialog.
                                        if (click) {
                                            startActivity(new Intent(Login.this, GoRegister.class));
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                            } else {
                                // Any code other than "200" or "201" shows the server's message.
                                CheckUtils.shortMsg(loginentity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // OkGo calls this when the request fails rather than returning a body.
                        ToastUtils.showShort("服务器出错啦");
                    }
                });

    }

    //验证手机号码
    private boolean verifycation() {
        // The checks run in order and only the first failure is reported; the method returns true
        // only when all of them pass.
        boolean normal = false;
        // The phone is checked after trimming. The password checks use the untrimmed text, while
        // toLogin sends it trimmed.
        if (ObjectUtils.isEmpty(editPhone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入手机号码");
        } else if (ObjectUtils.isEmpty(editPassword.getText().toString())) {
            CheckUtils.shortMsg("请输入密码");
        } else if (editPassword.getText().toString().length() < 6) {
            CheckUtils.shortMsg("请输入大于6位的密码");
        } else {
            normal = true;
        }
        return normal;
    }

    /**
     * 文本变化监听器
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled when the phone has 13 or more characters and the password has 6 or
            // more, counting raw text including spaces. For example, 13 and 6 enable the button,
            // but 12 and 6 do not.
            if (editPhone.getText().toString().length() > 12 && editPassword.getText().toString().length() > 5) {
                loginSubmit.setEnabled(true);
            } else {
                loginSubmit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields. cancelTag(this) stops the pending login POST but
        // not the profile GET, which carries a different tag.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
