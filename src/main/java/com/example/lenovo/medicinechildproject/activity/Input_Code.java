/*
 * Verification-code screen: it reads the phone number from the intent extra "message_phone", lets
 * the user fill a VerifyCodeView, and posts the number, the code and stored WeChat profile values
 * to a login endpoint. The entered code is not kept in a field. The filled listener writes it to
 * SPUtils under "phone_code", and the next button reads it back from there, so a click can send a
 * request only after that listener has stored a 6-character code. A "200" reply stores a logged-in
 * flag and the member id and opens MainActivity. Any other code shows the server's message.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Message_Sucessful;
import com.example.lenovo.medicinechildproject.callback.StringDialogCallback;
import com.example.lenovo.medicinechildproject.sms.SmsVerifyCodeFilter;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 *
 *输入验证码界面
 */

public class Input_Code extends AppCompatActivity {

       /**
        * Unbinder returned by ButterKnife.bind. It is released in onDestroy.
        */
       private Unbinder bind;
       /**
        * Null if the starting intent carries no "message_phone" extra. It is passed unchanged as
        * the "mobile" parameter.
        */
       private String  phone_number;
       @BindView(R.id.login_head_error)
       ImageView loginHeadError;
       @BindView(R.id.login_head_back)
       ImageView loginHeadBack;
       @BindView(R.id.input_phoneode)
       VerifyCodeView verifyCodeView;

       @BindView(R.id.input_code_next)
       Button inputCodeNext;
       /**
        * The most recently parsed login reply. It is overwritten on each successful response.
        */
       private Message_Sucessful entity;

       @Override
       protected void onCreate(Bundle savedInstanceState) {
              // A window feature must be requested before the content view is set, so this call
              // comes first.
              supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
              super.onCreate(savedInstanceState);
              setContentView(R.layout.input__code);
              // Binding must follow setContentView, because the binding looks up ids in the
              // inflated layout.
              bind = ButterKnife.bind(this);
              loginHeadError.setVisibility(View.GONE);
              loginHeadBack.setVisibility(View.VISIBLE);
              phone_number = getIntent().getStringExtra("message_phone");
              initview();

       }

       private void initview() {
              final SmsVerifyCodeFilter smsVerifyCodeFilter = new SmsVerifyCodeFilter();
              smsVerifyCodeFilter.setVerifyCodeCount(verifyCodeView.getVcTextCount());
              VerifyCodeView.OnAllFilledListener onAllFilledListener = new VerifyCodeView.OnAllFilledListener() {
                     @Override
                     public void onAllFilled(String content) {
                            // Stores every filled content whatever its length, so a later shorter
                            // code overwrites an earlier valid one in preferences.
                            SPUtils.getInstance().put("phone_code",content);
                            // For example, a six-box view filled with "123456" gives length 6 and
                            // enables the next button.
                            if(content.length()==6){
                                   inputCodeNext.setEnabled(true);
                            }
                     }
              };
              verifyCodeView.setOnAllFilledListener(onAllFilledListener);
       }


       @OnClick({R.id.input_code_next, R.id.login_head_back})
       public void onViewClicked(View view) {
              switch (view.getId()) {
                     case R.id.input_code_next:
                            // Checks the length of the stored code again at click time.
                            // ObjectUtils.equals compares the boxed length with 6, so a
                            // 5-character code only shows the toast asking for 6 digits.
                            if (ObjectUtils.equals(SPUtils.getInstance().getString("phone_code").length(),6)){
                                   requestPhoneCode(phone_number,SPUtils.getInstance().getString("phone_code"));
                            }else {
                                   CheckUtils.shortMsg("请输入6位验证码");
                            }
                            break;
                     case R.id.login_head_back:
                            finish();
                            break;
              }
       }


       private void requestPhoneCode(String phonenumber,String phonecode){
              // Tagged with this activity so the cancelTag call in onDestroy can drop the request.
              // The three WeChat values are read from preferences at the moment of sending.
              OkGo.<String>post("http://api1.shop.example:807/member/?op=login_mobile")
                      .tag(this)
                      .params("mobile",phonenumber)
                      .params("code",phonecode)
                      .params("openID",SPUtils.getInstance().getString("wx_openId"))
                      .params("nickName",SPUtils.getInstance().getString("wx_nickname"))
                      .params("head_pic",SPUtils.getInstance().getString("wx_headimgurl"))
                      .execute(new StringDialogCallback(Input_Code.this,"正在登陆中...") {
                             @Override
                             public void onSuccess(Response<String> response) {
                                    // Parsing runs only when responseCheck accepts the response.
                                    if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                                           entity = GsonUitl.GsonToBean(response.body(), Message_Sucessful.class);
                                           // On "200" it saves "is_suressful" as "1" and the id of
                                           // the first data entry, then starts MainActivity. This
                                           // activity is not finished, so it stays on the back
                                           // stack.
                                           if (ObjectUtils.equals(entity.getCode(),"200")){
                                                  SPUtils.getInstance().put("is_suressful","1");
                                                  SPUtils.getInstance().put("member_id",entity.getData().get(0).get_id());
                                                  startActivity(new Intent(Input_Code.this, MainActivity.class));

                                           }else if (ObjectUtils.equals(entity.getCode(),"202")){
                                                  CheckUtils.shortMsg(entity.getResultMemsage());

                                           }else {
                                                  CheckUtils.shortMsg(entity.getResultMemsage());

                                           }
                                    }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                    // The base error handling runs first, and then a fixed
                                    // server-error toast is shown.
                                    super.onError(response);
                                    ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                             }
                      });
       }

       @Override
       protected void onDestroy() {
             super.onDestroy();
             // Pending login requests are cancelled in the same teardown, so no reply callback
             // runs against the view fields that unbind has just cleared.
             bind.unbind();
             OkGo.getInstance().cancelTag(this);

       }
}
