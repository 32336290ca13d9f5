/*
 * Shows the tracking details for one order. onCreate reads the receiving address and the order id
 * from the launching Intent, sets up the list, and then posts the order id to the server. If the
 * reply has code "200" and a non-empty data list, the first entry supplies the carrier name, the
 * waybill number and the tracking events for LogisticeAdapter. The copy button puts that stored
 * waybill number on the clipboard, so copying does nothing until a reply has filled it. The
 * request is tagged with the activity, which lets onDestroy cancel it before the view bindings are
 * cleared.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.LogisticeAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 物流
 */

public class TransPort extends AppCompatActivity {
    @BindView(R.id.switch_transport_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.transport_type)
    TextView transportType;
    @BindView(R.id.transport_number)
    TextView transportNumber;
    @BindView(R.id.transport_copy)
    TextView transportCopy;
    @BindView(R.id.transport_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.transport_phone)
    TextView phone;
    @BindView(R.id.transport_lines)
    TextView lines;
    @BindView(R.id.transport_take_address)
    TextView trans_add;
    private Unbinder bind;
    /**
     * Defaults to 0 when the Intent has no "transportOrderID" extra, and that 0 is then sent as
     * order_id.
     */
    private int transportOrderID;
    private String transport_daima;
    /**
     * Stays null until a successful reply sets it, and the copy branch in onViewClicked checks for
     * that.
     */
    private String waybillNumber;//快递单号
    private String logisticscompanyCode;
    private String logisticsaddress;//收货地址
    private String logisticsphone;//物流电话
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_port);
        // Binding has to run before any @BindView field is used, such as titlename on the next
        // line.
        bind = ButterKnife.bind(this);
        titlename.setText("查看物流");
        lines.setVisibility(View.VISIBLE);
        logisticsaddress = getIntent().getStringExtra("logisticsaddress");//收货地址
        transportOrderID = getIntent().getIntExtra("transportOrderID", 0);
        // initview runs first so the RecyclerView already has a layout manager when the reply
        // later sets its adapter.
        initview();
        transPortData();
    }

    private void transPortData() {
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=check_the_logistics")
                .tag(this)
                .params("order_id", transportOrderID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only when CheckUtils.responseCheck accepts the
                        // response; the message is handed to that check.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            TransBean logisticeBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                            // Both tests are needed: the code must equal the string "200", and the
                            // data list must be non-empty so get(0) below stays in range;
                            // otherwise the screen is left unchanged.
                            if (ObjectUtils.equals(logisticeBean.getCode(), "200") && ObjectUtils.isNotEmpty(logisticeBean.getData())) {
                                ControlUtil.setControlText(transportType, logisticeBean.getData().get(0).getLogisticscompanyName());
                                ControlUtil.setControlText(transportNumber, logisticeBean.getData().get(0).getNu());
                                waybillNumber = logisticeBean.getData().get(0).getNu();
                                // The address comes from the Intent, not the reply, but it appears
                                // only after a successful reply.
                                ControlUtil.setControlText(trans_add, logisticsaddress);
                                // Only the first data entry is used; its nested event list becomes
                                // the rows of the tracking list.
                                LogisticeAdapter adapter = new LogisticeAdapter(R.layout.logistic_item, logisticeBean.getData().get(0).getData(), 0);
                                recyclerView.setAdapter(adapter);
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

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Takes the RecyclerView out of nested scrolling with any scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.switch_transport_back, R.id.transport_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_transport_back:
                finish();
                break;
            case R.id.transport_copy:

                // With no waybill number the tap does nothing and shows no toast.
                if (ObjectUtils.isNotEmpty(waybillNumber)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces the current clipboard content with the plain waybill number.
                    cm.setText(waybillNumber);
                    ToastUtils.showShort("复制成功");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tagged request is cancelled before unbind, so a late reply does not write to view
        // fields after they have been nulled.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
