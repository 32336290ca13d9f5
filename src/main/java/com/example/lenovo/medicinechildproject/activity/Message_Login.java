/*
 * Handles the first step of code login. The phone field is prefilled from the "codelogin_phone"
 * extra, and Next is enabled only at exactly 13 characters. A click runs an emptiness check and a
 * network check, then posts the phone with an empty code. A "200" reply starts a separate request
 * that sends a verification code and immediately opens Input_Code with the phone. A "201" reply
 * offers registration and "203" shows the server message. The activity is its own TextWatcher, and
 * onDestroy cancels every request tagged with it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.PhoneVerify_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Message_Login extends AppCompatActivity implements TextWatcher {


    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.edit_code_login)
    SeparatorPhoneEditView editCodeLogin;
    @BindView(R.id.code_login_next)
    Button codeLoginNext;
    private Unbinder bind;
    /**
     * Read from the "invitecode" extra in onCreate.
     */
    private String invitecode;
    /**
     * Reply to the phone check in requestPhoneCode, read for its code and message.
     */
    private PhoneVerify_Entity code;
    private Code_Sucessful code_entity;
    /**
     * Reply to the send-code request in PhoneCode, read for its code and message.
     */
    private MessageCode_Entity phoneCodeEntity;
    private String pageFrom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code__login);
        bind = ButterKnife.bind(this);
        invitecode = getIntent().getStringExtra("invitecode");
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // The watcher is attached before the setText below, so a prefilled 13-character phone
        // already enables Next.
        editCodeLogin.addTextChangedListener(this);
        //第一个页面传递获取
        String codelogin_phone = getIntent().getStringExtra("codelogin_phone");
        // An empty or missing extra leaves the field blank and Next disabled.
        if (ObjectUtils.isNotEmpty(codelogin_phone)) {
            editCodeLogin.setText(codelogin_phone);
        }

    }

    @OnClick({R.id.code_login_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_head_back:
                finish();
                break;
            case R.id.code_login_next:
                if (verifycation()) {
                    // Without a connection the user only sees a toast and no request is sent.
                    if (NetworkUtils.isConnected()) {
                        requestPhoneCode(editCodeLogin.getText().toString().trim(), "");
                    } else {
                        ToastUtils.showLong("网络开会小差,请稍后在试~~");
                    }
                }
                break;
        }
    }

    /**
     * 验证手机成功后是否获取验证码
     */
    private void requestPhoneCode(String mobile, String smsCode) {
        // onViewClicked calls this with smsCode "". The code itself is requested separately in
        // PhoneCode, and only after this reply is "200".
        OkGo.<String>post("http://api1.medapp.example:807/member/?op=login_mobile")//
                .tag(this)//
                .params("mobile", mobile)
                .params("code", smsCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            //解析验证手机号码的返回结果,跳转到页面
                            code = GsonUitl.GsonToBean(response.body(), PhoneVerify_Entity.class);
                            // "200" continues to code entry, "201" offers registration and "203"
                            // shows the message; any other code does nothing.
                            if (ObjectUtils.equals(code.getCode(), "200")) {
                                //调用手机验证码
                                PhoneCode(editCodeLogin.getText().toString().trim());
                                Intent message = new Intent(Message_Login.this, Input_Code.class);
                                //传递手机号
                                message.putExtra("message_phone", editCodeLogin.getText().toString());
                                startActivity(message);
                            } else if (ObjectUtils.equals(code.getCode(), "201")) {
                                //dialog
                                new NromalDialog(Message_Login.this, R.style.dialog, code.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
                                    @Override
                                    public void click(Dialog dialog, boolean click) {
                                        // A true click opens GoRegister; a false click dismisses
                                        // the dialog.
                                        if (click) {
                                            startActivity(new Intent(Message_Login.this, GoRegister.class));
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                            } else if (ObjectUtils.equals(code.getCode(), "203")) {
                                ToastUtils.showShort(code.getResultMemsage());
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

    private void PhoneCode(String mobile) {
        // The trimmed phone is appended directly to the query string.
        OkGo.<String>get("http://api1.medapp.example:807/member/?op=get_verification&mobile=" + mobile)
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            //解析验证码返回结果
                            phoneCodeEntity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                            // Both outcomes show the server's message.
                            if (ObjectUtils.equals(phoneCodeEntity.getCode(), "200")) {
                                CheckUtils.shortMsg(phoneCodeEntity.getResultMemsage());
                            } else {
                                CheckUtils.shortMsg(phoneCodeEntity.getResultMemsage());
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

    //手机号码验证
    private boolean verifycation() {
        boolean isOk = true;
        // Only emptiness is checked here. The exact-length rule lives in onTextChanged, which
        // keeps Next disabled for any other length.
        if (ObjectUtils.isEmpty(editCodeLogin.getText().toString())) {
            CheckUtils.shortMsg("请输入手机号码");
            isOk = false;
        }
        return isOk;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels the phone check and the send-code request if either is still pending.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //文本监听,13位为联系电话号码
        if (s.toString().length() == 13) {
            codeLoginNext.setEnabled(true);
        } else {
            codeLoginNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
