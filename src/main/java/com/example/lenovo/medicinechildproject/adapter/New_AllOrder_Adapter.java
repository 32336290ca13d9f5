/*
 * Binds each order in the order list to a row, choosing the status label and up to four action
 * buttons from the numeric order state, and nesting a child list of the order's products. Payment
 * is handled here: WeChat Pay and Alipay requests go through the shared affirm_payment endpoint,
 * and balance payment goes through the same endpoint. Logistics lookups are also made here, and
 * the result opens one of two tracking screens. Cancelling, reminding, confirming receipt,
 * deleting, buying again and payment completion are passed to the host through the BanlanceFinsh
 * callback, which must be set before any button is tapped because it is called without a null
 * check. The Alipay result comes back from a worker thread through mHandler.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.EvaulateList;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.SwitchTransPort;
import com.example.lenovo.medicinechildproject.activity.TransPort;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.dialog.PayPopwindow;
import com.example.lenovo.medicinechildproject.dialog.RemindDialog;
import com.example.lenovo.medicinechildproject.popwindow.CustomPopWindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全部订单的adapter
 */
public class New_AllOrder_Adapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {

    /**
     * Account balance passed in at construction; each time the pay button is tapped it is compared
     * with the order's payment to decide whether balance payment is offered.
     */
    private double surplus_banlance;
    /**
     * Host callback that receives every action this adapter does not finish itself, such as
     * cancel, remind, confirm receipt, delete, buy again and payment completion.
     */
    private BanlanceFinsh banlanceFinsh;
    /**
     * Message code that the Alipay worker thread puts on msg.what so that handleMessage reads
     * msg.obj as the payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The two values of balance_show that are handed to PayPopwindow, telling it whether the
     * balance option should be offered.
     */
    private static final int SHOW = 111;
    private static final int HIDE = 222;
    /**
     * Recomputed on every tap of the pay button before PayPopwindow is built, so its starting
     * value only matters if PayPopwindow is created some other way.
     */
    private int balance_show = SHOW;
    /**
     * The popup fields below are shared by all rows, so only one "more" popup is tracked at a
     * time, and the delete dialog closes whichever popup these fields currently hold.
     */
    private View popview;
    private CustomPopWindow mcustomPopWindow;
    private List<String> popdata;
    private Order_Small_PopAdapter pop_adapter;

    /**
     * The balance given here is used for every row; changing it afterwards requires a new adapter,
     * because this class has no method that updates it.
     */
    public New_AllOrder_Adapter(int layoutResId, List<OrderBean.DataBean> data, double surplus_banlance) {
        super(layoutResId, data);
        this.surplus_banlance = surplus_banlance;
    }

    /**
     * Must be called before the list is shown, because every button listener calls banlanceFinsh
     * directly.
     */
    public void setBanlanceFinsh(BanlanceFinsh banlanceFinsh) {
        this.banlanceFinsh = banlanceFinsh;
    }

    /**
     * Runs for each row that is bound, including reused row views, so each state branch sets the
     * visibility of all four buttons and the status text. If the order state matches none of 0,
     * 10, 11, 20, 30, 40, 50 or 60, no branch runs and the row keeps the label and buttons left
     * over from the row last shown in that view. The product list and the total price below are
     * set for every state.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        helper.setText(R.id.all_order_shopName, item.getShop_name());
        // State 0 (awaiting payment) shows only "cancel order" on btn2 and "pay now" on btn3.
        if (ObjectUtils.equals(item.getOrderState(), 0)) {
            helper.setText(R.id.all_order_state, "待付款");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setText("取消订单");
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NromalDialog reports true for the confirm button ("确定") and false for
                    // cancel; the dialog is dismissed in both cases, and only confirm reaches the
                    // host.
                    new NromalDialog(mContext, R.style.dialog, "是否取消该订单", "取消", "确定", new NromalDialog.NormalClick() {
                        @Override
                        public void click(Dialog dialog, boolean click) {
                            if (click) {
                                dialog.dismiss();
                                // The position is read when the user taps, not when the row is
                                // bound, so the host gets the row's current place even if items
                                // above it have since been removed.
                                banlanceFinsh.cancleorder(helper.getLayoutPosition(), item.getOrderInfo_id());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            });
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("立即支付");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with a balance of 50.0 and an order payment of 80.0, balance_show
                    // becomes HIDE; with a payment of 50.0 it stays SHOW, because equal amounts
                    // count as enough.
                    if (surplus_banlance < item.getOrderPayment()) {
                        balance_show = HIDE;
                    } else {
                        balance_show = SHOW;
                    }
                    new PayPopwindow(mContext, item.getOrderPayment(), surplus_banlance, balance_show, new PayPopwindow.OnClickListener() {
                        @Override
                        public void onPayclick(int payType) {
                            // PayPopwindow reports 1 for WeChat Pay, 2 for Alipay and 3 for
                            // balance payment; any other value does nothing.
                            switch (payType) {
                                case 1://微信支付
                                    requestWXpay(helper.getLayoutPosition(), item);
                                    break;
                                case 2://支付宝支付
                                    alipay(item);
                                    break;
                                case 3://余额支付
                                    // Balance is checked again here, so a balance choice made
                                    // while the balance is short shows a toast and no payment
                                    // request is sent.
                                    if (surplus_banlance >= item.getOrderPayment()) {
                                        banlancePay(item);
                                    } else {
                                        ToastUtils.showShort("余额不足,请选择其他支付方式");
                                    }
                                    break;
                            }
                        }
                    }).show();
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 10)) {
            // State 10 (awaiting shipment) shows only the "remind shipment" button, which passes
            // the order id to the host after the user confirms in RemindDialog.
            helper.setText(R.id.all_order_state, "待发货");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("提醒发货");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new RemindDialog(mContext, new RemindDialog.ReMindonclick() {
                        @Override
                        public void onitemclick(Dialog dialog) {
                            dialog.dismiss();
                            banlanceFinsh.remindtakeover(item.getOrderInfo_id());
                        }
                    }).show();
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 20)) {
            // State 20 (awaiting receipt) offers "view logistics" on btn1 and "confirm receipt" on
            // btn3; btn0 and btn2 are hidden.
            helper.setText(R.id.all_order_state, "待收货");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("查看物流");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request tag is the click listener itself, not the adapter, so cancelling
                    // requests by the adapter tag does not reach this call.
                    OkGo.<String>post("http://api.medshop.example:807/order/?op=check_the_logistics").tag(this)
                            .params("order_id", item.getOrderInfo_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only when CheckUtils accepts the response is the body
                                    // parsed; otherwise CheckUtils is given the error message to
                                    // use.
                                    if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                        TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(transBean.getCode(), "200") && ObjectUtils.isNotEmpty(transBean.getData())) {
                                            // The number of logistics entries decides the screen:
                                            // one opens TransPort, two opens SwitchTransPort, and
                                            // three or more do nothing. Both screens receive the
                                            // consignee address and the order id.
                                            if (ObjectUtils.equals(transBean.getData().size(), 1)) {
                                                Intent transprot = new Intent(mContext, TransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            } else if (ObjectUtils.equals(transBean.getData().size(), 2)) {
                                                Intent transprot = new Intent(mContext, SwitchTransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            }
                                        } else {
                                            // Reached when the code is not "200" or the data list
                                            // is empty; this wording is used for state 20, while
                                            // states 30 and 11 use their own messages.
                                            ToastUtils.showShort("暂未查看快递单号");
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
            });
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("确认收货");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming receipt goes straight to the host with the order id and shows no
                    // confirmation dialog here.
                    banlanceFinsh.querytakeover(item.getOrderInfo_id());
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 30)) {
            // State 30 (awaiting review) shows all four buttons: "more" (a popup with delete),
            // "buy again", "view logistics" and "comment now".
            helper.setText(R.id.all_order_state, "待评价");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.VISIBLE);
            btn0.setText("更多");
            btn0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup view is inflated on each tap. initPopview dismisses the popup
                    // from any earlier tap before mcustomPopWindow is replaced with the new one.
                    popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_layout, null);
                    initPopview(popview, item.getOrderInfo_id());
                    mcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(popview)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create();
                    // Anchored under the "more" button, shifted 50 px left and 10 px down.
                    mcustomPopWindow.showAsDropDown(btn0, -50, 10);
                }
            });
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("再次购买");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host receives only the order id and decides how to rebuild the cart.
                    banlanceFinsh.againBuy(item.getOrderInfo_id());
                }
            });
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("查看物流");
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same lookup and size routing as in state 20, with a different message when
                    // there is no result.
                    OkGo.<String>post("http://api.medshop.example:807/order/?op=check_the_logistics").tag(this)
                            .params("order_id", item.getOrderInfo_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                        TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(transBean.getCode(), "200") && ObjectUtils.isNotEmpty(transBean.getData())) {
                                            if (ObjectUtils.equals(transBean.getData().size(), 1) && ObjectUtils.equals(transBean.getCode(), "200")) {
                                                Intent transprot = new Intent(mContext, TransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            } else if (ObjectUtils.equals(transBean.getData().size(), 2) && ObjectUtils.equals(transBean.getCode(), "200")) {
                                                Intent transprot = new Intent(mContext, SwitchTransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            }
                                        } else {
                                            ToastUtils.showShort("查询无结果，请隔段时间再查");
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
            });
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("立即评论");
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An order with exactly one product opens InstanceEvaulate and passes that
                    // product's fields, with the size set to 1. Any other count, including an
                    // empty product list, opens EvaulateList, which receives only the order id.
                    if (item.getProduct().size() == 1) {
                        Intent evaulatelist = new Intent(mContext, InstanceEvaulate.class);
                        evaulatelist.putExtra("evaulate_list_orderid", item.getProduct().get(0).getPro_id());
                        evaulatelist.putExtra("evaulate_list_shopId", item.getProduct().get(0).getShop_ID());
                        evaulatelist.putExtra("evaulate_list_pic", item.getProduct().get(0).getPro_pic());
                        evaulatelist.putExtra("evaulate_list_goodsID", item.getProduct().get(0).get_id());
                        evaulatelist.putExtra("evaulate_list_neworder", item.getProduct().get(0).getOrderInfo_id());
                        evaulatelist.putExtra("evaulate_list_size", 1);
                        mContext.startActivity(evaulatelist);
                    } else {
                        Intent evaulatelist = new Intent(mContext, EvaulateList.class);
                        evaulatelist.putExtra("evaulatelist", item.getOrderInfo_id());
                        mContext.startActivity(evaulatelist);
                    }
                }
            });
        } else if (ObjectUtils.equals(item.getOrderState(), 40)) {
            // State 40 (completed) shows the label and hides all buttons.
            helper.setText(R.id.all_order_state, "交易完成");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 50)) {
            // State 50 clears the status text and hides all buttons.
            helper.setText(R.id.all_order_state, "");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 60)) {
            // State 60 (cancelled) shows the label and hides all buttons.
            helper.setText(R.id.all_order_state, "交易已取消");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        } else if (ObjectUtils.equals(item.getOrderState(), 11)) {
            // State 11 (partly shipped) offers only "view logistics"; an empty or non-200 reply is
            // reported as not yet shipped.
            helper.setText(R.id.all_order_state, "部分发货");
            TextView btn0 = helper.getView(R.id.all_order_btn0);
            btn0.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.all_order_btn2);
            btn2.setVisibility(View.GONE);
            TextView btn1 = helper.getView(R.id.all_order_btn1);
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("查看物流");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<String>post("http://api.medshop.example:807/order/?op=check_the_logistics").tag(this)
                            .params("order_id", item.getOrderInfo_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                                        TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                                        if (ObjectUtils.equals(transBean.getCode(), "200") && ObjectUtils.isNotEmpty(transBean.getData())) {
                                            if (ObjectUtils.equals(transBean.getData().size(), 1)) {
                                                Intent transprot = new Intent(mContext, TransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            } else if (ObjectUtils.equals(transBean.getData().size(), 2)) {
                                                Intent transprot = new Intent(mContext, SwitchTransPort.class);
                                                transprot.putExtra("logisticsaddress", item.getConsignee_address());
                                                transprot.putExtra("transportOrderID", item.getOrderInfo_id());
                                                mContext.startActivity(transprot);
                                            }
                                        } else {
                                            ToastUtils.showShort("您的订单暂未发货");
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
            });
            TextView btn3 = helper.getView(R.id.all_order_btn3);
            btn3.setVisibility(View.GONE);
        }

        // A new child adapter is built on each bind, so the nested list always shows this order's
        // products even when the row view is reused.
        RecyclerView recyclerView = helper.getView(R.id.order_child_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own; the outer
        // list does all the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        OrderChild_Adapter child_adapter = new OrderChild_Adapter(R.layout.order_child_item, item.getProduct());
        recyclerView.setAdapter(child_adapter);
        // Tapping any product row opens the details of the whole order, not of that product.
        child_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent orderDetailes = new Intent(mContext, OrderDetailes.class);
                orderDetailes.putExtra("orderinfo_id", item.getOrderInfo_id());
                mContext.startActivity(orderDetailes);
            }
        });
        // String.valueOf on a double keeps the decimal form, so 80.5 shows as "¥80.5" and 80 shows
        // as "¥80.0".
        helper.setText(R.id.all_order_total_price, "¥" + String.valueOf(item.getOrderPayment()));
    }

    /**
     * Asks the server to prepare a WeChat payment (payType "1") and sends the returned fields to
     * the WeChat SDK as a PayReq. The payment outcome is not handled in this class.
     */
    private void requestWXpay(int layoutPosition, OrderBean.DataBean item) {
        OkGo.<String>post("http://api.medshop.example:807/order/?op=affirm_payment").tag(this)
                .params("order_id", item.getOrderInfo_id())
                .params("payType", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Order_WX_Pay_Bean wxPayBean = GsonUitl.GsonToBean(response.body(), Order_WX_Pay_Bean.class);
                            // Guards against a body that cannot be parsed or has no data before
                            // any field is read.
                            if (wxPayBean == null || wxPayBean.getData() == null) {
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                return;
                            }
                            // The app id comes from the server response and is used both to create
                            // and to register the API object before the request is sent.
                            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxPayBean.getData().getAppid(), true);
                            api.registerApp(wxPayBean.getData().getAppid());
                            PayReq request = new PayReq();
                            request.appId = wxPayBean.getData().getAppid();
                            request.partnerId = wxPayBean.getData().getMch_id();
                            request.prepayId = wxPayBean.getData().getPrepay_id();
                            // The package field is fixed for app payments and is not taken from
                            // the response.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wxPayBean.getData().getNonce_str();
                            // The timestamp is converted to a string because PayReq holds it as a
                            // string.
                            request.timeStamp = String.valueOf(wxPayBean.getData().getTimestamp());
                            request.sign = wxPayBean.getData().getSign();
                            api.sendReq(request);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });

    }

    /**
     * Requests Alipay order info (payType "2"), runs the blocking payV2 call on a new thread, and
     * posts the result map to mHandler for handling on the handler's thread.
     */
    private void alipay(OrderBean.DataBean item) {
        //请求后台获取需要支付的信息
        OkGo.<String>post("http://api.medshop.example:807/order/?op=affirm_payment").tag(this)
                .params("order_id", item.getOrderInfo_id())
                .params("payType", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            LogUtils.a(response.body());
                            ApliayBean apliayBean = GsonUitl.GsonToBean(response.body(), ApliayBean.class);
                            List<ApliayBean.DataBean> data = apliayBean.getData();
                            // If the data list is empty, nothing further happens and the user sees
                            // no message.
                            if (ObjectUtils.isNotEmpty(apliayBean.getData())) {
                                final String orderInfo = data.get(0).getBiz_content();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // PayTask needs an Activity, so this adapter must be built
                                        // with an Activity context, or the cast throws
                                        // ClassCastException.
                                        PayTask alipay = new PayTask((Activity) mContext);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        LogUtils.a(result);

                                        // The result goes through the handler because a toast and
                                        // the host callback cannot run on this worker thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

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

    /**
     * Created with no Looper argument, so the handler runs on the thread that constructs the
     * adapter, normally the main thread, and that is where the toasts and alipayFinsh run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only "9000" counts as paid and tells the host; "8000" and "6004" show a
                    // "confirming" toast without a callback, and any other status shows failure.
                    if (payResult.getResultStatus().equals("9000")) {
                        Toast.makeText(mContext,
                                "支付成功", Toast.LENGTH_SHORT).show();
                        banlanceFinsh.alipayFinsh();
                    } else if (payResult.getResultStatus().equals("8000") || payResult.getResultStatus().equals("6004")) {
                        Toast.makeText(mContext,
                                "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext,
                                "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Nothing in this class sends SDK_AUTH_FLAG; if such a message arrives, its status
                // and result are only logged.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.e("", "handleMessage: " + payResult.getResultStatus());
                    Log.e("", "handleMessage: " + payResult.getResult());
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Pays from the account balance (payType "3") and sends the member_id stored in the default
     * SPUtils store. On code "200" the host is told through banlanceFinsh(); any other code shows
     * the server's message.
     */
    private void banlancePay(OrderBean.DataBean item) {
        OkGo.<String>post("http://api.medshop.example:807/order/?op=affirm_payment").tag(this)
                .params("order_id", item.getOrderInfo_id())
                .params("payType", "3")
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                banlanceFinsh.banlanceFinsh();
                            } else {
                                ToastUtils.showShort(bindEntity.getResultMemsage());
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

    /**
     * Builds the "more" popup's list with a single "delete order" entry and wires it to a confirm
     * dialog for deleteOrderId.
     */
    private void initPopview(View popview, final int deleteOrderId) {
        // Closes the popup left open from an earlier tap on any row, because mcustomPopWindow
        // still points to it at this moment.
        if (mcustomPopWindow != null) {
            mcustomPopWindow.dissmiss();
        }
        final RecyclerView pop_recycleview = popview.findViewById(R.id.pop_recycleview);
        pop_recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        pop_recycleview.setHasFixedSize(true);
        // The list and adapter are rebuilt on each call and replace the shared fields, so a popup
        // left open from an earlier call is not updated by a later one.
        popdata = new ArrayList<>();
        popdata.add("删除订单");
        pop_adapter = new Order_Small_PopAdapter(mContext, popdata);
        pop_recycleview.setAdapter(pop_adapter);
        pop_adapter.setOrderItemClick(new Order_Small_PopAdapter.OrderItemClick() {
            @Override
            public void onitemclick(int position) {
                // Position 0 is the only entry, "delete order"; other positions are ignored.
                switch (position) {
                    case 0:
                        new NromalDialog(mContext, R.style.dialog, "是否删除该订单", "取消", "确定", new NromalDialog.NormalClick() {
                            @Override
                            public void click(Dialog dialog, boolean click) {
                                // Confirm and cancel both close the dialog and the popup; only
                                // confirm passes the order id to the host for deletion.
                                if (click) {
                                    banlanceFinsh.deleteorder(deleteOrderId);
                                    dialog.dismiss();
                                    mcustomPopWindow.dissmiss();
                                } else {
                                    dialog.dismiss();
                                    mcustomPopWindow.dissmiss();
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * Implemented by the host screen; every method receives an order id, except the two
     * payment-finished signals, which take no argument.
     */
    public interface BanlanceFinsh {
        void remindtakeover(int id);

        void banlanceFinsh();

        void alipayFinsh();

        void querytakeover(int id);

        void deleteorder(int id);

        void againBuy(int id);

        /**
         * Receives both the row's current position and the order id, so the host can remove that
         * row after the order is cancelled.
         */
        void cancleorder(int layoutPosition, int id);
    }
}
