/*
 * Shows a refund screen where the user picks between returning goods for a refund and a money-only
 * refund. Views are bound in onCreate. onViewClicked closes the screen from either back control,
 * or opens Refund_Goods or RefundMoney for the two options. onDestroy releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

/*
 * 申请退款
 * */
public class ApplyRefund extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView righkt;
    @BindView(R.id.apply_refund_goods)
    LinearLayout refund_goods;
    @BindView(R.id.apply_refund_moey)
    LinearLayout refund_money;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题 就在setContentView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_refund);
        bind = ButterKnife.bind(this);
        title_name.setText("申请退款");


    }

    /**
     * Each option starts a new activity on top of this one without finishing it, so pressing back
     * returns here.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.apply_refund_goods, R.id.apply_refund_moey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.apply_refund_goods://    退货退款
                startActivity(new Intent(this, Refund_Goods.class));
                break;
            case R.id.apply_refund_moey://    仅退款
                startActivity(new Intent(this, RefundMoney.class));
                break;
        }
    }
    /**
     * Unbinding here clears the view fields and click listeners set up in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
