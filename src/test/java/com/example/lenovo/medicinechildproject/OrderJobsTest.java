package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.activity.AllEvalute;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.EvaulateList;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.SwitchTransPort;
import com.example.lenovo.medicinechildproject.activity.TransPort;
import com.example.lenovo.medicinechildproject.adapter.New_AllOrder_Adapter;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 18-20: 我的订单 by state and the row actions, order detail and logistics, evaluation. Member 5 (data.json)
 * is the orders' member: 109 待发货 with an invoice, 110 待收货 one parcel, 111 待收货 no parcel yet, 112 待评价,
 * 113 待评价 three products in two parcels, 114 待评价; pending orders are made here through the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static final String API = "http://api.pharmacy.example:807/";
    private static final int ALL = 0, TO_PAY = 1, TO_SHIP = 2, TO_RECEIVE = 3, TO_EVALUATE = 4;

    @Before
    public void logIn() {
        SPUtils.getInstance().put("member_id", "5");
    }

    /** Job 18: 我的 -> 待付款 opens 我的订单 on that tab; 取消订单 there turns the order into 交易已取消 under 全部. */
    @Test
    public void pendingOrderIsCancelledFromMine() throws Exception {
        int order = newOrder(6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.wode));
        Ui.click(main.findViewById(R.id.mine_order_payment));
        AllOrder orders = started(main, AllOrder.class);
        assertEquals(TO_PAY, ((TabLayout) orders.findViewById(R.id.my_collection_tab)).getSelectedTabPosition());

        Ui.click(Ui.text(row(page(orders, TO_PAY), "双黄连口服液"), "取消订单"));
        answer("是否取消该订单", R.id.normal_dialog_right);
        assertEquals(60, state(order));
        assertNull(row(page(orders, TO_PAY), "双黄连口服液"));
        assertTrue(Ui.texts(row(tab(orders, ALL), "双黄连口服液")).contains("交易已取消"));
    }

    /** Paying a pending order by balance: the backend takes it from the balance and the order waits for shipping. */
    @Test
    public void pendingOrderIsPaidByBalance() throws Exception {
        int order = newOrder(14);
        double before = balance();
        AllOrder orders = open("1", TO_PAY);
        Ui.click(Ui.text(row(page(orders, TO_PAY), "红霉素软膏"), "立即支付"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(pay.getWindow().getDecorView()).contains("余额支付"));
        Ui.click(pay.findViewById(R.id.pay_pop_balance));

        assertEquals(10, state(order));
        assertEquals(before - 8.5, balance(), 0.001);
        assertNull(row(page(orders, TO_PAY), "红霉素软膏"));
        assertNotNull(row(tab(orders, TO_SHIP), "红霉素软膏"));
    }

    /** The balance check: with less balance than the order costs, the pay choice offers no 余额支付. */
    @Test
    public void shortBalanceOffersNoBalancePayment() throws Exception {
        int order = newOrder(37);
        AllOrder orders = open("1", TO_PAY);
        Ui.click(Ui.text(row(page(orders, TO_PAY), "欧姆龙电子血压计"), "立即支付"));
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.text(pay, "¥289.00"));
        assertFalse(Ui.texts(pay).contains("余额支付"));
        assertTrue(Ui.texts(pay).contains("微信支付"));
        assertEquals(0, state(order));
    }

    /** 待发货: 提醒发货 asks, and on 提醒发货 the backend is told (its log shows the request; no complaint shown). */
    @Test
    public void deliveryIsReminded() throws Exception {
        int before = requests("Remind_delivery");
        AllOrder orders = open("4", TO_SHIP);
        Ui.click(Ui.text(row(page(orders, TO_SHIP), "布洛芬缓释胶囊"), "提醒发货"));
        Dialog remind = ShadowDialog.getLatestDialog();
        Ui.click(remind.findViewById(R.id.remind_dialog_confirm));
        assertFalse(remind.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, requests("Remind_delivery"));
    }

    /** 待收货: 确认收货 -> "已确认收货成功"; the order leaves 待收货 and waits under 待评价. */
    @Test
    public void receiptIsConfirmed() throws Exception {
        AllOrder orders = open("2", TO_RECEIVE);
        Ui.click(Ui.text(row(page(orders, TO_RECEIVE), "云南白药气雾剂"), "确认收货"));
        assertEquals("已确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(30, state(110));
        assertNull(row(page(orders, TO_RECEIVE), "云南白药气雾剂"));
        assertTrue(Ui.texts(row(tab(orders, TO_EVALUATE), "云南白药气雾剂")).contains("立即评论"));
    }

    /** 待评价: 更多 -> 删除订单 -> 确定; the order is gone from the lists and from the backend's. */
    @Test
    public void finishedOrderIsDeleted() throws Exception {
        AllOrder orders = open("3", TO_EVALUATE);
        Ui.click(Ui.text(row(page(orders, TO_EVALUATE), "蒙脱石散"), "更多"));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(more.getContentView(), "删除订单"));
        answer("是否删除该订单", R.id.normal_dialog_right);
        assertNull(row(page(orders, TO_EVALUATE), "蒙脱石散"));
        assertFalse(Ui.backend(API + "order/?op=get_orderinfo&member_id=5").contains("\"orderInfo_id\":114,"));
    }

    /** 再次购买 puts the order's products back in the cart (each as many as ordered) and opens the cart. */
    @Test
    public void buyingAgainRefillsTheCart() throws Exception {
        int before = cartCount();
        AllOrder orders = open("3", TO_EVALUATE);
        Ui.click(Ui.text(row(page(orders, TO_EVALUATE), "维生素C片"), "再次购买"));
        assertEquals(ShopCar.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before + 4, cartCount());
    }

    /** Pull to refresh on 待付款 shows an order made since the list was loaded. */
    @Test
    public void pullToRefreshShowsNewOrders() throws Exception {
        AllOrder orders = open("1", TO_PAY);
        View page = page(orders, TO_PAY);
        newOrder(7);
        assertNull(row(page, "复方甘草片"));
        pullDown(page);
        assertNotNull(row(page, "复方甘草片"));
    }

    /** 全部 lists 20 orders a page; scrolling to the end loads the next page, down to the member's oldest order. */
    @Test
    public void scrollingToTheEndLoadsMore() throws Exception {
        while (orderCount() <= 20) {
            newOrder(9);
        }
        AllOrder orders = open(null, ALL);
        View all = tab(orders, ALL);
        RecyclerView list = all.findViewById(R.id.goods_collection_recyc);
        assertNotNull(row(all, "布洛芬缓释胶囊"));
        assertTrue(list.getAdapter().getItemCount() > 20);
    }

    /** Which buttons each order state shows, also on a row shown before for another state. */
    @Test
    public void rowButtonsFollowTheOrderState() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list, new LinearLayout.LayoutParams(-1, 20000));
        New_AllOrder_Adapter adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, orders(30, 30, 20, 30, 20, 30), 100);
        list.setAdapter(adapter);
        Ui.settle();
        adapter.setNewData(orders(0, 10, 20, 30, 40, 60));
        Ui.settle();
        String[] shown = {"待付款 取消订单 立即支付", "待发货 提醒发货", "待收货 查看物流 确认收货",
                "待评价 更多 再次购买 查看物流 立即评论", "交易完成", "交易已取消"};
        for (int i = 0; i < shown.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder texts = new StringBuilder(((TextView) row.findViewById(R.id.all_order_state)).getText());
            for (int button : new int[]{R.id.all_order_btn0, R.id.all_order_btn1, R.id.all_order_btn2, R.id.all_order_btn3}) {
                TextView b = row.findViewById(button);
                texts.append(b.getVisibility() == View.VISIBLE ? " " + b.getText() : "");
            }
            assertEquals(shown[i], texts.toString());
        }
    }

    /** 查看物流: one parcel opens TransPort with its trace, two open SwitchTransPort with a tab each, none a toast; 复制 copies the waybill number. */
    @Test
    public void logisticsOpenOneOrTwoParcels() throws Exception {
        AllOrder orders = open(null, ALL);
        View all = tab(orders, ALL);
        Ui.click(Ui.text(row(all, "云南白药气雾剂"), "查看物流"));
        TransPort parcel = started(orders, TransPort.class);
        String shown = Ui.texts(parcel);
        assertTrue(shown, shown.contains("顺丰速运\n") && shown.contains("SF50000110") && shown.contains("北京市-北京市-东城区 东直门南大街5号2单元301"));
        assertTrue(shown, shown.indexOf("【北京】快递员正在派件") < shown.indexOf("【北京】快件已揽收"));
        ClipboardManager clipboard = (ClipboardManager) parcel.getSystemService(Context.CLIPBOARD_SERVICE);
        Ui.click(parcel.findViewById(R.id.transport_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SF50000110", clipboard.getText().toString());

        Ui.click(Ui.text(row(all, "维生素C片"), "查看物流"));
        Activity parcels = started(orders, SwitchTransPort.class);
        TabLayout tabs = parcels.findViewById(R.id.transport_tablayout);
        assertEquals("中通快递", tabs.getTabAt(0).getText());
        assertEquals("圆通速递", tabs.getTabAt(1).getText());
        ViewPager pager = parcels.findViewById(R.id.viewPager);
        for (int i = 0; i < 2; i++) {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            String number = i == 0 ? "ZT5000000113" : "YT5000000113";
            assertTrue(Ui.texts(page), Ui.texts(page).contains(number) && Ui.texts(page).contains("【北京】已签收"));
            Ui.click(page.findViewById(R.id.transport_copy));
            assertEquals(number, clipboard.getText().toString());
        }

        Ui.click(Ui.text(row(all, "999感冒灵颗粒"), "查看物流"));
        assertEquals("暂未查看快递单号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    /** Job 19: a product row opens 订单详情 with the order's numbers, pay type, consignee, invoice and prices. */
    @Test
    public void orderDetailShowsTheOrder() throws Exception {
        AllOrder orders = open("4", TO_SHIP);
        Ui.click(((RecyclerView) row(page(orders, TO_SHIP), "布洛芬缓释胶囊").findViewById(R.id.order_child_rv)).getChildAt(0));
        String shown = Ui.texts(started(orders, OrderDetailes.class));
        for (String s : new String[]{"YT202405100009", "2024-05-10 10:00:00", "余额支付", "王晴", "13512340005",
                "北京市-北京市-东城区 东直门南大街5号2单元301", "北京晴天文化有限公司", "91110101MA00000005", "¥18.5", "¥5.0", "¥23.5"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
    }

    /** Job 20: 待评价 -> 立即评论, two stars for the shop, four for the goods and a text; the backend keeps both, the order is done, the product's comments show it. */
    @Test
    public void evaluationIsSavedAndShown() throws Exception {
        AllOrder orders = open("3", TO_EVALUATE);
        Ui.click(Ui.text(row(page(orders, TO_EVALUATE), "川贝枇杷膏"), "立即评论"));
        InstanceEvaulate screen = started(orders, InstanceEvaulate.class);
        Ui.click(((LinearLayout) screen.findViewById(R.id.taansport_servce_ratingbar)).getChildAt(1));
        Ui.click(((LinearLayout) screen.findViewById(R.id.describe_ratingbar)).getChildAt(3));
        assertEquals("好", ((TextView) screen.findViewById(R.id.instance_evaulate_lenve)).getText().toString());
        ((EditText) screen.findViewById(R.id.instance_evaulate_edit)).setText("止咳效果不错,味道也好");
        Ui.click(screen.findViewById(R.id.mine_feed_submit));
        assertEquals(AllOrder.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, state(112));

        Activity comments = Robolectric.buildActivity(AllEvalute.class, new Intent().putExtra("allevalute", 8)).setup().get();
        Ui.settle();
        View comment = (View) Ui.text(comments, "止咳效果不错,味道也好").getParent();
        assertEquals(4, ((RatingBar) comment.findViewById(R.id.comment_item_score)).getRating(), 0);
        JsonObject saved = json(Ui.backend(API + "comment/page/?op=get_comment&pro_id=8&currentPage=0")).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("止咳效果不错,味道也好", saved.get("content").getAsString());
        assertEquals(2, saved.get("score_shop").getAsInt());
    }

    /** An order of several products: 立即评论 lists them (晒单评价); 评价 on one opens its evaluation. */
    @Test
    public void severalProductsAreEvaluatedOneByOne() throws Exception {
        AllOrder orders = open("3", TO_EVALUATE);
        Ui.click(Ui.text(row(page(orders, TO_EVALUATE), "维生素C片"), "立即评论"));
        Activity products = started(orders, EvaulateList.class);
        RecyclerView rv = products.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        View mask = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Ui.texts(mask).contains("医用外科口罩"));
        Ui.click(mask.findViewById(R.id.evaulatelist_item_btn));
        Intent one = shadowOf(products).getNextStartedActivity();
        assertEquals(InstanceEvaulate.class.getName(), one.getComponent().getClassName());
        assertEquals(40, one.getIntExtra("evaulate_list_orderid", 0));
        assertEquals(113, one.getIntExtra("evaulate_list_neworder", 0));
        assertEquals(3, one.getIntExtra("evaulate_list_size", 0));
    }

    // ---------------------------------------------------------------- helpers

    /** A pending order of member 5 for the product (shop 1), made through the backend's cart and order ops. */
    private static int newOrder(int product) throws Exception {
        Ui.backend(API + "order/?op=add_car&member_id=5&shop_ID=1&number=1&pro_id=" + product);
        int car = 0;
        for (JsonElement shop : json(Ui.backend(API + "order/?op=get_car&member_id=5")).getAsJsonArray("data")) {
            for (JsonElement p : shop.getAsJsonObject().getAsJsonArray("product")) {
                if (p.getAsJsonObject().get("pro_id").getAsInt() == product) {
                    car = p.getAsJsonObject().get("car_id").getAsInt();
                }
            }
        }
        JsonObject made = json(Ui.backend(API + "order/?op=create_order_info&member_id=5&payType=1&car_id=" + car));
        return made.getAsJsonObject("data").get("orderInfo_id").getAsInt();
    }

    private static int state(int order) throws Exception {
        return json(Ui.backend(API + "order/?op=order_details&order_id=" + order)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("orderState").getAsInt();
    }

    private static double balance() throws Exception {
        return json(Ui.backend(API + "order/?op=get_balance&member_id=5")).getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsDouble();
    }

    private static int cartCount() throws Exception {
        return json(Ui.backend(API + "order/?op=car_shop_numbers&member_id=5")).getAsJsonArray("data").get(0).getAsJsonObject().get("number").getAsInt();
    }

    private static int orderCount() throws Exception {
        return json(Ui.backend(API + "order/?op=get_orderinfo&member_id=5")).get("rowcount").getAsInt();
    }

    /** How many requests for the op the backend has logged so far. */
    private static int requests(String op) throws Exception {
        String log = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getenv("STUB_SERVER_LOG"))), "UTF-8");
        return log.split("\\?op=" + op + " ", -1).length - 1;
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Orders in the given states as the backend sends them (one product each). */
    private static java.util.List<OrderBean.DataBean> orders(int... states) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < states.length; i++) {
            data.append(i > 0 ? "," : "").append("{\"shop_name\":\"店\",\"orderState\":").append(states[i]).append(",\"orderInfo_id\":").append(i + 1)
                    .append(",\"orderPayment\":1.0,\"product\":[{\"_id\":").append(i + 1).append(",\"pro_id\":1,\"pro_name\":\"药\",\"number\":1}]}");
        }
        return GsonUitl.GsonToBean("{\"code\":\"200\",\"data\":[" + data + "]}", OrderBean.class).getData();
    }

    /** The screen the last tap opened, which must be the one given, started with its intent. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.settle();
        return started;
    }

    /** 我的订单 opened as 我的 opens it, with the order_type extra; it must show the tab given. */
    private static AllOrder open(String orderType, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrder.class);
        if (orderType != null) {
            intent.putExtra("order_type", orderType);
        }
        AllOrder orders = Robolectric.buildActivity(AllOrder.class, intent).setup().get();
        Ui.settle();
        assertEquals(tab, ((TabLayout) orders.findViewById(R.id.my_collection_tab)).getSelectedTabPosition());
        return orders;
    }

    /** The tab's page as it is now. */
    private static View page(AllOrder orders, int index) {
        ViewPager pager = orders.findViewById(R.id.my_collection_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Selects the tab, as a user taps it. */
    private static View tab(AllOrder orders, int index) {
        ((TabLayout) orders.findViewById(R.id.my_collection_tab)).getTabAt(index).select();
        Ui.settle();
        return page(orders, index);
    }

    /** The shown order row with the product, scrolled to (scrolling on loads the next pages); null if none. */
    private static View row(View page, String product) {
        RecyclerView list = page.findViewById(R.id.goods_collection_recyc);
        for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Ui.settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && Ui.texts(row.itemView).contains(product + "\n")) {
                return row.itemView;
            }
        }
        return null;
    }

    private static void answer(String question, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains(question));
        Ui.click(dialog.findViewById(button));
    }

    /** Back at the top of the list, a finger drags it down and lets go; then the refresh's delay passes. */
    private static void pullDown(View page) {
        Screens.pullDown(page.findViewById(R.id.goods_collection_recyc), page.findViewById(R.id.order_headview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Ui.settle();
    }

    /** An order cancelled on another device while 待付款 still lists it: 立即支付 -> 微信支付 tells of the error. */
    @Test
    public void weChatPayForAnOrderCancelledMeanwhileShowsAnError() throws Exception {
        int order = newOrder(20);
        AllOrder orders = open("1", TO_PAY);
        View row = row(page(orders, TO_PAY), "麝香壮骨膏");
        Ui.backend(API + "order/?op=get_orderinfo&orderState=60&order_id=" + order);
        Ui.click(Ui.text(row, "立即支付"));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_pop_wechat));
        assertEquals("服务器数据错误,请稍后在试~~", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolling on after a 取消订单, a pull to refresh or a balance pay still reaches every order (待付款 and 全部 hold more than a page). */
    @Test
    public void pagingGoesOnAfterACancelAndAPull() throws Exception {
        while (json(Ui.backend(API + "order/?op=get_orderinfo&orderState=0&member_id=5")).get("rowcount").getAsInt() <= 21) {
            newOrder(9);
        }
        newOrder(14);
        newOrder(20);
        int pending = json(Ui.backend(API + "order/?op=get_orderinfo&orderState=0&member_id=5")).get("rowcount").getAsInt();
        AllOrder orders = open("1", TO_PAY);
        View page = page(orders, TO_PAY);
        Ui.click(Ui.text(row(page, "急支糖浆"), "取消订单"));
        answer("是否取消该订单", R.id.normal_dialog_right);
        assertEquals(pending - 1, scrolledCount(page));
        pullDown(page);
        assertEquals(pending - 1, scrolledCount(page));
        Ui.click(Ui.text(row(page, "红霉素软膏"), "立即支付"));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_pop_balance));
        assertEquals(pending - 2, scrolledCount(page));

        View all = tab(orders, ALL);
        int count = scrolledCount(all);
        pullDown(all);
        assertEquals(count, scrolledCount(all));
        Ui.click(Ui.text(row(all, "麝香壮骨膏"), "取消订单"));
        answer("是否取消该订单", R.id.normal_dialog_right);
        assertEquals(count, scrolledCount(all));
    }

    /** How many orders the tab's list holds once scrolled to its end (the pages it loads on counted). */
    private static int scrolledCount(View page) {
        assertNull(row(page, "no such product"));
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.goods_collection_recyc)).getAdapter()).getData().size();
    }
}
