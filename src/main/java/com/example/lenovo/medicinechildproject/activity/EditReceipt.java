/*
 * Lists the member's invoices and returns the tapped one to the caller as the activity result.
 * onResume posts a request tagged with this activity; on success it parses a BillEntity and, when
 * its code is "200", builds a ReceiptAdapter and installs the click handler. Tapping an item puts
 * its title and id into the result intent and finishes. The right-hand button opens Add_Reicept,
 * and the list reloads on return because loading runs in every onResume.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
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
import com.example.lenovo.medicinechildproject.adapter.ReceiptAdapter;
import com.example.lenovo.medicinechildproject.bean.BillEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class EditReceipt extends AppCompatActivity {
    @BindView(R.id.shopcar_fanhui)
    ImageView fanhui;
    @BindView(R.id.shopcar_head)
    TextView title;
    @BindView(R.id.shopcar_empty)
    TextView right_btn;
    @BindView(R.id.bill_receipt_Rv)
    RecyclerView Rv;
    /**
     * Set in onCreate and used once in onDestroy to release the bound views.
     */
    private Unbinder bind;
    /**
     * Replaced with a new adapter on each successful load. initClick must run after it is
     * assigned.
     */
    private ReceiptAdapter adapter;
    private BillEntity billEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_receipt);
        bind = ButterKnife.bind(this);
        title.setText("我的发票");
        right_btn.setText("新增发票");
        fanhui.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the screen returns
        // to the front, for example after adding an invoice.
        receiptData();
    }

    private void receiptData() {
        // The request is tagged with this activity, so onDestroy can cancel it and stop a late
        // callback from touching views that are already unbound.
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=invoice_information")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("state", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only when CheckUtils.responseCheck accepts the
                        // response; its second argument is the message used when the check fails.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            billEntity = GsonUitl.GsonToBean(response.body(), BillEntity.class);
                            // A code other than "200" leaves the list as it was, with no adapter
                            // change and no message.
                            if (ObjectUtils.equals(billEntity.getCode(), "200")) {
                                adapter = new ReceiptAdapter(R.layout.receipt_item, billEntity.getData(), EditReceipt.this);
                                Rv.setLayoutManager(new LinearLayoutManager(EditReceipt.this));
                                Rv.setHasFixedSize(true);
                                Rv.setAdapter(adapter);
                                //发票的点击事件
                                initClick(billEntity);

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

    private void initClick(final BillEntity billEntity) {
        adapter.setBillOnClick(new ReceiptAdapter.BillOnClick() {
            @Override
            public void onclick(int position) {
                adapter.setSelection(position);
                // Reuses the launching intent as the result carrier, so any extras the caller sent
                // come back along with the two added here.
                Intent intent = getIntent();
                intent.putExtra("submit_head", billEntity.getData().get(position).getInvoiceTitle());
                // Appending "" turns the id into a String extra. For example, an id of 12 is
                // stored as "12".
                intent.putExtra("submit_id", billEntity.getData().get(position).get_id() + "");
                // RESULT_OK together with finish hands the chosen invoice back to the activity
                // that started this one.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.shopcar_fanhui, R.id.shopcar_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopcar_fanhui:
                finish();
                break;
            case R.id.shopcar_empty:
                // Starting Add_Reicept without expecting a result works here, because onResume
                // reloads the list when this screen is shown again.
                startActivity(new Intent(EditReceipt.this, Add_Reicept.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels any pending request tagged with this activity, so onSuccess cannot run against
        // the now-null Rv.
        OkGo.getInstance().cancelTag(this);
    }
}
