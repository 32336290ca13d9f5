/*
 * First step of phone sign-up: the user types a phone number, and the next button is enabled only
 * when the text is 13 characters long. Tapping next posts the number with an empty code, the
 * Intent's invite code, and stored WeChat values to the register endpoint. A "200" reply requests
 * an SMS code and opens CodeLoginTwo with the number and invite code. A "203" reply offers a
 * dialog that leads to Login. Requests are tagged with the activity and cancelled in onDestroy.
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Acts as its own TextWatcher so onTextChanged can enable or disable the next button.
 */
public class Code_Login extends AppCompatActivity implements TextWatcher {
    private Unbinder bind;
    /**
     * Holds whichever reply was parsed last, because both the register callback and the SMS
     * callback write to it.
     */
    private MessageCode_Entity code;
    @BindView(R.id.edit_code_login)
    SeparatorPhoneEditView editCodeLogin;
    @BindView(R.id.code_login_next)
    Button codeLoginNext;
    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    private Code_Sucessful code_entity;
    private String pageFrom;
    /**
     * Read from the extra "invitecode", possibly null, and passed on to CodeLoginTwo under
     * "inviet_code".
     */
    private String invitecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code__login);
        bind = ButterKnife.bind(this);
        invitecode=getIntent().getStringExtra("invitecode");
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // Registered after binding, since the field must be set first.
        editCodeLogin.addTextChangedListener(this);
    }

    @OnClick({R.id.code_login_next, R.id.login_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_login_next:
                // verifycation only rejects an empty field; the 13-character rule is enforced
                // through the button's enabled state.
                if (verifycation()) {
                    if (NetworkUtils.isConnected()) {
                        // An empty string is posted as the code at this step; CodeLoginTwo later
                        // posts the real code to the same endpoint.
                        requestCodeData(editCodeLogin.getText().toString().trim(), "",invitecode);
                    } else {
                        ToastUtils.showLong("网络开会小差,请稍后在试~~");
                    }
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
        }
    }

    /**
     * 判断用户是否已存在
     */
    private void requestCodeData(String phoneMerber, String code,String invitecode) {
        OkGo.<String>post("http://api1.app.example:807/member/?op=register")
                .tag(this)
                .params("mobile", phoneMerber)
                .params("code", code)
                .params("invite_ID",invitecode)
                .params("openID", SPUtils.getInstance().getString("wx_openId"))
                .params("nickName", SPUtils.getInstance().getString("wx_nickname"))
                .params("head_pic", SPUtils.getInstance().getString("wx_headimgurl"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            // Writes the shared code field; requestPhoneCode overwrites it when
                            // its own reply arrives.
                            Code_Login.this.code=GsonUitl.GsonToBean(response.body(),MessageCode_Entity.class);
                            if (ObjectUtils.equals(Code_Login.this.code.getCode(),"200")){
                                //获取短信验证码并进入验证码输入页
                                requestPhoneCode(editCodeLogin.getText().toString().trim());
                                // The SMS request and the screen change start together, so the
                                // next screen opens without waiting for the SMS reply.
                                Intent input_code=new Intent(Code_Login.this,CodeLoginTwo.class);
                                input_code.putExtra("phone_number",editCodeLogin.getText().toString().trim());
                                input_code.putExtra("inviet_code",invitecode);
                                startActivity(input_code);
                            }else if (ObjectUtils.equals(Code_Login.this.code.getCode(),"203")){
                                // The dialog shows the server's message with cancel and
                                // go-to-login buttons. Only the negative branch dismisses here;
                                // the positive branch starts Login.
                                new NromalDialog(Code_Login.this, R.style.dialog, Code_Login.this.code.getResultMemsage(), "取消", "去登录", new NromalDialog.NormalClick() {
                                    @Override
                                    public void click(Dialog dialog, boolean isTrue) {
                                        if (isTrue) {
                                            startActivity(new Intent(Code_Login.this, Login.class));
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                            }else if (ObjectUtils.equals(Code_Login.this.code.getCode(), "201")) {
                                CheckUtils.shortMsg(Code_Login.this.code.getResultMemsage());
                            }else {
                                CheckUtils.shortMsg( Code_Login.this.code.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }


    /**
     * 获取短信验证码
     */
    private void requestPhoneCode(String phoneMerber) {
        // The number is appended directly to the query string. The request is tagged with this
        // activity, so onDestroy also cancels it.
        OkGo.<String>get("http://api1.app.example:807/member/?op=get_verification&mobile=" + phoneMerber)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            code=GsonUitl.GsonToBean(response.body(),MessageCode_Entity.class);
                            // Both branches toast the server's message, so success and failure
                            // differ only in its text.
                            if (ObjectUtils.equals(code.getCode(),"200")){
                                CheckUtils.shortMsg(code.getResultMemsage());
                            }else {
                                CheckUtils.shortMsg(code.getResultMemsage());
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
     * Returns false and shows a toast only when the field's text is empty.
     */
    private boolean verifycation() {
        boolean check = true;
        if (ObjectUtils.isEmpty(editCodeLogin.getText().toString())) {
            CheckUtils.shortMsg("请输入手机号码");
            check = false;
        }
        return check;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels both the register post and the SMS request, since both carry this tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts every character in the field. The button is enabled at exactly 13 and disabled at
        // any other length, so deleting one character disables it again.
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
