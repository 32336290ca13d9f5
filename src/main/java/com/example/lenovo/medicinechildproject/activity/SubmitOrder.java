/*
 * Shows a settlement page for one shop's cart items, lets the user pick an invoice header and a
 * delivery address, then creates the order and pays by WeChat, Alipay or account balance. onCreate
 * reads the shop id and cart id from the Intent, then fires two independent requests: initview →
 * OrderData loads the settlement into submitEntity, and Checkbanlance loads the balance into
 * surplus_banlance. Pressing the pay bar opens PayPopwindow, whose choice calls wxPay, alipay or
 * banlancePay. Each of these posts create_order_info with a different payType. The address id and
 * invoice id travel between screens and requests through the SPUtils keys submit_addressId and
 * bill_messageID.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopCar_SubmitOrder_Adapter;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.bean.SubmitEntity;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.example.lenovo.medicinechildproject.dialog.PayPopwindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

/**
 * 功能：提交订单  支持微信支付、支付宝支付、余额支付
 */

public class SubmitOrder extends AppCompatActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of these fields may be touched
     * before that call or after onDestroy unbinds them.
     */
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.submitOrder_address_layout)
    RelativeLayout address_layout;
    @BindView(R.id.shopcar_submit_RV)
    RecyclerView recyclerView;
    @BindView(R.id.submit_need_receipt)
    RelativeLayout submitNeedReceipt;
    @BindView(R.id.bill_message)
    TextView bill_message;
    @BindView(R.id.submit_bottom_text)
    TextView submitBottomText;
    /**
     * Displays the payable amount. The click that opens payment is bound to submit_bottom_pay, not
     * to this text.
     */
    @BindView(R.id.submit_pay_price)
    TextView go_pay;
    @BindView(R.id.submitOrder_address)
    TextView address;
    @BindView(R.id.submitOrder_nameAndphone)
    TextView address_name;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    @BindView(R.id.submit_physical_type)
    TextView submitPhysicalType;
    @BindView(R.id.shopcar_order_shopName)
    TextView shopName;
    @BindView(R.id.shopcar_order_transportMoney)
    TextView transport_money;
    @BindView(R.id.shopcar_order_transport_youhui)
    TextView full_youhui;
    @BindView(R.id.shopcar_order_have_money)
    TextView shopcarOrderHaveMoney;
    @BindView(R.id.submit_youhui_price)
    TextView have_youhui;
    @BindView(R.id.shopcar_order_small_price)
    TextView small_price;
    @BindView(R.id.submit_order_lines)
    TextView submitOrderLines;
    @BindView(R.id.submit_order_toplayout)
    LinearLayout submitOrderToplayout;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.submit_bottom)
    RelativeLayout submitBottom;
    @BindView(R.id.submit_bottom_pay)
    LinearLayout submitBottomPay;

    /**
     * Kept so onDestroy can release the ButterKnife view bindings.
     */
    private Unbinder bind;
    private double surplus_banlance; //余额的值
    /**
     * Last parsed balance response. Only its first data entry is read into surplus_banlance.
     */
    private SurplusBanlanceBean bean; //余额

    /**
     * Created only when the settlement response has a non-empty product list.
     */
    private ShopCar_SubmitOrder_Adapter adapter;
    /**
     * Settlement data from OrderData. It stays null until that request succeeds, and the pay click
     * checks for that before using it.
     */
    private SubmitEntity submitEntity;

    /**
     * Shop and cart ids from the launching Intent. They are sent unchanged with the settlement
     * request and all three order-creation requests; the shop id defaults to 0 when the extra is
     * missing.
     */
    private int submit_order_shopId;
    private String submit_order_carId;
    /**
     * Starts as SHOW and is recomputed by Moneycompare. It is passed to PayPopwindow to decide
     * whether the balance option is offered.
     */
    private int balance_show = SHOW;   //控制余额弹出窗口  余额支付按钮是否可以点击
    private static final int SHOW = 111;
    private static final int HIDE = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is attached, so this stays ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);// 去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_order);
        bind = ButterKnife.bind(this);
        this.titleName.setText("提交订单");
        // Both extras must be present on the launching Intent. The cart id is a String and becomes
        // null if it is absent.
        submit_order_shopId = getIntent().getIntExtra("submit_order_shopId", 0);
        submit_order_carId = getIntent().getStringExtra("submit_order_carId");
        initview();
        // Runs in parallel with the settlement request started by initview. Either response may
        // arrive first.
        Checkbanlance();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sets balance_show by comparing the balance with the first settlement entry's discount price.
     * It needs submitEntity with non-empty data. Example: balance 50.0 and price 49.9 gives SHOW,
     * an equal balance also gives SHOW, and a balance of 30.0 gives HIDE.
     */
    private void Moneycompare() {
        // If the balance request has not finished yet, surplus_banlance is still 0.0, so any price
        // above zero gives HIDE.
        if (surplus_banlance >= submitEntity.getData().get(0).getDiscount_price()) {
            //余额可以点击
            balance_show = SHOW;
        } else {
            //余额不可以点击
            balance_show = HIDE;
        }
    }


    /**
     * Loads the settlement for this member, shop and cart, and fills the page from the first data
     * entry.
     */
    private void OrderData() {
        OkGo.<String>post("http://api1.medicine.example:807/order/?op=account_settlement")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("shop_id", submit_order_shopId)
                .params("car_id", submit_order_carId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a code of "200" with non-empty data is handled. An address id other
                        // than 0 fills the page, and an id of 0 sends the user to add an address.
                        // Any other response is ignored without a message.
                        submitEntity = GsonUitl.GsonToBean(response.body(), SubmitEntity.class);

                        //该用户有地址的情况  //判断地址的id是否为0  为0的话跳转那个专门的activity去添加
                        if (ObjectUtils.equals(submitEntity.getCode(), "200") && ObjectUtils.isNotEmpty(submitEntity.getData()) && !ObjectUtils.equals(submitEntity.getData().get(0).getAddress().get_id(), 0)) {
                            ControlUtil.setControlText(address, submitEntity.getData().get(0).getAddress().getAddress());
                            // Name and mobile share one text view, separated by a fixed run of
                            // spaces.
                            ControlUtil.setControlText(address_name, submitEntity.getData().get(0).getAddress().getFullname() + "              " + submitEntity.getData().get(0).getAddress().getMobile());
                            ControlUtil.setControlText(physicalTime, "约 " + submitEntity.getData().get(0).getAddress().getTime() + "  送达");
                            // Stores the server's default address id. The three create_order_info
                            // requests send it, and a selection returned from SubmitAddress
                            // overwrites it.
                            SPUtils.getInstance().put("submit_addressId", submitEntity.getData().get(0).getAddress().get_id());
                            //商铺名称
                            ControlUtil.setControlText(shopName, submitEntity.getData().get(0).getShop_name());
                            //运费
                            ControlUtil.setControlText(transport_money, "¥" + String.valueOf(submitEntity.getData().get(0).getSet_express()));
                            //满减
                            ControlUtil.setControlText(full_youhui, "-¥" + String.valueOf(submitEntity.getData().get(0).getHave_discount()));
                            //优惠
                            ControlUtil.setControlText(have_youhui, "¥" + String.valueOf(submitEntity.getData().get(0).getHave_discount()));
                            //商品价格
                            ControlUtil.setControlText(small_price, "¥" + String.valueOf(submitEntity.getData().get(0).getDiscount_price()));

                            // The pay bar shows the same discount price as the goods subtotal. The
                            // popup and the balance check compare against this value too.
                            ControlUtil.setControlText(go_pay, "¥" + String.valueOf(submitEntity.getData().get(0).getDiscount_price()));


                            // With an empty product list no adapter is set and the list stays
                            // blank.
                            if (ObjectUtils.isNotEmpty(submitEntity.getData().get(0).getProduct())) {
                                adapter = new ShopCar_SubmitOrder_Adapter(SubmitOrder.this, submitEntity.getData().get(0).getProduct());
                                recyclerView.setAdapter(adapter);
                            }
                            //调取方法 传输价格  更改状态
                            Moneycompare();
                        } else if (ObjectUtils.equals(submitEntity.getCode(), "200") && ObjectUtils.isNotEmpty(submitEntity.getData()) && ObjectUtils.equals(submitEntity.getData().get(0).getAddress().get_id(), 0)) {
                            //该用户没有地址的情况
                            finish();
                            startActivity(new Intent(SubmitOrder.this, AddAddress.class));


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request-level failures only show a toast. The page keeps its empty views
                        // and submitEntity stays null.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Configures the product list before OrderData may attach an adapter to it.
     */
    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(SubmitOrder.this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on item changes.
        recyclerView.setHasFixedSize(true);
        // Keeps the list out of nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        OrderData();
    }


    /**
     * Routes clicks for the two back views, the invoice row, the address row and the pay bar.
     */
    @OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.submit_need_receipt, R.id.submitOrder_address_layout, R.id.submit_bottom_pay})
    public void onViewClicked(View view) {
        // This local Intent shadows the address TextView field for the rest of this method.
        Intent address;
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.search_page_back:
                finish();
                break;
            case R.id.submit_need_receipt:
                //是否需要发票  选择发票抬头
                Intent intent = new Intent(SubmitOrder.this, EditReceipt.class);
                // Request code 3 is matched in onActivityResult to read the chosen invoice header.
                startActivityForResult(intent, 3);
                break;
            case R.id.submitOrder_address_layout:
                address = new Intent(SubmitOrder.this, SubmitAddress.class);
                // Request code 4 is matched in onActivityResult to read the chosen address.
                startActivityForResult(address, 4);
                break;
            case R.id.submit_bottom_pay:
                //点击结算弹出popwindow框
                if (submitEntity == null || ObjectUtils.isEmpty(submitEntity.getData())) {
                    // Guards against pressing pay before the settlement arrives or after it
                    // failed, since the popup needs the first data entry.
                    ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    break;
                }
                // Recomputed at click time because the balance may have arrived after OrderData
                // last ran Moneycompare.
                Moneycompare();
                // The popup receives the amount, the current balance and the SHOW/HIDE flag. It
                // reports the chosen method back as payType.
                new PayPopwindow(SubmitOrder.this, submitEntity.getData().get(0).getDiscount_price(), surplus_banlance, balance_show, new PayPopwindow.OnClickListener() {
                    @Override
                    public void onPayclick(int payType) {
                        switch (payType) {
                            //1 微信支付 2 支付宝支付 3 余额支付
                            case 1:
                                wxPay();
                                break;
                            case 2:
                                alipay();
                                break;
                            case 3:
                                // Balance is checked again before paying, so a balance below the
                                // price ignores the choice without a message. An equal balance
                                // passes.
                                if (surplus_banlance >= submitEntity.getData().get(0).getDiscount_price()) {
                                    //余额支付按钮是否可以点击
                                    banlancePay();
                                }
                                break;
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    /**
     * message.what values read by mHandler. The Alipay worker thread posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 功能：调用sdk自己的支付接口
     * 拿到返回的支付信息，开线程进行支付
     */
    private void alipay() {
        // Creates the order with payType "2" and the stored address and invoice ids, then starts
        // Alipay with the returned order string.
        OkGo.<String>post("http://api1.medicine.example:807/order/?op=create_order_info")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("payType", "2")
                .params("shop_id", submit_order_shopId)
                .params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
                .params("car_id", submit_order_carId)
                .params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Continues only when CheckUtils.responseCheck accepts the response.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ApliayBean apliayBean = GsonUitl.GsonToBean(response.body(), ApliayBean.class);
                            // Empty data returns silently, with no toast and no payment started.
                            if (!ObjectUtils.isNotEmpty(apliayBean.getData())) {
                                return;
                            }
                            // The first data entry's biz_content is passed unchanged to the Alipay
                            // SDK as the order info.
                            final String orderInfo = apliayBean.getData().get(0).getBiz_content();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(SubmitOrder.this);
                                    // payV2 blocks until the Alipay flow returns, which is why
                                    // this runs on the worker thread started below. The result
                                    // comes back as a map.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    LogUtils.a(result);
                                    // The result cannot touch views from this thread, so it is
                                    // posted to mHandler.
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    /**
     * @功能: 异步处理支付宝返回的数据
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // mHandler is created during construction on the main thread, so messages posted from the
        // pay thread are handled on the main thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map built by payV2 is wrapped so its status can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(SubmitOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Every status branch opens AllOrder and closes this page. The branches
                        // differ only in the toast shown.
                        startActivity(new Intent(SubmitOrder.this, AllOrder.class));
                        finish();
                    } else if (resultStatus.equals("8000") || resultStatus.equals("6004")) {
                        // 支付结果确认中，最终结果需要依赖服务端的异步通知。
                        Toast.makeText(SubmitOrder.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SubmitOrder.this, AllOrder.class));
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(SubmitOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SubmitOrder.this, AllOrder.class));
                        finish();
                    }
                    break;
                }
                // Only logs the status and result; nothing on screen changes.
                case SDK_AUTH_FLAG: {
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
     * 余额支付
     */
    private void banlancePay() {
        // Same order-creation request as alipay but with payType "3". The server deducts the
        // balance, and no payment SDK is involved.
        OkGo.<String>post("http://api1.medicine.example:807/order/?op=create_order_info")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("payType", "3")
                .params("shop_id", submit_order_shopId)
                .params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
                .params("car_id", submit_order_carId)
                .params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // On "200" the server message is shown and the user moves to AllOrder.
                            // Otherwise the message is shown and the page stays open, so another
                            // method can be chosen.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                ToastUtils.showShort(bindEntity.getResultMemsage());
                                startActivity(new Intent(SubmitOrder.this, AllOrder.class));
                                finish();
                            } else {
                                ToastUtils.showShort(bindEntity.getResultMemsage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures leave the page open with only this toast.
                        ToastUtils.showShort("服务器出错啦~~");
                    }
                });
    }


    /**
     * 获取余额绝对数字  然后存储
     */
    private void Checkbanlance() {
        // Until this succeeds, surplus_banlance keeps its default 0.0, and Moneycompare treats the
        // balance as insufficient for any positive price.
        OkGo.<String>post("http://api1.medicine.example:807/order/?op=get_balance")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                            if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
                                //赋值余额
                                surplus_banlance = bean.getData().get(0).getBalance();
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


    /**
     * @功能: 微信支付的方法
     */
    private void wxPay() {
        //获取微信的相关信息
        OkGo.<String>post("http://api1.medicine.example:807/order/?op=create_order_info")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("payType", "1")
                .params("shop_id", submit_order_shopId)
                .params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
                .params("car_id", submit_order_carId)
                .params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
                .execute(new StringCallback() {
                    // Creates the order with payType "1". The response carries the fields needed
                    // to build a WeChat PayReq.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Order_WX_Pay_Bean wxPayBean = GsonUitl.GsonToBean(response.body(), Order_WX_Pay_Bean.class);
                            // A missing data object shows a toast and stops before any WeChat
                            // call.
                            if (wxPayBean.getData() == null) {
                                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                                return;
                            }
                            // The app id comes from the server response. The same id registers the
                            // API and is set on the request below.
                            final IWXAPI api = WXAPIFactory.createWXAPI(SubmitOrder.this, wxPayBean.getData().getAppid(), true);//第二个参数是指你应用在微信开放平台上的AppID
                            api.registerApp(wxPayBean.getData().getAppid());//将appid注册到微信

                            PayReq request = new PayReq();//封装参与微信支付的参数  然后通过request发送到微信

                            //后台接口返回的数据
                            request.appId = wxPayBean.getData().getAppid();
                            request.partnerId = wxPayBean.getData().getMch_id();
                            request.prepayId = wxPayBean.getData().getPrepay_id();
                            // Fixed package value sent unchanged with every request.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wxPayBean.getData().getNonce_str();
                            // The server timestamp is numeric and is converted to the String the
                            // PayReq field expects.
                            request.timeStamp = String.valueOf(wxPayBean.getData().getTimestamp());
                            request.sign = wxPayBean.getData().getSign();
                            api.sendReq(request);    //发送

                            // The page closes right after handing the request to WeChat, so the
                            // payment result is not observed here.
                            finish();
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
     * 返回操作  需要回显的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns change anything. A cancelled selection leaves the shown invoice
        // and address as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //是否需要发票  选择回来的数据
                case 3:
                    // Assumes the returned Intent carries extras. Missing extras would throw here.
                    String submit_head = data.getExtras().getString("submit_head");
                    String submit_id = data.getExtras().getString("submit_id");
                    ControlUtil.setControlText(bill_message, "商品明细(" + submit_head + ")");
                    // Stored for the invoice_id parameter of every later create_order_info
                    // request. onDestroy removes it.
                    SPUtils.getInstance().put("bill_messageID", submit_id);
                    break;
                //地址管理中 选择收货地址  回调回来的数据
                case 4:
                    String fromaddress_name = data.getExtras().getString("divername");
                    String address_phone = data.getExtras().getString("divernphone");
                    String address_detailes = data.getExtras().getString("diveraddress");
                    // The address id arrives as a String and is parsed before storing. A
                    // non-numeric value throws NumberFormatException.
                    String address_Id = data.getExtras().getString("diveraddress_Id");
                    //设置数据
                    ControlUtil.setControlText(address, address_detailes);
                    ControlUtil.setControlText(address_name, fromaddress_name + "              " + address_phone);
                    // Replaces the default address id stored by OrderData, so the next
                    // order-creation request uses this selection.
                    SPUtils.getInstance().put("submit_addressId", Integer.parseInt(address_Id));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the chosen invoice so a later order starts without one.
        SPUtils.getInstance().remove("bill_messageID");
        //解除绑定
        this.bind.unbind();
        //取消当前activity相关网络请求
        OkGo.getInstance().cancelTag(this);
    }
}
