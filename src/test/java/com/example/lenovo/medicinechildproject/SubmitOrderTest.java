/*
 * Drives checkout against a live backend. settle resets member 4's cart to one product through
 * direct GETs, opens ShopCar, taps 结算 and builds SubmitOrder from the intent ShopCar started.
 * payDialog taps pay and returns the newest dialog, whose buttons the tests click. Results are
 * checked on screen through toasts and the next started activity, and on the backend through
 * balance and newestOrder. Screens started for a result are built from the recorded intent, and
 * answer feeds their result back. Backend state carries over between tests, so balances are
 * compared before and after.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AddAddress;
import com.example.lenovo.medicinechildproject.activity.Add_Reicept;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.EditReceipt;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.SubmitAddress;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: 结算 -> SubmitOrder with the backend's settlement, the address and invoice choices, and the payment.
 * Member 4 (balance 200) pays; member 2 has no address.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    /**
     * Shared with CartJobsTest so both talk to the same cart endpoints.
     */
    static final String API = CartJobsTest.API;
    /**
     * Address endpoints live under the member path, not under API.
     */
    static final String MEMBER = "http://api.shop.example:807/member/?op=";

    @Test
    public void settlingTheCartAndPayingByBalanceMakesAPaidOrder() throws Exception {
        SubmitOrder submit = settle(1, 1, 4);      // 4 × 12.5 = 50 reaches 满50减5; freight 5
        String shown = Ui.texts(submit);
        // The page must show the shop name, the -¥5.0 reduction and a ¥5.0 amount, matching the
        // settlement in the comment above.
        assertTrue(shown, shown.contains("药童大药房(朝阳店)") && shown.contains("-¥5.0") && shown.contains("¥5.0"));
        // Ui.text throws unless a visible TextView reads exactly ¥50.0, the payable total: 50 - 5
        // + 5 = 50.
        Ui.text(submit, "¥50.0");
        // The balance is read just before paying, so the later check holds whatever earlier tests
        // spent.
        double before = balance();

        Dialog pay = payDialog(submit);
        // The pay dialog formats the same amount with two decimals, unlike the page's ¥50.0.
        Ui.text(pay.getWindow().getDecorView(), "¥50.00");
        Ui.click(pay.findViewById(R.id.pay_pop_balance));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful balance payment moves on to AllOrder.
        assertEquals(AllOrder.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before - 50, balance(), 0.001);
        JsonObject order = newestOrder();
        // A balance-paid order is stored with orderState 10; the unpaid cases below expect 0.
        assertEquals(10, order.get("orderState").getAsInt());
        assertEquals(50.0, order.get("orderPayment").getAsDouble(), 0.001);
    }

    @Test
    public void withoutAnAddressTheOrderOpensAddAddressFirst() throws Exception {
        // member_id in SPUtils is the member that the app's screens act for.
        SPUtils.getInstance().put("member_id", "2");
        // Product 1 from shop 1 is added only when member 2's cart is empty, so a cart left by
        // earlier runs is reused.
        if (CartJobsTest.cart(2).isEmpty()) {
            Ui.backend(API + "add_car&member_id=2&pro_id=1&shop_ID=1&number=1");
        }
        List<ProductEntity> cart = CartJobsTest.cart(2);
        // SubmitOrder is started directly with its two extras: the first cart row's shop id and
        // its _id as a string.
        Intent intent = new Intent().putExtra("submit_order_shopId", cart.get(0).getShop_id())
                .putExtra("submit_order_carId", "" + cart.get(0).get_id());
        SubmitOrder submit = Robolectric.buildActivity(SubmitOrder.class, intent).setup().get();
        Ui.settle();
        // Without an address, SubmitOrder finishes itself and starts AddAddress instead of showing
        // the order.
        assertTrue(submit.isFinishing());
        assertEquals(AddAddress.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortBalanceIsNotOfferedAndAlipayPaysNothing() throws Exception {
        SubmitOrder submit = settle(4, 32, 1);     // 东阿阿胶 568 - 20 + 8 = 556 > 200
        double before = balance();
        Dialog pay = payDialog(submit);
        // A balance below the payable amount hides the balance option entirely.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_pop_balance).getVisibility());
        Ui.click(pay.findViewById(R.id.pay_pop_alipay));
        // The Alipay result arrives asynchronously, so the toast is polled rather than read right
        // after settle.
        Ui.waitFor("Alipay's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(AllOrder.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        // The failed payment still leaves a new order behind, in state 0, and no money is taken.
        assertEquals(0, newestOrder().get("orderState").getAsInt());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        SubmitOrder submit = settle(1, 11, 1);
        double before = balance();
        Ui.click(payDialog(submit).findViewById(R.id.pay_pop_wechat));
        // Choosing WeChat pay closes SubmitOrder; the order is stored with payType 1 and stays
        // unpaid.
        assertTrue(submit.isFinishing());
        JsonObject order = newestOrder();
        assertEquals(0, order.get("orderState").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void anotherAddressAndACompanyInvoiceGoIntoTheOrder() throws Exception {
        // Adds 赵六 as a second address for member 4, because settle only adds 王五 when the address
        // list is empty.
        Ui.backend(MEMBER + "address_change&member_id=4&fullname=赵六&sex=2&mobile=13600136001&address=北京市-北京市-海淀区&address_area=2号楼");
        SubmitOrder submit = settle(1, 3, 1);
        ShadowActivity shadow = shadowOf(submit);

        Ui.click(submit.findViewById(R.id.submitOrder_address_layout));
        // The address row starts SubmitAddress for a result; its intent is kept to pair the answer
        // with that request.
        Intent ask = shadow.getNextStartedActivityForResult().intent;
        SubmitAddress addresses = Robolectric.buildActivity(SubmitAddress.class, ask).setup().get();
        Ui.settle();
        Ui.click(CartJobsTest.row(addresses, "赵六"));
        // answer asserts that SubmitAddress finished after the row click and hands its result to
        // SubmitOrder.
        answer(shadow, ask, addresses);
        // Ui.text compares whole texts, so the spacing between name and phone must match exactly.
        Ui.text(submit, "赵六              13600136001");

        Ui.click(submit.findViewById(R.id.submit_need_receipt));
        ask = shadow.getNextStartedActivityForResult().intent;
        ActivityController<EditReceipt> invoices = Robolectric.buildActivity(EditReceipt.class, ask).setup();
        Ui.settle();
        Ui.click(Ui.text(invoices.get(), "新增发票"));
        // Add_Reicept is built from the plain intent EditReceipt started, not from one started for
        // a result.
        Add_Reicept add = Robolectric.buildActivity(Add_Reicept.class, shadowOf(invoices.get()).getNextStartedActivity()).setup().get();
        // shopcar_empty acts as the save button here; each tap validates the title first, then the
        // taxpayer number, with a toast for the first gap.
        Ui.click(add.findViewById(R.id.shopcar_empty));
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.bill_edit)).setText("杭州某某药业有限公司");
        Ui.click(add.findViewById(R.id.shopcar_empty));
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.nashuiren_number)).setText("91330100MA2B000001");
        Ui.click(add.findViewById(R.id.shopcar_empty));
        assertTrue(add.isFinishing());
        // Pausing and resuming EditReceipt makes it show the invoice just saved.
        invoices.pause().resume();
        Ui.settle();
        Ui.click(CartJobsTest.row(invoices.get(), "杭州某某药业有限公司"));
        answer(shadow, ask, invoices.get());
        // SubmitOrder puts the chosen invoice title into its goods-details label.
        Ui.text(submit, "商品明细(杭州某某药业有限公司)");

        // Paying by balance stores the order, whose consignee and invoice title are then read
        // back.
        Ui.click(payDialog(submit).findViewById(R.id.pay_pop_balance));
        JsonObject order = newestOrder();
        assertEquals("赵六", order.get("consignee_fullname").getAsString());
        assertEquals("杭州某某药业有限公司", order.get("invoiceTitle").getAsString());
    }

    @Test
    public void aPersonalInvoiceNeedsNoTitle() throws Exception {
        SPUtils.getInstance().put("member_id", "4");
        // EditReceipt is started without an intent here, outside any order.
        ActivityController<EditReceipt> invoices = Robolectric.buildActivity(EditReceipt.class).setup();
        Ui.settle();
        Ui.click(Ui.text(invoices.get(), "新增发票"));
        Add_Reicept add = Robolectric.buildActivity(Add_Reicept.class, shadowOf(invoices.get()).getNextStartedActivity()).setup().get();
        // bill_person picks a personal invoice, which saves without a title or taxpayer number.
        Ui.click(add.findViewById(R.id.bill_person));
        Ui.click(add.findViewById(R.id.shopcar_empty));
        assertTrue(add.isFinishing());
        invoices.pause().resume();
        Ui.settle();
        Ui.click(CartJobsTest.row(invoices.get(), "个人"));
        // Clicking the row sets the result extra submit_head to the invoice title 个人.
        assertEquals("个人", shadowOf(invoices.get()).getResultIntent().getStringExtra("submit_head"));
    }

    /** Member 4 with an address, its cart holding only the given product: ShopCar 结算 -> SubmitOrder. */
    static SubmitOrder settle(int shop, int product, int number) throws Exception {
        // Reads member 4's addresses; 王五 is added only when data is empty, so later runs reuse
        // what exists.
        JsonObject addresses = new JsonParser().parse(Ui.backend(MEMBER + "Manage_receiving_address&member_id=4")).getAsJsonObject();
        if (addresses.getAsJsonArray("data").size() == 0) {
            Ui.backend(MEMBER + "address_change&member_id=4&fullname=王五&sex=1&mobile=13600136000&address=北京市-北京市-朝阳区&address_area=1号楼");
        }
        // Empties member 4's cart so it holds only the product added next.
        Ui.backend(API + "del_car&member_id_del=4");
        Ui.backend(API + "add_car&member_id=4&pro_id=" + product + "&shop_ID=" + shop + "&number=" + number);
        SPUtils.getInstance().put("member_id", "4");
        ShopCar car = Robolectric.buildActivity(ShopCar.class).setup().get();
        Ui.settle();
        Ui.click(car.findViewById(R.id.shopcar_settle));
        // SubmitOrder gets the intent ShopCar started on 结算, with whatever extras ShopCar set.
        SubmitOrder submit = Robolectric.buildActivity(SubmitOrder.class, shadowOf(car).getNextStartedActivity()).setup().get();
        Ui.settle();
        return submit;
    }

    static Dialog payDialog(SubmitOrder submit) {
        Ui.click(submit.findViewById(R.id.submit_bottom_pay));
        // click has already settled, so the latest dialog is the one the pay button opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Hands what the started screen set as its result back to the screen that asked for it. */
    static void answer(ShadowActivity asker, Intent ask, Activity answering) {
        assertTrue(answering.isFinishing());
        // receiveResult calls the asking activity's onActivityResult with the answering screen's
        // result code and intent.
        asker.receiveResult(ask, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
        Ui.settle();
    }

    static double balance() throws Exception {
        // Reads the balance from the first data entry of member 4's get_balance answer.
        return GsonUitl.GsonToBean(Ui.backend(API + "get_balance&member_id=4"), SurplusBanlanceBean.class).getData().get(0).getBalance();
    }

    static JsonObject newestOrder() throws Exception {
        String orders = Ui.backend(API + "get_orderinfo&member_id=4");
        // The first entry of data is taken as the newest order.
        return new JsonParser().parse(orders).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The goods gone from the cart meanwhile (on another device): 微信支付, and 去支付 on the order opened again, tell of the error. */
    @Test
    public void goodsGoneFromTheCartMeanwhileShowAnError() throws Exception {
        SubmitOrder submit = settle(1, 7, 1);
        // Emptying the cart after settlement leaves the pay request with no goods, which the app
        // reports as a server error.
        Ui.backend(API + "del_car&member_id_del=4");
        Ui.click(payDialog(submit).findViewById(R.id.pay_pop_wechat));
        assertEquals("服务器数据错误,请稍后在试~~", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so the next assert can only pass on a new one.
        ShadowToast.reset();
        // Reopens SubmitOrder with the same intent, as if the order were opened again.
        SubmitOrder again = Robolectric.buildActivity(SubmitOrder.class, submit.getIntent()).setup().get();
        Ui.settle();
        Ui.click(again.findViewById(R.id.submit_bottom_pay));
        assertEquals("服务器数据错误,请稍后在试~~", ShadowToast.getTextOfLatestToast());
    }
}
