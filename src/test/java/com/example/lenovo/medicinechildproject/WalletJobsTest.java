package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: the wallet (bills, bill details, withdrawal, coins) from 我的. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void billsLoadMoreAndOpenDetails() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        Activity bills = open(mine(), R.id.mine_balance_layout);
        RecyclerView list = bills.findViewById(R.id.foot_recycleview);
        System.out.println(list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        System.out.println(list.getAdapter().getItemCount());
        System.out.println(Ui.texts(bills));
    }

    @Test
    public void withdraw() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        double before = MineJobsTest.profile("1").get("balance").getAsDouble();
        Activity crash = open(mine(), R.id.mine_crash);
        System.out.println(Ui.texts(crash));
        ((EditText) crash.findViewById(R.id.input_crash_money)).setText("1.5");
        Ui.click(crash.findViewById(R.id.crash_submit));
        System.out.println(ShadowToast.getTextOfLatestToast() + " " + crash.isFinishing());
        System.out.println(before + " -> " + MineJobsTest.profile("1").get("balance").getAsDouble());
    }

    @Test
    public void withdrawWithoutAlipay() throws Exception {
        SPUtils.getInstance().put("member_id", "2");
        Activity crash = open(mine(), R.id.mine_crash);
        System.out.println(Ui.texts(crash));
        ((EditText) crash.findViewById(R.id.input_crash_money)).setText("1");
        Ui.click(crash.findViewById(R.id.crash_submit));
        System.out.println(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        System.out.println(shadowOf(crash).getNextStartedActivity());
    }

    @Test
    public void coins() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        Activity coins = open(mine(), R.id.mine_coin_layout);
        System.out.println(Ui.texts(coins));
    }

    private MainActivity mine() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        Ui.settle();
        Ui.click(c.get().findViewById(R.id.wode));
        return c.get();
    }

    private Activity open(Activity from, int entry) {
        Ui.click(from.findViewById(entry));
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(MineJobsTest.activityClass(next), next).setup();
        started.add(c);
        Ui.settle();
        return c.get();
    }
}
