/*
 * Checks the app's home screen (MainActivity) and the screens its icon grid opens under
 * Robolectric, comparing what they show against replies fetched from the same backend endpoints.
 * Each test starts activities through start or open, which record every controller in started so
 * closeAll can close them afterwards. open taps an icon, asserts which activity the resulting
 * intent names, and then starts that activity with the intent. Expected texts come from data and
 * first, which read the "data" member of a backend reply. Tests that depend on a member or a city
 * put member_id or city_select_cityID into SPUtils before the first activity is built.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Assemble;
import com.example.lenovo.medicinechildproject.activity.Brand;
import com.example.lenovo.medicinechildproject.activity.CitySelect;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.HelpYouFindMedicine;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.JuHuaSuan;
import com.example.lenovo.medicinechildproject.activity.QueryChuFang;
import com.example.lenovo.medicinechildproject.activity.RecommendToday;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.ShopMore;
import com.example.lenovo.medicinechildproject.bean.ShopCarNumBean;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 15 and 32: the start on 首页, the screens its icons open, the push alias; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Base of every backend URL the tests build, so the expected values are read from the same
     * endpoints the screens are checked against.
     */
    private static final String API = "http://api1.medicine-shop.example:807/";
    /**
     * Holds only the controllers added by start and by chosenCityShowsOnHome…; the tests that
     * build a controller without adding it tear it down themselves.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs after each test and takes every recorded activity through close, so none stays open
     * into the next test.
     */
    @After
    public void closeAll() {
        for (ActivityController<?> c : started) {
            c.close();
        }
    }

    // Job 1
    @Test
    public void homeShowsTheBackendsBlocksTabsSwitchBadgeCountsAndBackTwiceLeaves() throws Exception {
        // Member 2 is stored before the home starts. inCart is read from the cart-count endpoint
        // at run time, so the badge and cart-tab checks follow whatever the backend holds for that
        // member.
        SPUtils.getInstance().put("member_id", "2");
        int inCart = GsonUitl.GsonToBean(Ui.backend(API + "order/?op=car_shop_numbers&member_id=2"), ShopCarNumBean.class)
                .getData().get(0).getNumber();
        MainActivity main = start(MainActivity.class, null);
        View frame = main.findViewById(R.id.framelayout);
        String home = Ui.texts(frame);
        // The banner's first child is a ViewPager, and its adapter must hold one page per element
        // of the "up" array in the class reply.
        assertEquals(data(API + "product/?op=get_pro_class").getAsJsonObject().getAsJsonArray("up").size(),
                ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Each string must appear somewhere in the home frame's text: two fixed icon labels, plus
        // the first name returned by each endpoint the home sections are filled from.
        for (String shown : new String[]{"药师指导", "邀请好友",
                first(API + "product/?op=get_pro_app_class&pro_class_id=14&stortord=1", "pro_name"),
                first(API + "product/?op=get_pro_app_class&pro_class_id=15&stortord=1", "pro_name"),
                first(API + "product/?op=get_brand_top8", "brand_name"),
                first(API + "product/?op=get_shop_pro_pin_top3&city=1", "pro_name"),
                first(API + "shop/?op=get_shop_nearby&stortord=0&city=1&currentPage=0", "shop_name")}) {
            assertTrue(shown, home.contains(shown));
        }
        TextView badge = main.findViewById(R.id.cart_num);
        // The badge is visible only for a positive count. For example, inCart 3 expects VISIBLE
        // with the text "3", while inCart 0 expects GONE and skips the text check.
        assertEquals(inCart > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        assertTrue(inCart == 0 || badge.getText().toString().equals(String.valueOf(inCart)));

        // Each tab click must change the frame's text to that tab's marker. Back on 首页, "我的订单"
        // must be gone, so the 我的 content does not stay in the frame.
        Ui.click(main.findViewById(R.id.fenlei));
        assertTrue(Ui.texts(frame).contains("搜索商品"));
        Ui.click(main.findViewById(R.id.shop));
        assertTrue(Ui.texts(frame).contains("购物车(" + inCart + ")"));
        Ui.click(main.findViewById(R.id.wode));
        assertTrue(Ui.texts(frame).contains("我的订单"));
        Ui.click(main.findViewById(R.id.shouye));
        assertTrue(Ui.texts(frame).contains("热销排行"));
        assertFalse(Ui.texts(frame).contains("我的订单"));

        // Cleared so that the home intent checked at the end can only come from the back presses
        // below.
        shadowOf(main).clearNextStartedActivities();
        // The first back press must only show the toast.
        pressBack(main);
        assertEquals("亲,再按一次您就退出应用了哦", ShadowToast.getTextOfLatestToast());
        // Kept so that the finally block can put the previous manager back.
        SecurityManager before = System.getSecurityManager();
        // The replacement allows every permission but turns System.exit into a SecurityException
        // carrying the status, so the second back press's exit can be seen without ending the test
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // Reached only when the back press returns normally, meaning no exit was requested.
            fail("the second back did not leave");
        } catch (SecurityException e) {
            // The exit must be requested with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests do not run under the
            // replacement.
            System.setSecurityManager(before);
        }
        // Besides exiting, the second back press must have started an intent with CATEGORY_HOME.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    // Job 32
    @Test
    public void pushAliasAndTagsAreSetAtStart() {
        // With member 4 stored, the alias must be "4", the tag set must be exactly yt_jiguang, and
        // "success" must be stored under "alias".
        SPUtils.getInstance().put("member_id", "4");
        start(MainActivity.class, null);
        assertEquals("4", JPushInterface.getAlias());
        assertEquals(Collections.singleton("yt_jiguang"), JPushInterface.getTags());
        assertEquals("success", SPUtils.getInstance().getString("alias"));
    }

    // Job 15: 药师指导
    @Test
    public void pharmacistIconCallsThePharmacist() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The number comes from the "mobile" field of the pharmacist reply's data object.
        String mobile = data(API + "pharmacist/").getAsJsonObject().get("mobile").getAsString();
        tap(Ui.text(main.findViewById(R.id.recycleview_one), "药师指导"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.text(dialog.getWindow().getDecorView(), mobile);
        Ui.click(dialog.findViewById(R.id.phone_dialog_call));
        // The call button must send ACTION_DIAL with a tel: URI. For example, a mobile of
        // "13700137000" must give "tel:13700137000".
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile, dial.getDataString());
    }

    // Job 15: 今日推荐, 聚划算, 拼团, 品牌专区
    @Test
    public void listIconsOpenTheirScreensFilledFromTheBackend() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Each icon is opened, and its screen must show the first name from the backend's first
        // page, fetched with the same parameters.
        showsFirst(open(main, "今日推荐", RecommendToday.class), API + "product/?op=get_pro_app_class&pro_class_id=11&stortord=0&currentPage=0", "pro_name");
        showsFirst(open(main, "聚划算", JuHuaSuan.class), API + "product/?op=get_pro_app_class&pro_class_id=12&stortord=0&currentPage=0", "pro_name");
        showsFirst(open(main, "拼团", Assemble.class), API + "product/?op=get_shop_pro_pin_page&city=1&currentPage=0", "pro_name");
        showsFirst(open(main, "品牌专区", Brand.class), API + "product/?op=get_brand_list&stortord=0&Page=0", "brand_name");
    }

    // Job 15: 药店 (ShopMore)
    @Test
    public void shopListSortsLoadsTheNextPageAndOpensAShop() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The sort number is appended to this string, so shops + 5 is the URL with stortord=5.
        String shops = API + "shop/?op=get_shop_page&city=1&currentPage=0&stortord=";
        ShopMore more = open(main, "药店", ShopMore.class);
        // After the distance sort is tapped, the top row must be the first shop of the stortord=5
        // reply. After 评分最高 is picked in the popup, it must be the first shop of stortord=6.
        Ui.click(more.findViewById(R.id.shouye_distance));
        assertEquals(first(shops + 5, "shop_name"), shopRows(more).get(0));
        Ui.click(more.findViewById(R.id.shouye_zonghe_paixu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(popup.getContentView(), "评分最高"));
        assertEquals(first(shops + 6, "shop_name"), shopRows(more).get(0));

        // A second ShopMore is opened, so the paging below starts from the stortord=0 order.
        more = open(main, "药店", ShopMore.class);
        RecyclerView list = more.findViewById(R.id.shopmore_recycleview);
        // Page two is fetched ahead, because the expected last row and the shop id both come from
        // its last element.
        JsonArray pageTwo = data(API + "shop/?op=get_shop_page&city=1&currentPage=1&stortord=0").getAsJsonArray();
        // Runs 100 ms of delayed main-looper work before scrolling.
        pass(100);
        // The list is scrolled to its last item twice, settling after each scroll. The second
        // scroll goes to the end of the list as it stands after the first, and the assertion below
        // expects that end to be page two's last shop.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        List<String> end = shopRows(more);
        String last = pageTwo.get(pageTwo.size() - 1).getAsJsonObject().get("shop_name").getAsString();
        assertEquals(last, end.get(end.size() - 1));

        // The label's ancestors are climbed to the clickable row. ShopDetailes_New must receive
        // that shop's _id as the shopId extra, and when started with that intent it must show the
        // shop name.
        View row = Ui.text(more, last);
        tap(row);
        Intent shop = shadowOf(more).getNextStartedActivity();
        assertEquals(ShopDetailes_New.class.getName(), shop.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra only passes if the shop's id is itself
        // 0.
        assertEquals(pageTwo.get(pageTwo.size() - 1).getAsJsonObject().get("_id").getAsInt(), shop.getIntExtra("shopId", 0));
        assertTrue(Ui.texts(start(ShopDetailes_New.class, shop)).contains(last));
    }

    // Job 15: 开处方 and 邀请好友 when logged in
    @Test
    public void prescriptionAndInviteOpenForAMember() throws Exception {
        // With member 1 stored, the 开处方 WebView's last loaded URL must be ONEPAGE plus
        // "?member_id=1", and that page must contain 小药童.
        SPUtils.getInstance().put("member_id", "1");
        MainActivity main = start(MainActivity.class, null);
        QueryChuFang chuFang = open(main, "开处方", QueryChuFang.class);
        String page = shadowOf((WebView) chuFang.findViewById(R.id.chufang_webview)).getLastLoadedUrl();
        assertEquals(AddressUrl.ONEPAGE + "?member_id=1", page);
        assertTrue(Ui.backend(page).contains("小药童"));
        Invite_Fridends invite = open(main, "邀请好友", Invite_Fridends.class);
        // The invite ViewPager must hold one page per element of the "img" array for member 1.
        assertEquals(data(API + "member/?op=get_invited_pic&member_id=1").getAsJsonObject().getAsJsonArray("img").size(),
                ((ViewPager) invite.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    // Logged-out routing of 开处方 and 邀请好友
    @Test
    public void loggedOutPrescriptionAndInviteGoToRegister() {
        // No member_id is put here, so both icons must route to GoRegister with the no_login extra
        // "mine".
        MainActivity main = start(MainActivity.class, null);
        for (String icon : new String[]{"开处方", "邀请好友"}) {
            tap(Ui.text(main.findViewById(R.id.recycleview_one), icon));
            Intent next = shadowOf(main).getNextStartedActivity();
            // The icon label is the failure message, which tells which of the two icons routed
            // wrongly.
            assertEquals(icon, GoRegister.class.getName(), next.getComponent().getClassName());
            assertEquals("mine", next.getStringExtra("no_login"));
        }
    }

    // Job 15: 帮你找药
    @Test
    public void findMedicineChecksThePhoneThenSubmits() {
        // "123" must be refused with the phone toast while the screen stays open. An eleven-digit
        // number must then be accepted, and the screen must finish.
        MainActivity main = start(MainActivity.class, null);
        HelpYouFindMedicine help = open(main, "帮你找药", HelpYouFindMedicine.class);
        ((EditText) help.findViewById(R.id.help_you_find_editone)).setText("阿莫西林");
        ((EditText) help.findViewById(R.id.help_you_find_editfour)).setText("123");
        Ui.click(help.findViewById(R.id.help_you_need_submit));
        assertEquals("请输入合法电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());
        ((EditText) help.findViewById(R.id.help_you_find_editfour)).setText("13700137000");
        Ui.click(help.findViewById(R.id.help_you_need_submit));
        assertTrue(help.isFinishing());
    }

    // Job 15: CitySelect, and the empty-shops branch: a city without shops shows guess-you-like
    @Test
    public void chosenCityShowsOnHomeAndACityWithoutShopsGetsGuessYouLike() throws Exception {
        // The controller is built here and not through start, because it is needed later to pause
        // and resume around the delivered result. It is still added to started for closing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        MainActivity main = controller.get();
        Ui.settle();
        // Cleared so that the next started activity read from main is the one sent by the city
        // tap.
        shadowOf(main).clearNextStartedActivities();
        TextView city = main.findViewById(R.id.shouye_city);
        // The shown city must equal the location.city system property, or 杭州市 when that property
        // is unset.
        assertEquals(System.getProperty("location.city", "杭州市"), city.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shouye_layout_area_layout).getVisibility());

        Ui.click(city);
        Intent pick = shadowOf(main).getNextStartedActivity();
        CitySelect select = start(CitySelect.class, pick);
        tap(Ui.text(select.findViewById(R.id.indexableLayout), "成都"));
        // The result is delivered while main is paused and then main is resumed, the order in
        // which Android hands a result back to the activity that asked for it.
        controller.pause();
        // The picker's intent is passed as the request, together with the result code and result
        // intent the CitySelect screen set.
        shadowOf(main).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        controller.resume();
        Ui.settle();
        assertEquals("成都", city.getText().toString());
        // The test relies on the city 6 nearby-shops reply being an empty list. In that case the
        // area layout must be GONE and the guess-you-like layout VISIBLE.
        assertEquals("[]", data(API + "shop/?op=get_shop_nearby&stortord=0&city=6&currentPage=0").toString());
        assertEquals(View.GONE, main.findViewById(R.id.shouye_layout_area_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shouye_guesslike_layout).getVisibility());
        // The guess-you-like list must show the first product of class 13 as fetched for member 0.
        assertTrue(Ui.texts(main.findViewById(R.id.shouye_noshop_rv))
                .contains(first(API + "product/?op=get_pro_app_class&member_id=0&pro_class_id=13&stortord=0&currentPage=0", "pro_name")));
    }

    /**
     * Records the controller, settles, and clears the activity's started-activity queue, so any
     * intent read from it later comes from the test's own taps and not from setup.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        Ui.settle();
        shadowOf(c.get()).clearNextStartedActivities();
        return c.get();
    }

    /** Taps the home icon and starts the screen it opened. */
    private <T extends Activity> T open(MainActivity main, String icon, Class<T> cls) {
        tap(Ui.text(main.findViewById(R.id.recycleview_one), icon));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The component is asserted before the target is started, so a wrong icon fails here and
        // not inside the wrong screen.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Clicks the row or item that holds the view. */
    private static void tap(View view) {
        // Climbs from a label to the first ancestor with a click listener. If no ancestor has one,
        // the climb ends in an exception instead of a click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Ui.click(view);
    }

    /** Lets the given time pass on the main looper (what the app posts with a delay). */
    private static void pass(long millis) {
        // idleFor moves the main looper's clock forward by millis and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Ui.settle();
    }

    private static void pressBack(Activity activity) {
        // Only the key-down event of the back key is sent, and it goes straight to the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Only the RecyclerView's current children are read, so the result lists the laid-out rows,
     * not the whole adapter. Children without the name view are skipped.
     */
    private static List<String> shopRows(Activity shopMore) {
        List<String> names = new ArrayList<>();
        RecyclerView list = shopMore.findViewById(R.id.shopmore_recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.area_shop_group_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * The message names the screen and the expected text, so a failure tells which screen lacked
     * which name.
     */
    private static void showsFirst(Activity screen, String url, String field) throws Exception {
        String first = first(url, field);
        assertTrue(screen.getClass().getSimpleName() + " shows " + first, Ui.texts(screen).contains(first));
    }

    /**
     * The reply is parsed as an object and its "data" member returned. That member is an array for
     * some endpoints and an object for others.
     */
    private static JsonElement data(String url) throws Exception {
        return new JsonParser().parse(Ui.backend(url)).getAsJsonObject().get("data");
    }

    /**
     * Takes element 0 of the data array, so an empty array makes this throw instead of returning a
     * name.
     */
    private static String first(String url, String field) throws Exception {
        JsonObject item = data(url).getAsJsonArray().get(0).getAsJsonObject();
        return item.get(field).getAsString();
    }

    // Job 15: 拼团 pulled up for the next page, and pulled down then left before the refresh ends
    @Test
    public void groupBuysKeepTheirPlaceOnPullUpAndMayBeLeftMidRefresh() {
        MainActivity main = start(MainActivity.class, null);
        tap(Ui.text(main.findViewById(R.id.recycleview_one), "拼团"));
        // Built from main's intent without going through start, so the controller is not in
        // started and is destroyed below.
        ActivityController<Assemble> c = Robolectric.buildActivity(Assemble.class, shadowOf(main).getNextStartedActivity()).setup();
        Ui.settle();
        Assemble assemble = c.get();
        RecyclerView list = assemble.findViewById(R.id.assemble_RV);
        // For example, with 20 rows last is 19, and after the pull-up the last visible position
        // must still be 19, so the list keeps its place.
        int last = list.getAdapter().getItemCount() - 1;
        Screens.pullUp(list, assemble.findViewById(R.id.refreshLayout));
        assertEquals(last, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // Back at the top, so that the drag below begins at the list's head view.
        list.scrollToPosition(0);
        Ui.settle();
        View pulled = assemble.findViewById(R.id.assemble_headview);
        // A drag sharing one down time: down at y=100, a move to y=900 50 ms later, and the up at
        // 60 ms.
        long t = SystemClock.uptimeMillis();
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 900, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 900, 0));
        // The header tap must finish the screen even while the refresh started by the drag is
        // running.
        Ui.click(assemble.findViewById(R.id.head_layout));
        assertTrue(assemble.isFinishing());
        // The activity is destroyed first and 2000 ms then pass, so delayed work still pending
        // runs after destruction. The test passes if nothing throws.
        c.pause().stop().destroy();
        pass(2000);
    }

    // Job 1: an installed version of three parts is compared part by part
    @Test
    public void homeWithAThreePartInstalledVersionOffersTheUpdate() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The installed versionName is set to "1.6.2" in the package manager before the home
        // starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "1.6.2";
        start(MainActivity.class, null);
        // The expected dialog text is built from versions_android of the first element of the
        // version reply.
        String offered = "发现新版本 V" + data(API + "member/?op=regard_to_yaotong").getAsJsonArray().get(0)
                .getAsJsonObject().get("versions_android").getAsString();
        boolean shown = false;
        // The check passes if any dialog shown so far is still showing and contains the offered
        // text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= d.isShowing() && Ui.texts(d.getWindow().getDecorView()).contains(offered);
        }
        assertTrue(offered, shown);
    }

    // Job 1: the home shops' sort popup opens again after an order is picked
    @Test
    public void homeSortPopupOpensAgainAfterAnOrderIsPicked() {
        MainActivity main = start(MainActivity.class, null);
        Ui.click(main.findViewById(R.id.shouye_zonghe_paixu));
        // After 评分最高 is picked, a second tap on the sort button must show a popup again.
        Screens.pick("评分最高");
        Ui.click(main.findViewById(R.id.shouye_zonghe_paixu));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    // Job 1: 首页 pulled down, then left before the refresh ends
    @Test
    public void homeMayBeLeftMidRefresh() {
        // Not added to started; this test destroys the activity itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        View pulled = c.get().findViewById(R.id.index_headview);
        long t = SystemClock.uptimeMillis();
        // The same drag as in the group-buy test, this time on the home header view.
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 900, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 900, 0));
        c.pause().stop().destroy();
        pass(2000);
    }

    // Job 15: 药店 in a chosen city without shops: the no-data view, also after a sort is tapped there
    @Test
    public void shopListOfACityWithoutShopsKeepsTheNoDataViewOnASort() {
        // City 6 is stored as an int before the home starts, and ShopMore opened from it must show
        // the no-data view.
        SPUtils.getInstance().put("city_select_cityID", 6);
        MainActivity main = start(MainActivity.class, null);
        ShopMore more = open(main, "药店", ShopMore.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.nodata_layout).getVisibility());
        // After the sales sort is tapped, the no-data view must stay VISIBLE and the list must be
        // GONE.
        Ui.click(more.findViewById(R.id.shouye_sales));
        assertEquals(View.VISIBLE, more.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.shopmore_recycleview).getVisibility());
    }

    // Job 1: a sort of 首页's shops keeps the chosen city's shops
    @Test
    public void homeShopSortKeepsTheChosenCity() {
        // City 2 is stored before start. After the recommend sort, the shop list must contain
        // 第一医药(南京路店) and must not contain 药童大药房(朝阳店).
        SPUtils.getInstance().put("city_select_cityID", 2);
        MainActivity main = start(MainActivity.class, null);
        Ui.click(main.findViewById(R.id.shouye_recommend));
        String shown = Ui.texts(main.findViewById(R.id.shouye_explandListview));
        assertTrue(shown, shown.contains("第一医药(南京路店)"));
        assertFalse(shown, shown.contains("药童大药房(朝阳店)"));
    }
}
