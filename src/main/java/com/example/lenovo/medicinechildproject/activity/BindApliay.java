/*
 * Collects a real name, account number, phone number and verification code to bind a payment
 * account for the member whose id is stored in SPUtils under "member_id". One shared text watcher
 * enables the submit button only while all four fields are filled. Tapping the send-code view
 * starts a background thread that counts the shared volatile timer down from 60. The thread posts
 * messages to the main-thread handler, which shows the count and disables the view, then
 * re-enables it and resets timer to 60. At the same time codeData requests a code for the phone
 * number. Submitting posts every field through bindApliayData. onDestroy sets timer to 0 so the
 * counting thread leaves its loop, clears pending handler messages and cancels requests tagged
 * with this activity before releasing the views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class BindApliay extends AppCompatActivity {


    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.alipay_name)
    ClearEditText name;
    @BindView(R.id.alipay_number)
    ClearEditText number;
    @BindView(R.id.alipay_phone)
    SeparatorPhoneEditView phone;
    @BindView(R.id.alipay_code)
    ClearEditText code;
    @BindView(R.id.apliay_sendCode)
    TextView sendcode;
    @BindView(R.id.bind_apliay_btn)
    Button submit;
    private Unbinder bind;
    private TextWatcher textWatcher;
    /**
     * Message codes sent by the counting thread to handler: the first for each one-second tick,
     * the second once the count has run out.
     */
    private final int RESEND_VERIFICATION_CODE = -9;
    private final int RECEIVE_VERIFICATION_CODE = -8;
    /**
     * Seconds left in the resend countdown. It is written by the counting thread (decrement), by
     * handler (reset to 60) and by onDestroy (set to 0), hence volatile.
     */
    private volatile int timer = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_apliay);
        bind = ButterKnife.bind(this);
        title.setText("修改支付宝");
        textWatcher = new TextWatcher();
        name.addTextChangedListener(textWatcher);
        number.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        // Zero makes the counting thread's loop stop at its next check, after its current
        // one-second sleep.
        timer = 0;
        // Null removes every pending message. The thread can still post its final message after
        // this, and handleMessage drops it because unbind has nulled sendcode.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        super.onDestroy();
    }

    /**
     * Shares its simple name with the framework interface it implements, so the interface is
     * written fully qualified. One instance is shared by all four input fields.
     */
    public class TextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-reads all four fields on any change. Name, number and phone are trimmed but code
            // is not, so a code made only of spaces counts as filled.
            if (ObjectUtils.isNotEmpty(name.getText().toString().trim()) &&
                    ObjectUtils.isNotEmpty(number.getText().toString().trim()) &&
                    ObjectUtils.isNotEmpty(phone.getText().toString().trim()) &&
                    ObjectUtils.isNotEmpty(code.getText().toString())) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apliay_sendCode, R.id.bind_apliay_btn})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.apliay_sendCode:
                // Without a phone number no countdown starts and no code is requested.
                if (ObjectUtils.isNotEmpty(phone.getText().toString().trim())) {
                    // Shows the starting value at once, before the thread's first message arrives.
                    sendcode.setText("" + timer);
                    // 创建线程，更新 TextView 旁的数字
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each pass posts the current value, sleeps one second and decrements.
                            // Starting from 60, the view shows 60 down to 1 over about a minute.
                            while (timer > 0) {
                                handler.sendEmptyMessage(RESEND_VERIFICATION_CODE);
                                if (timer < 0) {
                                    break;
                                }
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                timer--;
                            }

                            // Sent once the loop ends, whether it counted down or onDestroy set
                            // timer to 0.
                            handler.sendEmptyMessage(RECEIVE_VERIFICATION_CODE);
                        }
                    }).start();
                    // Requested right after the countdown starts. A failed request neither stops
                    // nor resets the countdown.
                    codeData(phone.getText().toString().trim());
                } else {
                    CheckUtils.shortMsg("请输入手机号码");
                }
                break;
            case R.id.bind_apliay_btn:
                bindApliayData();
                break;
        }
    }

    /**
     * Requests a code by GET with the phone number in the query string. The request is tagged with
     * the activity so onDestroy can cancel it.
     */
    private void codeData(final String s) {
        OkGo.<String>get("http://api.medicine.example:807/member/?op=get_verification&mobile=" + s)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only when CheckUtils.responseCheck accepts the
                        // response. Both outcomes then show the server's message, so a "200" code
                        // changes nothing else here.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            } else {
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the user sees no message and the countdown keeps
                        // running.
                        LogUtils.a(response.body());
                    }
                });
    }

    /**
     * Posts the trimmed form fields, plus a fixed types value of 1 and the member_id read from
     * SPUtils' default store.
     */
    private void bindApliayData() {
        OkGo.<String>post("http://api.medicine.example:807/member/?op=binding_alipay")
                .tag(this)
                .params("types", 1)
                .params("RealName", name.getText().toString().trim())
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("code", code.getText().toString().trim())
                .params("alipay_mobile", phone.getText().toString().trim())
                .params("alipay_Account", number.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // Only a "200" code closes the screen. Any other code shows the
                            // server's message and leaves the form filled for another try.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
                                finish();
                            } else {
                                CheckUtils.shortMsg(bindEntity.getResultMemsage());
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
     * Created in a field initializer with no Looper argument, so it is tied to the thread that
     * constructs the activity, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // sendcode is null once the view bindings were released in onDestroy. This guard keeps
            // a late message from the counting thread from touching it.
            if (sendcode == null) {
                return;
            }
            if (msg.what == RESEND_VERIFICATION_CODE) {
                // Disabled on every tick so a second code cannot be requested until the countdown
                // ends.
                sendcode.setText(timer + "");
                sendcode.setEnabled(false);
            }
            // 时间到，重启“获取验证码”
            else if (msg.what == RECEIVE_VERIFICATION_CODE) {
                sendcode.setText("重新发送");
                sendcode.setEnabled(true);
                // Resetting here lets the next tap count down from 60 again.
                timer = 60;
            }
        }
    };

}
