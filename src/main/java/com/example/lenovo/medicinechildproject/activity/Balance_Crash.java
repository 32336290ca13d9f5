/*
 * Lets the member withdraw money from their account balance. On create it fetches the member's
 * profile and stores the first record's balance in current_balance, which the submit check then
 * compares against. The amount field is limited by CashierInputFilter, and a TextWatcher enables
 * the submit button only while the field has text. On submit, an amount above the balance hides
 * the balance views and shows a warning view, and an amount within it is posted to the withdrawal
 * endpoint. The server's reply code then picks one of four outcomes: finish, offer to bind an
 * account, finish after a message, or show the message.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.CashierInputFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Balance_Crash extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.crash_type)
    ImageView crashType;
    @BindView(R.id.input_crash_money)
    EditText Editmoney;
    @BindView(R.id.crash_all)
    TextView crashAll;
    @BindView(R.id.crash_submit)
    Button crashSubmit;
    /**
     * Stays at 0.0 until the profile request succeeds. Until then, the "all" button fills in 0.0
     * and any positive amount counts as over the balance.
     */
    private double current_balance;

    @BindView(R.id.balance_money)
    TextView banlanceMoney;
    private Unbinder bind;
    @BindView(R.id.tagerMoney)
    TextView tagerMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance__crash);
        bind = ButterKnife.bind(this);
        title_name.setText("余额提现");
        //只能输入小数  金额的格式   参考文件：CashierInputFilter.java
        InputFilter[] filters = {new CashierInputFilter()};
        Editmoney.setFilters(filters);
        initData();
        initEdit();
    }

    private void initEdit() {
        Editmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only checks that the field is non-empty. The amount is compared with the balance
                // only on submit.
                if (s.length() > 0) {
                    crashSubmit.setEnabled(true);
                } else {
                    crashSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Uses the member id saved in shared preferences as the query parameter.
        String member_id = SPUtils.getInstance().getString("member_id");
        String url = "http://api1.shop.example:807/member/?op=my_homepage&member_id=" + member_id;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Person_Info_Entity entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        // Uses the reply only when it has data and code "200", and takes the
                        // balance from the first record alone.
                        if (ObjectUtils.isNotEmpty(entity.getData()) && ObjectUtils.equals(entity.getCode(), "200")) {
                            current_balance = entity.getData().get(0).getBalance();
                            banlanceMoney.setText("当前余额" + String.valueOf(entity.getData().get(0).getBalance()+"元,"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back,R.id.crash_all, R.id.crash_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.crash_all:
                // Setting the text fires the TextWatcher, which enables the submit button.
                Editmoney.setText(String.valueOf(current_balance));
                break;
            case R.id.crash_submit:
                // Parses the trimmed field text. With a balance of 50.0, "80" gives a compareTo
                // result of 1, while "30" gives -1 and is submitted.
                Double entered = new Double(Editmoney.getText().toString().trim());
                Double balance = new Double(String.valueOf(current_balance));
                int retval = entered.compareTo(balance);
                // This branch only matches when the amount equals the balance and the balance is
                // zero or less, for example 0 entered with a balance of 0.0.
                if (ObjectUtils.equals(entered, balance) && balance <= 0){
                    ToastUtils.showShort("余额不足");
                }else if (retval>0){
                    //输入的余额大于可提现的余额
                    banlanceMoney.setVisibility(View.GONE);
                    crashAll.setVisibility(View.GONE);
                    tagerMoney.setVisibility(View.VISIBLE);
                    // Submit stays disabled until the next edit of the field, because the
                    // TextWatcher turns it back on.
                    crashSubmit.setEnabled(false);
                }else {
                    // Restores the normal views in case an earlier over-balance attempt had hidden
                    // them.
                    crashSubmit.setEnabled(true);
                    banlanceMoney.setVisibility(View.VISIBLE);
                    crashAll.setVisibility(View.VISIBLE);
                    tagerMoney.setVisibility(View.GONE);
                    // The trimmed text is sent as typed, not the parsed Double.
                    crashData(Editmoney.getText().toString().trim());
                }
                break;
        }
    }
    private void crashData(String money) {
        String member_id = SPUtils.getInstance().getString("member_id");
        String url = "http://api1.shop.example:807/member/?op=alipay_withdraw_deposit";
        // Posts the member id and amount as form parameters, and tags the request so onDestroy can
        // cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .params("member_id",member_id)
                .params("money",money)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")){
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // Code "200" closes the screen and shows the server's message.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")){
                                finish();
                                ToastUtils.showShort(bindEntity.getResultMemsage());
                            }else if (ObjectUtils.equals(bindEntity.getCode(), "201")){
                                NromalDialog dialog = new NromalDialog(Balance_Crash.this, R.style.dialog, "您尚未绑定支付宝账号", "取消", "去绑定", new NromalDialog.NormalClick() {
                                    @Override
                                    public void click(Dialog dialog, boolean click) {
                                        if (click){
                                            dialog.dismiss();
                                            startActivity(new Intent(Balance_Crash.this,Change.class));
                                        }else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                dialog.show();
                            }else if (ObjectUtils.equals(bindEntity.getCode(), "205")){
                                ToastUtils.showShort(bindEntity.getResultMemsage());
                                finish();
                            }else {
                                ToastUtils.showShort(bindEntity.getResultMemsage());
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels any pending profile or withdrawal request, so its callback does not touch views
        // that were just unbound.
        OkGo.getInstance().cancelTag(this);

    }
}
