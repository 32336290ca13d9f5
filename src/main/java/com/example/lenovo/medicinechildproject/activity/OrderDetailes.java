/*
 * Shows the details of one order. onCreate reads the order id from the launching intent and posts
 * it with the stored member_id, and the response fills the labels. Only the first entry of the
 * returned data list is used. The invoice block is hidden when the order has no invoice title, and
 * the logistics row is hidden when there is no logistics company. The back buttons close the
 * screen, the refund button opens RefundMoney, and onDestroy releases the bound views and cancels
 * the request tagged with this activity.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.OrderDetailes_Bean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailes extends AppCompatActivity {

    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.order_detailes_bill)
    TextView orderDetailesBill;
    @BindView(R.id.order_detailes_Id)
    TextView orderId;
    @BindView(R.id.order_detailes_time)
    TextView time;
    @BindView(R.id.order_detailes_payType)
    TextView pay_type;
    @BindView(R.id.order_detailes_transport_type)
    TextView transPort_type;
    @BindView(R.id.order_detailes_bill_type)
    TextView bill_type;
    @BindView(R.id.order_detailes_head)
    TextView bill_head;
    @BindView(R.id.order_detailes_selectTime)
    TextView hope_time;
    @BindView(R.id.order_detailes_layout)
    LinearLayout layout;
    @BindView(R.id.order_detailes_name)
    TextView name;
    @BindView(R.id.order_detailes_phone)
    TextView phone;
    @BindView(R.id.order_detailes_address)
    TextView address;
    @BindView(R.id.order_detailes_number)
    TextView number;
    @BindView(R.id.order_detailes_total_price)
    TextView total_price;
    @BindView(R.id.order_detailes_yunfei)
    TextView yunfei;
    @BindView(R.id.order_detailes_kuaidi)
    LinearLayout transport_style;
    @BindView(R.id.order_detailes_actual_price)
    TextView actual_price;
    @BindView(R.id.order_detailes_tuihuo)
    TextView back_goods;
    @BindView(R.id.order_detailes_content)
    TextView content;
    private Unbinder bind;
    /**
     * Defaults to 0 when the intent carries no "orderinfo_id" extra, and that 0 is then posted as
     * order_id.
     */
    private int orderinfo_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detailes);
        bind = ButterKnife.bind(this);
        // The title is set after binding, because title_name is null until ButterKnife.bind runs.
        title_name.setText("订单详情");
        orderinfo_id = getIntent().getIntExtra("orderinfo_id", 0);
        orderDetailes_Data();

    }

    private void orderDetailes_Data() {
        PostRequest<String> detailes = OkGo.post("http://api1.pharmacy.example:807/order/?op=order_details");
        // Tagging the request with this activity lets onDestroy cancel it before its callback can
        // reach unbound views.
        detailes.tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("order_id", orderinfo_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //检验数据
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            OrderDetailes_Bean entity = GsonUitl.GsonToBean(response.body(), OrderDetailes_Bean.class);
                            // A non-"200" code or an empty data list leaves every label at its
                            // layout default.
                            if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                                OrderDetailes_Bean.DataBean dataBean = entity.getData().get(0);
                                //是否要开发票
                                if (ObjectUtils.equals(dataBean.getInvoiceTitle(), null)) {
                                    layout.setVisibility(View.GONE);
                                } else {
                                    // String.valueOf turns the invoice values into text whatever
                                    // type the bean returns.
                                    ControlUtil.setControlText(bill_type, String.valueOf(dataBean.getInvoiceType()));
                                    ControlUtil.setControlText(bill_head, String.valueOf(dataBean.getInvoiceTitle()));
                                    ControlUtil.setControlText(content, "");
                                    ControlUtil.setControlText(number, String.valueOf(dataBean.getMember_invoicecol()));
                                    layout.setVisibility(View.VISIBLE);
                                }
//                                设置订单编号
                                ControlUtil.setControlText(orderId, dataBean.getOrderId());
//                                订单创建时间
                                ControlUtil.setControlText(time, dataBean.getOrderStartTime());
//                                支付方式
                                if (ObjectUtils.equals(dataBean.getPayType(), 1)) {
                                    ControlUtil.setControlText(pay_type, "微信");
                                } else if (ObjectUtils.equals(dataBean.getPayType(), 2)) {
                                    ControlUtil.setControlText(pay_type, "支付宝");
                                } else if (ObjectUtils.equals(dataBean.getPayType(), 3)) {
                                    ControlUtil.setControlText(pay_type, "余额支付");
                                }
//                                物流信息
                                if (ObjectUtils.isNotEmpty(dataBean.getLogisticscompanyName()) && !ObjectUtils.equals(dataBean.getLogisticscompanyName(), null)) {
                                    transPort_type.setText(String.valueOf(dataBean.getLogisticscompanyName()));
                                } else {
                                    transport_style.setVisibility(View.GONE);
                                }

                                //收货人
                                ControlUtil.setControlText(name, dataBean.getConsignee_fullname());
                                //手机号
                                ControlUtil.setControlText(phone, dataBean.getConsignee_mobile());
                                //地址
                                ControlUtil.setControlText(address, dataBean.getConsignee_address());
                                //商品总金额
                                ControlUtil.setControlText(total_price, "¥" + String.valueOf(dataBean.getOrderSellerPrice()));
                                //运费
                                ControlUtil.setControlText(yunfei, "¥" + String.valueOf(dataBean.getFreightPrice()));
                                //实际支付金额
                                ControlUtil.setControlText(actual_price, "¥" + String.valueOf(dataBean.getOrderPayment()));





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

    @OnClick({R.id.help_you_find_back, R.id.order_detailes_bill, R.id.order_detailes_tuihuo, R.id.search_page_back})
    public void onViewClicked(View view) {
        // help_you_find_back and search_page_back both just finish the activity.
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;



            case R.id.order_detailes_tuihuo:
                // RefundMoney is started with no extras, so this screen passes it neither the
                // order id nor the member id.
                startActivity(new Intent(OrderDetailes.this, RefundMoney.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, and cancelling the tag then stops the details request
        // from delivering a callback to those cleared views.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

}
