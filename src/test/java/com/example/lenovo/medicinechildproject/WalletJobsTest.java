/*
 * Drives the wallet screens reached from the 我的 page through MineJobsTest helpers: mine, open, row
 * and profile. What the screens show is compared with backend answers fetched directly. The tests
 * pick the member through SPUtils: member 1 completes a withdrawal, while member 2 is asked to
 * bind Alipay. After each test, closeAll closes the screens MineJobsTest opened.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.lenovo.medicinechildproject.MineJobsTest.API;
import static com.example.lenovo.medicinechildproject.MineJobsTest.mine;
import static com.example.lenovo.medicinechildproject.MineJobsTest.open;
import static com.example.lenovo.medicinechildproject.MineJobsTest.profile;
import static com.example.lenovo.medicinechildproject.MineJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: the wallet from 我的 (bills and their details, withdrawal, coins); and the withdrawal checks. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @After
    public void tearDown() {
        // Without this, activities opened in one test would stay alive into the next.
        MineJobsTest.closeAll();
    }

    @Test
    public void billsComeTwentyAPageAndOpenTheirDetails() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        JsonObject first = MineJobsTest.json(Ui.backend(API + "member/?op=Check_balance_details&currentPage=0&member_id=1"));
        // rowcount is the total number of bills over all pages, while data holds only page 0.
        int all = first.get("rowcount").getAsInt();
        Activity bills = open(mine(), R.id.mine_balance_layout);
        RecyclerView list = bills.findViewById(R.id.foot_recycleview);
        MineJobsTest.later();
        // The first page shows 20 bills, and the list adapter reports one more item than that.
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        // Bringing item 20 into view makes the list load the remaining pages; after settle it
        // holds every bill plus the extra item.
        row(list, 20);
        Ui.settle();
        assertEquals(all + 1, list.getAdapter().getItemCount());

        JsonArray page = first.getAsJsonArray("data");
        // Indexed by a withdrawal's status: 1 提现成功, 2 处理中, 3 到账成功; index 0 is unused.
        String[] states = {"", "提现成功", "处理中", "到账成功"};
        // For bill types 5 and 3, the first bill of that type on page 0 is found; page 0 must
        // contain both, or the search runs past the array.
        for (String type : new String[]{"5", "3"}) {
            int i = 0;
            while (!page.get(i).getAsJsonObject().get("bill_types").getAsString().equals(type)) {
                i++;
            }
            JsonObject bill = page.get(i).getAsJsonObject();
            // The amount is shown negated from its absolute value, e.g. a value of 12.5 or -12.5
            // both show as -12.5.
            Ui.text(row(list, i), "-" + Math.abs(bill.get("value").getAsDouble()));
            Ui.click(row(list, i).findViewById(R.id.balance_item_layout));
            Activity detail = MineJobsTest.start(shadowOf(bills).getNextStartedActivity());
            Ui.text(detail, bill.get("order_num").getAsString());
            // A type 5 bill's detail shows its status text, while a type 3 bill's detail shows the
            // product name.
            Ui.text(detail, type.equals("5") ? states[bill.get("status").getAsInt()] : bill.get("pro_name").getAsString());
        }
    }

    @Test
    public void withdrawingPartOfTheBalanceLowersIt() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        double before = profile("1").get("balance").getAsDouble();
        Activity crash = open(mine(), R.id.mine_crash);
        // The balance is printed as a Java double, e.g. 200.0 gives 当前余额200.0元,.
        Ui.text(crash, "当前余额" + before + "元,");
        ((EditText) crash.findViewById(R.id.input_crash_money)).setText("1.5");
        Ui.click(crash.findViewById(R.id.crash_submit));
        assertTrue(crash.isFinishing());
        assertEquals("提现申请已提交,预计1-3个工作日到账", ShadowToast.getTextOfLatestToast());
        // The backend balance drops by the 1.5 withdrawn as soon as the request is accepted.
        assertEquals(before - 1.5, profile("1").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawingWithoutAlipayAsksToBindIt() {
        SPUtils.getInstance().put("member_id", "2");
        Activity crash = open(mine(), R.id.mine_crash);
        ((EditText) crash.findViewById(R.id.input_crash_money)).setText("1");
        Ui.click(crash.findViewById(R.id.crash_submit));
        Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未绑定支付宝账号");
        // The dialog's right button leads to Change, where the account is bound.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        assertEquals(Change.class.getName(), shadowOf(crash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinsListTheCoinHistory() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        JsonArray coins = MineJobsTest.data(Ui.backend(API + "member/?op=Check_currency_details&currentPage=0&member_id=1"));
        Activity coin = open(mine(), R.id.mine_coin_layout);
        RecyclerView list = coin.findViewById(R.id.coin_recycleview);
        row(list, 0);
        String shown = Ui.texts(list);
        for (int i = 0; i < coins.size(); i++) {
            JsonObject c = coins.get(i).getAsJsonObject();
            assertTrue(shown, shown.contains(c.get("content").getAsString() + "\n" + c.get("pubdate").getAsString()));
        }
    }

    @Test
    public void withdrawalRefusesMoreThanTheBalanceAndAThirdDecimalButSendsTheWholeBalance() throws Exception {
        SPUtils.getInstance().put("member_id", "2");
        double balance = profile("2").get("balance").getAsDouble();
        Activity crash = open(mine(), R.id.mine_crash);
        EditText money = crash.findViewById(R.id.input_crash_money);
        View submit = crash.findViewById(R.id.crash_submit);
        // More than the balance shows tagerMoney, hides balance_money and disables submit.
        money.setText(String.valueOf(balance + 1));
        Ui.click(submit);
        assertEquals(View.VISIBLE, crash.findViewById(R.id.tagerMoney).getVisibility());
        assertEquals(View.GONE, crash.findViewById(R.id.balance_money).getVisibility());
        assertFalse(submit.isEnabled());
        // Exactly the balance passes the amount check and reaches the Alipay check; the backend
        // balance stays as it was.
        money.setText(String.valueOf(balance));
        Ui.click(submit);
        Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未绑定支付宝账号");
        assertFalse(crash.isFinishing());
        assertEquals(balance, profile("2").get("balance").getAsDouble(), 0.001);
        money.setText("");
        // Characters are appended one at a time so the input filter sees each keystroke; the third
        // decimal 9 is rejected, leaving 1.23.
        for (char c : "1.239".toCharArray()) {
            money.append(String.valueOf(c));
        }
        assertEquals("1.23", money.getText().toString());
    }
}
