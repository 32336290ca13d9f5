/*
 * Lets the user edit a nickname and send it to the server. onCreate fills the edit box from the
 * intent's nickName extra and adds a TextWatcher that keeps a count-out-of-15 label current. The
 * submit button trims the text, rejects an empty value with a toast, and otherwise sends a GET
 * request. A successful reply closes the screen, and anything else shows a failure toast. The
 * member id for the request is read from SPUtils preferences, so it must be stored there
 * beforehand.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

public class Change_NickName extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.change_nickName)
    ClearEditText nickName_edit;
    @BindView(R.id.change_nick_layout_surplus)
    TextView surplus;
    @BindView(R.id.change_nickname_submit)
    Button changeNicknameSubmit;

    private TextChange textChange;
    private String nickName;
    private Unbinder bind;
    /**
     * Holds the last parsed server reply. Only its code is checked.
     */
    private BindEntity bindEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change__nick_name);
        bind = ButterKnife.bind(this);
        title_name.setText("设置昵称");
        nickName = getIntent().getStringExtra("nickName");

        // Skipped when the extra is absent or empty, so the counter keeps the text the layout
        // gives it.
        if (ObjectUtils.isNotEmpty(nickName)){
            nickName_edit.setText(nickName);
            // For example, an extra of six characters shows 6/15.
            surplus.setText(nickName.length() + "/15");
        }

        textChange = new TextChange();
        nickName_edit.addTextChangedListener(textChange);
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //内容改变之前的回调
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the untrimmed text. Two leading spaces plus abc shows 5/15, while submit
            // would send only abc.
            surplus.setText(s.length()+"/15");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.change_nickname_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.change_nickname_submit:
                // Trimming first means that input made only of spaces counts as empty and is never
                // sent.
                if (ObjectUtils.isEmpty(nickName_edit.getText().toString().trim())){
                    ToastUtils.showLong("请设置修改昵称");
                }else {
                    // The value 2 goes out as the types parameter, together with the trimmed name.
                    submit("2",nickName_edit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 提交修改昵称
     */
    private void submit (String type,String name){

        // The name is URL-encoded so that spaces and non-ASCII characters survive the query
        // string. Tagging with this activity lets pending requests be matched to it, for example
        // to cancel them by tag.
        GetRequest<String> request = OkGo.<String>get("http://api1.pharmacy-app.example:807/member/?op=Modify_personal_information&member_id=" + SPUtils.getInstance().getString("member_id")+"&types="+type+"&"+"nickName="+Uri.encode(name)).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                // Only a parsed reply whose code equals the string 200 closes the screen. An
                // unparsable body or any other code gives the failure toast.
                if (bindEntity != null && ObjectUtils.equals(bindEntity.getCode(),"200")){
                    finish();
                }else {
                    ToastUtils.showLong("修改昵称失败");
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong("修改昵称失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
