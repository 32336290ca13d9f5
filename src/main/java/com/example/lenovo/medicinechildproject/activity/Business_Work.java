/*
 * Shows a business cooperation form with four single-line fields and one free-text field, and
 * enables its submit button only while all five hold non-blank text. ButterKnife binds the views
 * in onCreate after setContentView, and onDestroy releases them. The submit click sends a form
 * POST built from the trimmed field values, a stored member id and a fixed city value. A response
 * code equal to "200" shows a success toast and closes the screen. Any other code or a request
 * error shows a failure toast and keeps the form open for another try.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Business_Work extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.mine_business_wokr_companyName)
    ClearEditText company_name;
    @BindView(R.id.mine_business_wokr_name)
    ClearEditText name;
    @BindView(R.id.mine_business_station)
    ClearEditText station;
    @BindView(R.id.mine_business_phone)
    ClearEditText phone;
    @BindView(R.id.mine_business_feed)
    EditText content_edit;
    @BindView(R.id.mine_business_num)
    TextView testNum;
    @BindView(R.id.mine_business_submit)
    Button submit_btn;
    @BindView(R.id.mine_business_service)
    TextView customService;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    private Unbinder bind;

    /**
     * A single watcher instance is shared by all five inputs, since it re-checks every field on
     * each change and ignores which one fired.
     */
    private BusinessTextWatcher textWatcher;
    private BindEntity bindEntity;
    private int MAX_NUM = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, which window features require.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.business__work);
        // Bound after setContentView so the ids exist; the returned Unbinder is kept for
        // onDestroy.
        bind = ButterKnife.bind(this);
        titleName.setText("商务合作");
        String text="官方客服电话:  010-55501234";
        SpannableStringBuilder builder=new SpannableStringBuilder(text);
        // The span runs from index 9 to 21, end exclusive. The six label characters and the colon
        // take 0–6, two spaces take 7–8, and the 12-character number fills 9–20, ending at the
        // string's length of 21. Editing the text without updating these indices shifts the
        // colour, or makes setSpan throw once 21 passes the end.
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#FF6F61"));
        // highlight the phone number
        builder.setSpan( foregroundColorSpan,9,21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        customService.setText(builder);

        // Attaching the watcher does not run it, so the button keeps whatever enabled state the
        // layout gives it until the first edit.
        textWatcher = new BusinessTextWatcher();
        company_name.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        station.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        content_edit.addTextChangedListener(textWatcher);
        initView();
    }

    private void initView() {
        content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.mine_business_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls just close the screen.
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.mine_business_submit:
                // Sends the fixed value "1" as the city parameter.
                submitFormer("1");
                break;
        }
    }

    private void submitFormer(String city) {
        // Tagged with the activity so OkGo can identify the request by tag. Every form value is
        // trimmed, so leading and trailing spaces are never posted.
        OkGo.<String>post("http://api.shop.example:807/help/city/?op=cooperation")
                .tag(this)
                .params("city", city)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("company", company_name.getText().toString().trim())
                .params("name", name.getText().toString().trim())
                .params("position", station.getText().toString().trim())
                .params("tel", phone.getText().toString().trim())
                .params("content", content_edit.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The JSON body is parsed only when CheckUtils accepts the response;
                        // otherwise nothing further happens in this callback.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // ObjectUtils.equals compares the code with the string "200" and
                            // returns false for a null code instead of throwing.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                ToastUtils.showShort("提交成功");
                                // The screen closes only on success, so after a failure the typed
                                // data stays in place for a resubmit.
                                finish();
                            } else {
                                ToastUtils.showShort("提交失败,请稍后再试~~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs for transport or HTTP failures and shows the same message as a
                        // non-200 code.
                        super.onError(response);
                        ToastUtils.showShort("提交失败,请稍后再试~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound field and removes the click listeners; a second unbind throws, so it
        // is called only here.
        bind.unbind();
    }


    class BusinessTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Runs for whichever of the five fields changed, and that field's text already includes
         * the edit at this point, so all five are read directly. Whitespace-only input counts as
         * empty because of trim.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // submit button is enabled only when every field is filled in

            if (company_name.getText().toString().trim().length() > 0 &&
                    name.getText().toString().trim().length() > 0 &&
                    station.getText().toString().trim().length() > 0 &&
                    phone.getText().toString().trim().length() > 0 &&
                    content_edit.getText().toString().trim().length() > 0) {
                submit_btn.setEnabled(true);
            } else {
                submit_btn.setEnabled(false);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
