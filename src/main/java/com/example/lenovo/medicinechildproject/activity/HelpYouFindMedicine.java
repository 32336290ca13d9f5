/*
 * Collects the name, brand and maker of a wanted medicine plus a contact phone and name, and posts
 * them as form parameters to a server endpoint. A TextWatcher on the name and phone fields keeps
 * submit enabled only while both hold non-blank text. verificaEmpty checks these again and adds a
 * mobile-number pattern check before requestData runs. The request is tagged with the activity so
 * onDestroy can cancel it; a reply with code "200" closes the screen.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpYouFindMedicine extends AppCompatActivity {


    @BindView(R.id.help_you_find_name)
    TextView headName;
    @BindView(R.id.help_you_find_editone)
    EditText medicine_name;
    @BindView(R.id.help_you_find_edittwo)
    EditText medicine_pinpai;
    @BindView(R.id.help_you_find_editthree)
    EditText medicine_changjia;
    @BindView(R.id.help_you_find_editfour)
    EditText medicine_phone;
    @BindView(R.id.help_you_find_editfive)
    EditText medicine_personName;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout back_layout;
    @BindView(R.id.help_you_need_submit)
    Button submit;
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView back_iamgeview;
    private TextChange textChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_medicine);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        bind = ButterKnife.bind(this);
        textChange = new TextChange();
        // Only the two required fields are watched; brand, maker and contact name do not affect
        // whether submit is enabled.
        medicine_name.addTextChangedListener(textChange);
        medicine_phone.addTextChangedListener(textChange);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running that carries this activity as its tag.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }


    @OnClick({R.id.help_you_find_back, R.id.help_you_need_submit, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
            // Both back controls do the same thing, closing the activity.
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_need_submit:
                // The button can be enabled with a phone that is not a valid mobile number, so the
                // full check runs again here.
                if (verificaEmpty()) {
                    requestData();
                }
                break;
        }
    }

    private void requestData() {
        // Each field is sent trimmed, so a value of "  abc " goes out as "abc".
        OkGo.<String>post("http://api1.app.example:807/product/?op=member_bnzy")
                .tag(this)
                .params("pro_name", medicine_name.getText().toString().trim())
                .params("pro_brand", medicine_pinpai.getText().toString().trim())
                .params("pro_producer", medicine_changjia.getText().toString().trim())
                .params("mobile", medicine_phone.getText().toString().trim())
                .params("name", medicine_personName.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only when CheckUtils.responseCheck, given this
                        // message, returns true.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // ObjectUtils.equals compares without failing on a null code; any code
                            // other than "200" keeps the screen open, with no message from this
                            // method.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器请求错误");
                    }
                });
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, a name of only spaces trims to length 0, so submit turns off even when
            // the phone field has text.
            if (medicine_name.getText().toString().trim().length() > 0 && medicine_phone.getText().toString().trim().length() > 0) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private boolean verificaEmpty() {
        // Stays false unless every check passes; only the first failing check shows a message,
        // checked in the order name, then phone present, then phone format.
        boolean result = false;
        if (ObjectUtils.isEmpty(medicine_name.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入条形码或药名");
        } else if (ObjectUtils.isEmpty(medicine_phone.getText().toString().trim())) {
            CheckUtils.shortMsg("请输入电话号码");
        } else {
            boolean mobileExact = RegexUtils.isMobileExact(medicine_phone.getText().toString().trim());
            if (mobileExact) {
                result = true;
            } else {
                CheckUtils.shortMsg("请输入合法电话号码");
            }
        }
        return result;
    }
}
