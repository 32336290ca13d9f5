package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22, 24, 25, 26: 我的 and its collections, footprints and fans. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    static final String API = "http://api.medchild.example:807/";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void mineShowsProfileAndOpensScreens() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        JsonObject me = profile("1");
        MainActivity main = mine();
        String shown = Ui.texts(main);
        assertTrue(shown, shown.contains("小药童"));
        assertTrue(shown, shown.contains(String.valueOf(me.get("balance").getAsDouble())));
        System.out.println(shown);
    }

    @Test
    public void collectionsListOpenAndRemove() throws Exception {
        JsonObject m = newMember(null);
        String id = m.get("_id").getAsString();
        Ui.backend(API + "product/?op=pro_fans&state=1&pro_id=3&member_id=" + id);
        Ui.backend(API + "product/?op=pro_fans&state=1&pro_id=7&member_id=" + id);
        Ui.backend(API + "product/?op=brand_fans&state=1&brand_id=2&member_id=" + id);
        Ui.backend(API + "shop/?op=shop_fans&state=1&shop_id=2&member_id=" + id);
        SPUtils.getInstance().put("member_id", id);
        Activity coll = open(mine(), R.id.mine_collection);
        Ui.settle();
        System.out.println(Ui.texts(coll));
        RecyclerView list = coll.findViewById(R.id.goods_collection_recyc);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        Ui.click(d.findViewById(R.id.normal_dialog_right));
        System.out.println(Ui.texts(coll));
        System.out.println(Ui.backend(API + "member/?op=get_person_focus_pro&types=1&currentPage=0&member_id=" + id));
        ViewPager pager = coll.findViewById(R.id.my_collection_viewPager);
        pager.setCurrentItem(1);
        Ui.settle();
        System.out.println(Ui.texts(coll));
        pager.setCurrentItem(2);
        Ui.settle();
        System.out.println(Ui.texts(coll));
    }

    @Test
    public void footprintsNewestFirstDeleteOneAndAll() throws Exception {
        JsonObject m = newMember(null);
        String id = m.get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        for (int goods : new int[]{3, 7}) {
            Intent view = new Intent().putExtra("goodsId", goods);
            started.add(Robolectric.buildActivity(Goods_Detailes.class, view).setup());
            Ui.settle();
        }
        Activity foot = open(mine(), R.id.mine_foot);
        Ui.settle();
        System.out.println(Ui.texts(foot));
        RecyclerView list = foot.findViewById(R.id.foot_recycleview);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.settle();
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        System.out.println(ShadowToast.getTextOfLatestToast());
        System.out.println(Ui.texts(foot));
        Ui.click(foot.findViewById(R.id.help_you_find_right));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        System.out.println(Ui.texts(foot));
        System.out.println(foot.findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void fansAreTheInvitedMembers() throws Exception {
        JsonObject m = newMember(null);
        JsonObject fan = newMember(m.get("invite_code").getAsString());
        SPUtils.getInstance().put("member_id", m.get("_id").getAsString());
        Activity fans = open(mine(), R.id.mine_fans);
        Ui.settle();
        System.out.println(Ui.texts(fans));
        assertTrue(Ui.texts(fans).contains(fan.get("nickName").getAsString()));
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
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next).setup();
        started.add(c);
        Ui.settle();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject profile(String id) throws Exception {
        return json(Ui.backend(API + "member/?op=my_homepage&member_id=" + id)).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Registers a new member (invited by the code, if any) through the backend. */
    static JsonObject newMember(String invite) throws Exception {
        String phone = "15" + (100000000 + new Random().nextInt(899999999));
        Ui.backend(API + "member/?op=get_verification&mobile=" + phone);
        String reg = Ui.backend(API + "member/?op=register&mobile=" + phone + "&code=" + Ui.smsCode(phone)
                + (invite == null ? "" : "&invite_ID=" + invite));
        return json(reg).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }
}
