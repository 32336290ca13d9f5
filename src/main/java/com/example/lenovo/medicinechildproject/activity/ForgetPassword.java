/*
 * Resets a password using a phone number and a verification code. Tapping the send-code control
 * posts the phone with an empty password and code. A 200 reply starts a 60-second countdown thread
 * and asks for the SMS code, and a 204 reply offers a dialog that leads to registration. The
 * countdown thread lowers the shared volatile timer and sends messages to the main-thread handler,
 * which updates the send-code label and resets timer and counting at the end. Submit validates the
 * three fields, posts them to the same endpoint and closes the screen on code 200, while a text
 * watcher enables submit only while all three fields are non-empty.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ChangePassWord_Entity;
import com.example.lenovo.medicinechildproject.bean.Code_Sucessful;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ForgetPassword extends AppCompatActivity {


    @BindView(R.id.login_head_back)
    ImageView loginHeadBack;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.login_head_error)
    ImageView loginHeadError;
    @BindView(R.id.forget_password_phone)
    SeparatorPhoneEditView phone;
    @BindView(R.id.forget_code)
    ClearEditText code;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.forget_password)
    ClearEditText forgetPassword;
    @BindView(R.id.login_eyes)
    CheckBox loginEyes;
    @BindView(R.id.forget_submit)
    Button button;
    /**
     * ButterKnife handle that is released in onDestroy. Its unbind sets the view fields to null,
     * which is why the handler checks sendCode for null.
     */
    private Unbinder bind;
    private TextChange textChange;
    /**
     * Caller's "fromPassword" extra. Only "login" and "changePassword" change the title; any other
     * value, or null, leaves the layout's title text.
     */
    private String fromPassword;
    /**
     * Holds the last parsed reply and is shared by both submit callbacks, so each response
     * overwrites it.
     */
    private ChangePassWord_Entity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
        // Must run before any use of the @BindView fields, which stay null until this call.
        bind = ButterKnife.bind(this);
        headname.setVisibility(View.VISIBLE);
        fromPassword = getIntent().getStringExtra("fromPassword");
        if (ObjectUtils.equals(fromPassword,"login")) {
            headname.setText("忘记密码");
        } else if (ObjectUtils.equals(fromPassword,"changePassword")) {
            headname.setText("修改密码");
        }
        // Optional phone to prefill. A null or empty extra leaves the field as the layout defines
        // it.
        String from_login_phone = getIntent().getStringExtra("login_phone");
        if (ObjectUtils.isNotEmpty(from_login_phone)) {
            phone.setText(from_login_phone);
        }
        loginHeadError.setVisibility(View.GONE);
        loginHeadBack.setVisibility(View.VISIBLE);
        // One watcher instance serves all three fields, because it rechecks every field on each
        // change no matter which one fired.
        textChange = new TextChange();
        initview();
    }

    private void initview() {
        phone.addTextChangedListener(textChange);
        code.addTextChangedListener(textChange);
        forgetPassword.addTextChangedListener(textChange);
        // Checked shows the password as plain text and unchecked masks it. The listener reads the
        // checkbox itself rather than the isChecked argument, which gives the same state.
        loginEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!loginEyes.isChecked()) {
                    //隐藏模式
                    forgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    forgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }


    @OnClick({R.id.forget_submit, R.id.login_head_back, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Values are trimmed before sending, so a password with surrounding spaces is sent
            // without them; verifycation also measures the trimmed length.
            case R.id.forget_submit:
                if (verifycation()) {
                    requestSubmit(phone.getText().toString().trim(),
                            forgetPassword.getText().toString().trim(),
                            code.getText().toString().trim());
                }
                break;
            case R.id.login_head_back:
                finish();
                break;
            case R.id.send_code:
                // Only emptiness is checked here, and the phone format is left to the server.
                if (ObjectUtils.isNotEmpty(phone.getText().toString().trim())) {
                    // Empty password and code make this the first step: the server's reply decides
                    // whether the number is known before a code is requested.
                    requestSubmit_new(phone.getText().toString().trim(),
                            "", "");

                } else {
                    CheckUtils.shortMsg("请输入手机号码");
                }
                break;
        }
    }

    /**
     * Last step of the reset. Code 200 shows the server message and closes the screen; any other
     * code only shows the message. Replies rejected by CheckUtils.responseCheck do not reach the
     * parsing below.
     */
    private void requestSubmit(String phone, final String password, String code) {


        // Tagged with the activity so that cancelTag in onDestroy can cancel it.
        OkGo.<String>post("http://api1.pharmacy.example:807/member/?op=forget_password")
                .tag(this)
                .params("mobile", phone)
                .params("passWord", password)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), ChangePassWord_Entity.class);
                            if (ObjectUtils.equals(entity.getCode(), 200)) {
                                CheckUtils.shortMsg(entity.getResultMemsage());
                                finish();
                            } else {
                                CheckUtils.shortMsg(entity.getResultMemsage());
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
     * First step of the reset. On 200 the label shows the current timer (60 on a first run) before
     * the thread's first tick, the countdown starts and the SMS code is requested. On 204 a dialog
     * offers cancel or registration, and other codes show the server message.
     */
    private void requestSubmit_new(final String phone, final String mPassword, String code) {

        OkGo.<String>post("http://api1.pharmacy.example:807/member/?op=forget_password")
                .tag(this)
                .params("mobile", phone)
                .params("passWord", mPassword)//这里是第一步，所以这里就先空着吧
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), ChangePassWord_Entity.class);
                            if (ObjectUtils.equals(entity.getCode(),200)) {
                                sendCode.setText(timer + "秒后重新发送");
                                // sendPhoneCode returns early while a countdown is running, so
                                // repeated successful taps start no second thread, although
                                // requestCode still runs each time.
                                sendPhoneCode();
                                requestCode(phone);

                            } else if (ObjectUtils.equals(entity.getCode(), 204)) {
                                // Either button dismisses the dialog. Going to GoRegister leaves
                                // this screen in the back stack underneath.
                                NromalDialog nromalDialog = new NromalDialog(ForgetPassword.this, R.style.dialog, entity.getResultMemsage(), "取消", "去注册", new NromalDialog.NormalClick() {
                                    @Override
                                    public void click(Dialog dia, boolean isok) {
                                        if (isok) {
                                            //去注册
                                            startActivity(new Intent(ForgetPassword.this, GoRegister.class));
                                            dia.dismiss();
                                        } else {
                                            //取消
                                            dia.dismiss();
                                        }
                                    }
                                });
                                nromalDialog.show();
                            } else {
                                CheckUtils.shortMsg(entity.getResultMemsage());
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
     * Asks the server to send the code, with the phone appended to the query string as given. Here
     * the code is compared with the string "200", while the other two replies are compared with
     * the integer 200. Both branches show the server message.
     */
    private void requestCode(String phone) {
        OkGo.<String>get("http://api1.pharmacy.example:807/member/?op=get_verification&mobile=" + phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Code_Sucessful code_sucessful = GsonUitl.GsonToBean(response.body(), Code_Sucessful.class);
                            if (ObjectUtils.equals(code_sucessful.getCode(), "200")) {
                                CheckUtils.shortMsg(code_sucessful.getResultMemsage());
                            } else {
                                CheckUtils.shortMsg(code_sucessful.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                        // Setting timer to 0 makes the countdown loop exit after its current
                        // sleep. It then sends RECEIVE_VERIFICATION_CODE, which re-enables the
                        // control.
                        timer = 0;
                    }
                });
    }


    /**
     * Also bound to the back header. For one tap the binding calls this overload first and then
     * onViewClicked(View).
     */
    @OnClick({R.id.login_head_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * 获取手机验证码的部分
     */
    private volatile int timer = 60;
    /**
     * Stops a second countdown thread from starting. sendPhoneCode sets it, and only the handler
     * clears it, on the main thread, when the countdown ends.
     */
    private boolean counting;
    private Thread countdownThread;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // After onDestroy unbinds the views, sendCode is null and late messages are dropped.
            if (sendCode == null) {
                return;
            }
            // Each tick shows the seconds left and keeps the control disabled. The end message
            // restores the label, enables the control and resets timer to 60 and counting, so the
            // next send starts a fresh countdown.
            if (msg.what == RESEND_VERIFICATION_CODE) {
                sendCode.setText(timer + "秒后重新发送");
                sendCode.setTextColor(Color.parseColor("#FF6F61"));
                sendCode.setEnabled(false);
            } else if (msg.what == RECEIVE_VERIFICATION_CODE) {
                sendCode.setText("重新发送");
                sendCode.setEnabled(true);
                timer = 60;
                counting = false;
            }
        }
    };
    /**
     * Message codes that the thread and the handler must agree on.
     */
    private final int RESEND_VERIFICATION_CODE = -9;
    private final int RECEIVE_VERIFICATION_CODE = -8;

    /**
     * Starts the background countdown. From timer 60 it sends ticks showing 60 down to 1, one
     * second apart. The 60th decrement brings timer to 0, the loop exits and the end message
     * follows, about 60 seconds in all.
     */
    private void sendPhoneCode() {
        if (counting) {
            return;
        }
        counting = true;
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {

                while (timer > 0) {
                    handler.sendEmptyMessage(RESEND_VERIFICATION_CODE);

                    if (timer < 0) {
                        break;
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // On interrupt, as onDestroy causes, the thread ends without sending the
                        // end message, so counting and timer keep their current values.
                        return;
                    }

                    timer--;
                }
                handler.sendEmptyMessage(RECEIVE_VERIFICATION_CODE);
            }
        });
        countdownThread.start();


    }

    /**
     * Checks the fields in order, shows a message for the first one that fails, and returns true
     * only when all pass. The minimum is 6 characters after trimming: "12345" fails and "123456"
     * passes. The empty-password check is untrimmed, so "   " passes it but then fails the length
     * check.
     */
    private boolean verifycation() {
        if (ObjectUtils.isEmpty(phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入手机号码");
        } else if (ObjectUtils.isEmpty(code.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入验证码");
        } else if (ObjectUtils.isEmpty(forgetPassword.getText().toString())) {
            CheckUtils.shortMsg("请输入新密码");
        } else if (forgetPassword.getText().toString().trim().length() < 6) {
            CheckUtils.shortMsg("请输入大于6位数的新密码");
        } else {
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        // Order matters: cancel pending requests so their callbacks stop, stop the countdown
        // thread, drop queued handler messages, then unbind the views.
        OkGo.getInstance().cancelTag(this);
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        bind.unbind();
        super.onDestroy();
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Lengths are untrimmed here, so whitespace-only input enables the button;
            // verifycation still rejects trimmed-empty fields when the button is tapped.
            if (phone.getText().toString().length() > 0 && code.getText().toString().length() > 0 && forgetPassword.getText().toString().length() > 0) {
                button.setEnabled(true);

            } else {
                button.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
