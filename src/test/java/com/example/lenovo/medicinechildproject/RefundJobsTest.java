/*
 * Walks the refund screens under Robolectric, each test building its first screen and tapping
 * through. `next` taps a view and hands the intent that screen started to `OrderJobsTest.started`,
 * which checks its class and returns the opened screen. Pickers and confirm prompts are dialogs
 * read back through `ShadowDialog.getLatestDialog`, so each read must come right after the tap
 * that opened that dialog. Only the first test stores a member id in `SPUtils`; the other two open
 * their screens with no extras.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.ApplyRefund;
import com.example.lenovo.medicinechildproject.activity.Cancle_Refund_Sucessful;
import com.example.lenovo.medicinechildproject.activity.Consult;
import com.example.lenovo.medicinechildproject.activity.OrderDetailes;
import com.example.lenovo.medicinechildproject.activity.RefundAddress;
import com.example.lenovo.medicinechildproject.activity.RefundMoney;
import com.example.lenovo.medicinechildproject.activity.Refund_Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: refunds, from 订单详情 退货 or from 申请退款, to 售后详情, the return's courier, and withdrawing the request. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    /** Job 21: 订单详情 退货 -> 申请退款 (type and cause picked) -> 提交 -> 售后详情 -> 撤销 -> 确认撤销 -> 退款/售后详情. */
    @Test
    public void refundIsAskedAndWithdrawn() {
        // Stored before `OrderDetailes` is built, so anything the screen reads from `SPUtils`
        // during setup already sees member 5.
        SPUtils.getInstance().put("member_id", "5");
        Activity detail = Robolectric.buildActivity(OrderDetailes.class, new Intent().putExtra("orderinfo_id", 109)).setup().get();
        // Lets work the detail screen queued during setup run before the first tap.
        Ui.settle();
        Activity form = next(detail, RefundMoney.class, R.id.order_detailes_tuihuo);
        assertTrue(Ui.texts(form).contains("申请退款"));
        pick(form, R.id.apply_type, "我要退款(无需退货)");
        pick(form, R.id.apply_cause, "缺货");
        // Each pick must show in its own field; a choice written to the wrong view would fail one
        // of these two checks.
        assertEquals("我要退款(无需退货)", ((TextView) form.findViewById(R.id.apply_type)).getText().toString());
        assertEquals("缺货", ((TextView) form.findViewById(R.id.apply_cause)).getText().toString());

        Activity consult = next(form, Consult.class, R.id.apply_submit);
        assertTrue(Ui.texts(consult).contains("售后详情"));
        Ui.click(consult.findViewById(R.id.cancle_refund));
        // The cancel tap's prompt is the most recent dialog, so it is read straight after the tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(ask.getWindow().getDecorView()).contains("退款申请仅可以撤销1次,您确定要撤销申请吗?"));
        Ui.click(Ui.text(ask.getWindow().getDecorView(), "暂不撤销"));
        // Declining must close the prompt and start nothing, which the null next-started intent of
        // `consult` confirms.
        assertFalse(ask.isShowing());
        assertNull(shadowOf(consult).getNextStartedActivity());

        // A second tap opens a fresh prompt, and this time the withdrawal is confirmed.
        Ui.click(consult.findViewById(R.id.cancle_refund));
        Ui.click(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤销"));
        assertTrue(Ui.texts(OrderJobsTest.started(consult, Cancle_Refund_Sucessful.class)).contains("退款/售后详情"));
    }

    /** 售后详情 -> 填写退货信息: the courier picker offers the carriers and shows the one chosen. */
    @Test
    public void returnCourierIsChosen() {
        Activity consult = Robolectric.buildActivity(Consult.class).setup().get();
        Activity address = next(consult, RefundAddress.class, R.id.consult_address);
        assertTrue(Ui.texts(address).contains("填写退货信息"));
        Ui.click(address.findViewById(R.id.refund_select_address));
        String offered = Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The full dialog text is the failure message; the carriers must appear one per line in
        // exactly this order, as `Ui.texts` joins them.
        assertTrue(offered, offered.contains("中通快递\n韵达快递\n圆通快递\n申通快递\n百世快递\n天天快递\n顺丰快递\n邮政快递"));
        Ui.click(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "顺丰快递"));
        assertEquals("顺丰快递", ((TextView) address.findViewById(R.id.refund_select_add_text)).getText().toString());
    }

    /** 申请退款: 退货退款 opens the return form (type set, cause picked, 提交 -> 售后详情); 仅退款 opens the refund form. */
    @Test
    public void applyRefundOffersReturnOrRefundOnly() {
        Activity apply = Robolectric.buildActivity(ApplyRefund.class).setup().get();
        Activity goods = next(apply, Refund_Goods.class, R.id.apply_refund_goods);
        // Coming from 退货退款, the type is already filled in rather than picked as on the refund
        // form.
        assertEquals("我要退货退款", ((TextView) goods.findViewById(R.id.apply_type)).getText().toString());
        pick(goods, R.id.apply_cause, "发货慢");
        assertEquals("发货慢", ((TextView) goods.findViewById(R.id.apply_cause)).getText().toString());
        // The returned screen is not used; the call only checks that submitting the return form
        // starts `Consult`.
        next(goods, Consult.class, R.id.apply_submit);

        // The second button is tapped on the same `apply` screen, whose started intents are read
        // again from where the first `next` left them.
        Activity money = next(apply, RefundMoney.class, R.id.apply_refund_moey);
        assertTrue(Ui.texts(money).contains("申请退款"));
    }

    /** Taps the view and goes on to the screen it opens, which must be the one given. */
    private static Activity next(Activity from, Class<? extends Activity> to, int view) {
        // The tap must come first, since `started` looks at what `from` has started after it.
        Ui.click(from.findViewById(view));
        return OrderJobsTest.started(from, to);
    }

    /** Opens the picker on the view and taps the choice. */
    private static void pick(Activity form, int view, String choice) {
        Ui.click(form.findViewById(view));
        // Fetched after the click, so it is the picker that click opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.click(Ui.text(picker, choice));
    }
}
