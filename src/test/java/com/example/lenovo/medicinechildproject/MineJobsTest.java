/*
 * Checks the 我的 tab's profile fields and entries, collections, footprints and fans under
 * Robolectric, and holds the static helpers other 我的 tests import. start loads an activity from an
 * intent's component class, sets it up and records its controller in STARTED; open taps a view and
 * starts the intent that tap queued; mine starts MainActivity and taps its wode view. STARTED is
 * static and shared across tests and test classes, so each test has to end with closeAll, which
 * this class's tearDown and InviteFeedbackAboutTest's both call. Members are created through the
 * backend with newMember, and state is checked on screen and in backend replies parsed as JSON.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AboutUs;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.ApplayOpenShop;
import com.example.lenovo.medicinechildproject.activity.Balance_Crash;
import com.example.lenovo.medicinechildproject.activity.Balance_Detail;
import com.example.lenovo.medicinechildproject.activity.Business_Work;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Coin_Child;
import com.example.lenovo.medicinechildproject.activity.FeedBack;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.MyCollection;
import com.example.lenovo.medicinechildproject.activity.MyFans;
import com.example.lenovo.medicinechildproject.activity.MyFoot;
import com.example.lenovo.medicinechildproject.activity.Repaly;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.TakeAddress;
import com.example.lenovo.medicinechildproject.chat.Conversation;
import com.example.lenovo.medicinechildproject.footfragment.Brand_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Goods_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Shop_Collection;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22, 24, 25, 26: 我的, collections, footprints, fans; and the footprint rules. Screens helpers shared by the 我的 tests. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Base of every backend request; callers append a path and an op query.
     */
    static final String API = "http://api.medchild.example:807/";
    /**
     * Controllers of every activity started through start, in start order; closeAll empties it,
     * and tests read its last entry as the most recently started activity.
     */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void mineShowsTheProfileAndOpensEachScreen() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        JsonObject me = profile("1");
        MainActivity main = mine();
        // Pairs of view id and profile key; each view's text must equal the backend's value for
        // that key as a string.
        Object[][] shown = {{R.id.mine_nickname, "nickName"}, {R.id.mine_balance, "balance"}, {R.id.mine_coin, "currency"},
                {R.id.mine_order_payment_num, "order_payment_num"}, {R.id.mine_order_comment_num, "order_comment_num"}};
        for (Object[] field : shown) {
            assertEquals(me.get((String) field[1]).getAsString(), ((TextView) main.findViewById((Integer) field[0])).getText().toString());
        }
        // Pairs of entry view and the activity class its tap must start; getNextStartedActivity
        // takes one queued intent per tap, so each check sees only its own entry's intent.
        Object[][] entries = {{R.id.mine_setting, Change.class}, {R.id.mine_message, Conversation.class},
                {R.id.mine_balance_layout, Balance_Detail.class}, {R.id.mine_coin_layout, Coin_Child.class},
                {R.id.mine_crash, Balance_Crash.class}, {R.id.mine_all_order, AllOrder.class}, {R.id.mine_address, TakeAddress.class},
                {R.id.mine_collection, MyCollection.class}, {R.id.mine_foot, MyFoot.class}, {R.id.mine_fans, MyFans.class},
                {R.id.mine_invite, Invite_Fridends.class}, {R.id.mine_feedback, FeedBack.class}, {R.id.mine_reply, Repaly.class},
                {R.id.mine_business, Business_Work.class}, {R.id.mine_open_shop, ApplayOpenShop.class}, {R.id.mine_about, AboutUs.class}};
        for (Object[] entry : entries) {
            Ui.click(main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Ui.click(main.findViewById(R.id.mine_order_receive));
        // The receive entry must pass order_type 2 with the intent it starts.
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("order_type"));
    }

    @Test
    public void loggedOutMineOffersTheLoginChoice() {
        MainActivity main = mine();
        Ui.text(main, "登录/注册");
        // Logged out, the collection entry must lead to GoRegister instead of MyCollection.
        assertEquals(GoRegister.class, open(main, R.id.mine_collection).getClass());
    }

    @Test
    public void collectionsAreListedOpenedAndRemovedByLongPress() throws Exception {
        String id = newMember(null).get("_id").getAsString();
        // Follows two products, one shop and one brand with state=1 before the member is set in
        // SPUtils, so each tab opens with known content.
        for (String fan : new String[]{"product/?op=pro_fans&pro_id=3", "product/?op=pro_fans&pro_id=7",
                "shop/?op=shop_fans&shop_id=2", "product/?op=brand_fans&brand_id=2"}) {
            Ui.backend(API + fan + "&state=1&member_id=" + id);
        }
        SPUtils.getInstance().put("member_id", id);
        Activity collection = open(mine(), R.id.mine_collection);
        RecyclerView goods = collection.findViewById(R.id.goods_collection_recyc);
        Ui.text(goods, "复方甘草片");
        Ui.click(row(goods, 0));
        // The first row must open goodsId 7, the product followed last of the two.
        assertEquals(7, shadowOf(collection).getNextStartedActivity().getIntExtra("goodsId", 0));
        removeFirst(goods);
        assertFalse(Ui.texts(goods).contains("复方甘草片"));
        Ui.text(goods, "连花清瘟胶囊");
        // The removal must reach the backend too: the product no longer appears in the member's
        // followed products.
        assertFalse(Ui.backend(API + "member/?op=get_person_focus_pro&types=1&currentPage=0&member_id=" + id).contains("复方甘草片"));
        removeFirst(goods);
        // After the second removal the tab's page is looked up again and its empty-state layout
        // must be visible.
        View goodsTab = tab(collection, 0, Goods_Collection.class);
        assertEquals(View.VISIBLE, goodsTab.findViewById(R.id.nodata_layout).getVisibility());
        assertFalse(Ui.texts(goodsTab).contains("连花清瘟胶囊"));

        View shopTab = tab(collection, 1, Shop_Collection.class);
        RecyclerView shops = shopTab.findViewById(R.id.goods_collection_recyc);
        Ui.click(row(shops, 0));
        assertEquals(ShopDetailes_New.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
        removeFirst(shops);
        assertEquals(View.VISIBLE, shopTab.findViewById(R.id.nodata_layout).getVisibility());
        // An emptied shop list comes back from the backend with an empty data array.
        assertTrue(Ui.backend(API + "member/?op=get_person_focus_shop&types=1&currentPage=0&member_id=" + id).contains("\"data\":[]"));
        View brandTab = tab(collection, 2, Brand_Collection.class);
        Ui.text(brandTab, "以岭");
        removeFirst((RecyclerView) brandTab.findViewById(R.id.goods_collection_recyc));
        assertEquals(View.VISIBLE, brandTab.findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void footprintsNewestFirstDeleteOneThenAll() throws Exception {
        // Products 3 then 7 are viewed, so the product viewed last must lead the list.
        String id = view(3, 7);
        Activity foot = open(mine(), R.id.mine_foot);
        RecyclerView list = foot.findViewById(R.id.foot_recycleview);
        assertTrue(Ui.texts(list), Ui.texts(list).startsWith("复方甘草片\n¥6.5\n连花清瘟胶囊\n"));
        removeFirst(list);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(list), Ui.texts(list).startsWith("连花清瘟胶囊\n"));
        // The right header button and then the dialog's right button clear every footprint,
        // leaving the empty layout on screen and an empty data array on the backend.
        Ui.click(foot.findViewById(R.id.help_you_find_right));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        assertEquals(View.VISIBLE, foot.findViewById(R.id.nodata_layout).getVisibility());
        assertTrue(Ui.backend(API + "member/?op=get_person_foot&types=1&currentPage=0&member_id=" + id).contains("\"data\":[]"));
    }

    @Test
    public void footprintOfAProductViewedAgainIsListedOnceOnTopAndTheLongPressedOneIsDeleted() throws Exception {
        // Product 3 is viewed again after 7, so it must be listed once and back on top.
        String id = view(3, 7, 3);
        RecyclerView list = open(mine(), R.id.mine_foot).findViewById(R.id.foot_recycleview);
        assertTrue(Ui.texts(list), Ui.texts(list).startsWith("连花清瘟胶囊\n¥14.8\n复方甘草片\n¥6.5\n"));
        // Row 1 is long-pressed, not row 0, so the check proves that the pressed row is the one
        // deleted.
        row(list, 1).performLongClick();
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
        assertFalse(Ui.texts(list).contains("复方甘草片"));
        String held = Ui.backend(API + "member/?op=get_person_foot&types=1&currentPage=0&member_id=" + id);
        assertTrue(held, held.contains("连花清瘟胶囊") && !held.contains("复方甘草片"));
    }

    @Test
    public void fansAreTheMembersInvited() throws Exception {
        JsonObject me = newMember(null);
        // The second member registers with the first member's invite code and must then appear by
        // nickname among the first member's fans.
        JsonObject fan = newMember(me.get("invite_code").getAsString());
        SPUtils.getInstance().put("member_id", me.get("_id").getAsString());
        Activity fans = open(mine(), R.id.mine_fans);
        Ui.text(fans, fan.get("nickName").getAsString());
    }

    /** A new member views the products in turn on their detail pages; returns the member's id. */
    private static String view(int... products) throws Exception {
        String id = newMember(null).get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        // Each product is opened on its own detail activity in the order given, which is the order
        // the footprint tests expect newest first.
        for (int goods : products) {
            start(new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), Goods_Detailes.class).putExtra("goodsId", goods));
        }
        return id;
    }

    /** The page of the tab, once shown. */
    private static View tab(Activity collection, int index, Class<?> page) {
        ((ViewPager) collection.findViewById(R.id.my_collection_viewPager)).setCurrentItem(index);
        // settle lets the pager attach the selected page; the fragment is then found by class
        // among those the support manager holds, and failing to find one fails the test.
        Ui.settle();
        for (Fragment f : ((FragmentActivity) collection).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page + " not shown");
    }

    private static void removeFirst(RecyclerView list) {
        row(list, 0).performLongClick();
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
    }

    static View row(RecyclerView list, int position) {
        // The list must be measured and laid out before view holders exist;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, and
        // reading itemView then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** MainActivity on its 我的 tab. */
    static MainActivity mine() {
        // Every call starts a fresh MainActivity, which is recorded in STARTED like any other.
        MainActivity main = (MainActivity) start(new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.click(main.findViewById(R.id.wode));
        return main;
    }

    /** Taps the view and starts the screen it opened, with the intent it sent. */
    static Activity open(Activity from, int view) {
        Ui.click(from.findViewById(view));
        // getNextStartedActivity takes the intent the tap queued; if the tap started nothing it
        // returns null and start fails on getComponent.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            // Only intents with an explicit component work: the class is loaded by that name, and
            // a missing class fails the test as an AssertionError.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume and makes it visible
            // before it is recorded and returned.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(c);
            Ui.settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's delayed work (pages judged full after layout, timers) run. */
    static void later() {
        // Advances the main looper's clock by two seconds, so messages posted with delays up to
        // that long run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Ui.settle();
    }

    static void closeAll() {
        for (ActivityController<?> c : STARTED) {
            // Each controller is taken through pause, stop and destroy in order; the list is then
            // emptied so the next test starts with none.
            c.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static JsonObject profile(String id) throws Exception {
        // The profile is the first object in the data array of the my_homepage reply.
        return data(Ui.backend(API + "member/?op=my_homepage&member_id=" + id)).get(0).getAsJsonObject();
    }

    /** Registers a new member through the backend (invited by the code, if any). */
    static JsonObject newMember(String invite) throws Exception {
        // The phone is 15 followed by nine digits: 100000000 + nextInt(899999999) lies in
        // 100000000..999999998, so 123456789 gives 15123456789; a random number gives each test
        // its own member.
        String phone = "15" + (100000000 + new Random().nextInt(899999999));
        // A verification code is requested first, and Ui.smsCode supplies it for the register
        // call; invite_ID is appended only when an invite code is given.
        Ui.backend(API + "member/?op=get_verification&mobile=" + phone);
        return data(Ui.backend(API + "member/?op=register&mobile=" + phone + "&code=" + Ui.smsCode(phone)
                + (invite == null ? "" : "&invite_ID=" + invite))).get(0).getAsJsonObject();
    }

    static JsonObject json(String reply) {
        // getAsJsonObject throws IllegalStateException when the reply is not a JSON object.
        return new JsonParser().parse(reply).getAsJsonObject();
    }

    static com.google.gson.JsonArray data(String reply) {
        // Gson returns null when the reply has no data member and throws ClassCastException when
        // data is not an array.
        return json(reply).getAsJsonArray("data");
    }

    /** 退出登录 in 设置 brings the one home screen back (it is singleTask): 我的 then shows nothing of the member. */
    @Test
    public void afterLoggingOutMineShowsNoneOfTheMembersProfile() {
        SPUtils.getInstance().put("member_id", "1");
        MainActivity main = mine();
        // The last STARTED entry is the MainActivity mine() just started; it is held so it can be
        // paused and resumed after the logout, as returning to that one home screen would.
        ActivityController<?> home = STARTED.get(STARTED.size() - 1);
        Activity change = open(main, R.id.mine_setting);
        Ui.click(change.findViewById(R.id.change_quit_login));
        // Answers the logout confirmation with the confirm choice.
        Flow.answer("确定退出登录吗?", "确认退出");
        // Pausing and resuming the home screen lets 我的 show again for the logged-out state before
        // it is checked.
        home.pause().resume();
        Ui.settle();
        Ui.text(main, "登录/注册");
        // Logged out, balance and coins read zero and all four order count badges are gone.
        assertEquals("0.0", ((TextView) main.findViewById(R.id.mine_balance)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.mine_coin)).getText().toString());
        for (int num : new int[]{R.id.mine_order_payment_num, R.id.mine_order_deliver_num, R.id.mine_order_receive_num, R.id.mine_order_comment_num}) {
            assertEquals(View.GONE, main.findViewById(num).getVisibility());
        }
    }

    /** A brand tab that opened empty, or was emptied, shows a brand followed meanwhile on a pull; paging away twice leaves it whole. */
    @Test
    public void brandTabRefreshesAfterEmptyAndSurvivesPagingAway() throws Exception {
        String id = newMember(null).get("_id").getAsString();
        SPUtils.getInstance().put("member_id", id);
        Activity collection = open(mine(), R.id.mine_collection);
        View brandTab = tab(collection, 2, Brand_Collection.class);
        // Two rounds: the first starts from a tab that opened empty, the second from one emptied
        // by the removal at the end of round one; each follows brand 2 on the backend, pulls,
        // waits out the delay and expects the brand to show.
        for (int round = 0; round < 2; round++) {
            assertEquals(View.VISIBLE, brandTab.findViewById(R.id.nodata_layout).getVisibility());
            Ui.backend(API + "product/?op=brand_fans&brand_id=2&state=1&member_id=" + id);
            pullDown(brandTab);
            later();
            Ui.text(brandTab, "以岭");
            removeFirst((RecyclerView) brandTab.findViewById(R.id.goods_collection_recyc));
        }
        // Pages to 0, back to 2 and to 0 again; tab fails the test if any of those pages isn't
        // found.
        tab(collection, 0, Goods_Collection.class);
        tab(collection, 2, Brand_Collection.class);
        tab(collection, 0, Goods_Collection.class);
    }

    /** Past one page of collected products: after a removal, and after a refresh, scrolling on still brings the later pages. */
    @Test
    public void collectedProductsLoadOnAfterARemovalAndAfterARefresh() throws Exception {
        String id = newMember(null).get("_id").getAsString();
        // Follows 25 products, ids 3 through 27, which is more than one page of the list.
        for (int p = 3; p <= 27; p++) {
            Ui.backend(API + "product/?op=pro_fans&state=1&pro_id=" + p + "&member_id=" + id);
        }
        SPUtils.getInstance().put("member_id", id);
        View goodsTab = tab(open(mine(), R.id.mine_collection), 0, Goods_Collection.class);
        RecyclerView goods = goodsTab.findViewById(R.id.goods_collection_recyc);
        later();
        removeTop(goods);
        later();
        List<String> names = Screens.names(Screens.rows(goods));
        // The last listed name must be this product, which only a scroll through the later pages
        // can bring in after the removal.
        assertEquals(names.toString(), "连花清瘟胶囊", names.get(names.size() - 1));
        pullDown(goodsTab);
        later();
        names = Screens.names(Screens.rows(goods));
        // One of the 25 was removed, so after a refresh all 24 that remain must be listed, later
        // pages included.
        assertEquals(names.toString(), 24, names.size());
    }

    /** Past one page of followed shops, a removal keeps the later pages; leaving within a pull's delay is safe. */
    @Test
    public void followedShopsLoadOnAfterARemovalAndLeavingDuringAPullIsSafe() throws Exception {
        String id = newMember(null).get("_id").getAsString();
        for (int shop = 1; shop <= 25; shop++) {
            Ui.backend(API + "shop/?op=shop_fans&state=1&shop_id=" + shop + "&member_id=" + id);
        }
        SPUtils.getInstance().put("member_id", id);
        View shopTab = tab(open(mine(), R.id.mine_collection), 1, Shop_Collection.class);
        RecyclerView shops = shopTab.findViewById(R.id.goods_collection_recyc);
        later();
        removeTop(shops);
        later();
        List<String> rows = Screens.rows(shops);
        // The row before the last must belong to this shop, which shows the later pages still load
        // after the removal.
        assertTrue(rows.toString(), rows.get(rows.size() - 2).startsWith("药童大药房(朝阳店)"));
        pullDown(shopTab);
        // Removes and destroys the last started activity, the collection screen, while the pull's
        // delay is still pending; later then runs that delayed work with the screen gone.
        STARTED.remove(STARTED.size() - 1).pause().stop().destroy();
        later();
    }

    /** Past one page of footprints, a flick to the end loads the next page where the user was, then says there are no more. */
    @Test
    public void footprintsLoadTheNextPageInPlaceThenEnd() throws Exception {
        String id = newMember(null).get("_id").getAsString();
        for (int p = 3; p <= 27; p++) {
            // Reading products 3 through 27 with this member's id records 25 footprints through
            // the backend alone.
            Ui.backend(API + "product/?op=get_pro_one&shop_ID=0&pro_id=" + p + "&member_id=" + id);
        }
        SPUtils.getInstance().put("member_id", id);
        RecyclerView list = open(mine(), R.id.mine_foot).findViewById(R.id.foot_recycleview);
        flickToEnd(list);
        Ui.waitFor("the next page", () -> list.getAdapter().getItemCount() == 26);
        Ui.settle();
        // A first visible position above 0 shows the list kept its place after the next page came
        // in, rather than jumping back to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        flickToEnd(list);
        Ui.text(list, "没有更多了");
    }

    /** Long-presses the first row, scrolled to as a user would, and confirms the removal. */
    private static void removeTop(RecyclerView list) {
        Screens.row(list, 0);
        // Screens.row has brought position 0 into view first, so its holder exists for the long
        // press; the dialog's right button then confirms.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right));
    }

    /** Back at the top of the tab's list, a finger drags the page down and lets go (the refresh then waits its delay). */
    private static void pullDown(View page) {
        Screens.pullDown(page.findViewById(R.id.goods_collection_recyc), page);
    }

    /** Flicks the list up, again and again, until its last row shows whole. */
    private static void flickToEnd(RecyclerView list) {
        LinearLayoutManager lines = (LinearLayoutManager) list.getLayoutManager();
        // At most 30 flicks, stopping as soon as the last adapter position is completely visible.
        for (int i = 0; i < 30 && lines.findLastCompletelyVisibleItemPosition() < list.getAdapter().getItemCount() - 1; i++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            // One gesture in 300 ms of event time: down near the bottom, moves through the middle
            // to near the top, then up, fed to the list as a finger drag.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, list.getHeight() / 2f, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 10, 0));
            // Two seconds of looper time let the scroll, and any page load it set off, finish
            // before the next check.
            later();
        }
    }
}
