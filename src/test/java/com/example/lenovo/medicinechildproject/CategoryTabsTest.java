/*
 * Robolectric tests for the category tabs on MainActivity's home page. select() builds
 * MainActivity on its first call in a test, reuses it after that, and returns the view of the
 * child fragment the chosen tab shows. The expected sub-class names and product pages are fetched
 * from the same backend through classNames() and products(). shown() collects the texts of visible
 * TextViews with one id, in layout order, and compares them with those lists. The tests cover
 * sub-class lists, banners, sort codes (low-to-high 2, high-to-low 1, and the 销量 toggle 4 then 3),
 * loading more, and the list/grid switch.
 */
package com.example.lenovo.medicinechildproject;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.BannerEntity;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.fragment.ShouYe;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the category tabs of 首页 (tabfragment/): banner, sub-classes, products, sort, 销量, list/grid, load more. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {
    private static final String API = "http://api.medicine.example:807/product/?op=";
    /**
     * Built lazily by select() and shared by every select() call in one test; closed after each
     * test.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        main.close();
    }

    @Test
    public void chineseWesternTabExpandsLoadsMoreSortsAndSwitchesLayout() throws Exception {
        View tab = select("中西成药");
        // 16 is the class id this tab's sub-classes and products are looked up with.
        List<String> classes = classNames(16);
        // The top list shows the first 10 sub-classes; expanding the drop layout shows the rest,
        // from index 10 on.
        assertEquals(classes.subList(0, 10), shown(tab.findViewById(R.id.chinese_westrn_recycleview_one), R.id.class_item_name));
        Ui.click(tab.findViewById(R.id.enter_droplayout));
        assertEquals(classes.subList(10, classes.size()), shown(tab.findViewById(R.id.dropdown_recycleview), R.id.class_item_name));

        View grid = tab.findViewById(R.id.chinese_westrn_select_recycleview);
        List<String> firstPages = products(16, 0, 0);
        assertEquals(firstPages, shown(grid, R.id.shouye_guesslike_name));
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadmore();
        // Loading more asks for the next page a second later, so the looper is advanced a second
        // before the appended page 1 is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.settle();
        firstPages.addAll(products(16, 0, 1));
        assertEquals(firstPages, shown(grid, R.id.shouye_guesslike_name));

        // A new sort restarts at page 0 of that order.
        sortBy(tab, "价格由低到高");
        List<String> cheapest = products(16, 2, 0);
        assertEquals(cheapest, shown(grid, R.id.shouye_guesslike_name));
        tab.findViewById(R.id.chinese_westrn_scrollview).scrollTo(0, grid.getBottom());
        // Scrolled to the bottom first, so the pull-up reaches the refresh layout and page 1 of
        // the new order is appended.
        Screens.pullUp((RecyclerView) grid, tab.findViewById(R.id.refreshLayout));
        cheapest.addAll(products(16, 2, 1));
        assertEquals(cheapest, shown(grid, R.id.shouye_guesslike_name));
        // The first 销量 tap gives stortord 4 and the second gives 3.
        Ui.click(tab.findViewById(R.id.chinese_westrn_sales));
        assertEquals(products(16, 4, 0), shown(grid, R.id.shouye_guesslike_name));
        Ui.click(tab.findViewById(R.id.chinese_westrn_sales));
        assertEquals(products(16, 3, 0), shown(grid, R.id.shouye_guesslike_name));

        // The layout switch keeps the order: list rows carry chinese_westrn_describe, grid cells
        // shouye_guesslike_name.
        Ui.click(tab.findViewById(R.id.chinese_westrn_select_fillter));
        assertEquals(products(16, 3, 0), shown(grid, R.id.chinese_westrn_describe));
        Ui.click(tab.findViewById(R.id.chinese_westrn_select_fillter));
        assertEquals(products(16, 3, 0), shown(grid, R.id.shouye_guesslike_name));
    }

    /** Each tab shows its own class's banner and sub-classes, and its products in price order when asked. */
    @Test
    public void everyCategoryTabShowsItsOwnClassAndSortsByPrice() throws Exception {
        String json = Ui.backend(API + "get_pro_class");
        // The same class JSON is parsed into two bean shapes, so index k names the same
        // first-level class in both lists.
        List<Fenlei_left_entity.DataBean.ProClassOneBean> ones = GsonUitl.GsonToBean(json, Fenlei_left_entity.class).getData().getPro_class_one();
        List<BannerEntity.DataBean.ProClassOneBean> ads = GsonUitl.GsonToBean(json, BannerEntity.class).getData().getPro_class_one();
        for (int k = 0; k < ones.size(); k++) {
            Fenlei_left_entity.DataBean.ProClassOneBean one = ones.get(k);
            View tab = select(one.getName_app());
            List<String> classes = classNames(one.get_id());
            // A class with fewer than 10 sub-classes shows them all.
            assertEquals(one.getName_app(), classes.subList(0, Math.min(10, classes.size())),
                    shown(tab.findViewById(R.id.chinese_westrn_recycleview_one), R.id.class_item_name));
            Banner banner = find(tab, Banner.class);
            if (ads.get(k).getAd_list().isEmpty()) {
                assertEquals(one.getName_app(), View.GONE, banner.getVisibility());
            } else {
                // Cleared first, so the next started activity is the one the banner click starts.
                shadowOf(main.get()).clearNextStartedActivities();
                // The first child of the banner's first child is clicked; it must open the goods
                // page of the first ad's pro_id.
                Ui.click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
                Intent goods = shadowOf(main.get()).getNextStartedActivity();
                assertEquals(Goods_Detailes.class.getName(), goods.getComponent().getClassName());
                assertEquals(one.getName_app(), ads.get(k).getAd_list().get(0).getPro_id(), goods.getIntExtra("goodsId", 0));
            }
            sortBy(tab, "价格由低到高");
            // Searches the whole tab, since tabs differ in where their product list sits.
            assertEquals(one.getName_app(), products(one.get_id(), 2, 0), shown(tab, R.id.shouye_guesslike_name));
        }
    }

    /** Starts the app and shows the home page's tab of that name; returns the tab's view. */
    private View select(String name) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            Ui.settle();
        }
        TabLayout tabs = main.get().findViewById(R.id.shouye_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text with the name.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                Ui.settle();
                ShouYe home = (ShouYe) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.SHOUYE);
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    // Of the home fragment's children, the page the tab shows is the one whose
                    // user-visible hint is set.
                    if (f.getUserVisibleHint()) {
                        return f.getView();
                    }
                }
            }
        }
        // Reached when no tab has that name, or when no child fragment is marked visible.
        throw new AssertionError("no tab " + name);
    }

    /** Opens the tab's sort popup and picks the order. */
    private static void sortBy(View tab, String order) {
        // Tabs use one of two ids for the sort control; the first id is tried, then the second.
        View opener = tab.findViewById(R.id.chinese_westrn_paixu_textview);
        Ui.click(opener != null ? opener : tab.findViewById(R.id.sort_tv));
        // The popup is found as the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(popup.getContentView(), order));
    }

    /** The texts of the shown TextViews with that id under root, in order. */
    private static List<String> shown(View root, int id) {
        List<String> out = new ArrayList<>();
        // A subtree whose own visibility is not VISIBLE is skipped along with all its children.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Depth-first search for the first view of that class, the root included; returns null if none
     * exists.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * All second-level classes with that parent id, in backend order.
     */
    private static List<String> classNames(int parent) throws Exception {
        List<String> names = new ArrayList<>();
        for (Fenlei_left_entity.DataBean.ProClassTwoBean two : GsonUitl.GsonToBean(Ui.backend(API + "get_pro_class"),
                Fenlei_left_entity.class).getData().getPro_class_two()) {
            if (two.getParent_id() == parent) {
                names.add(two.getName_app());
            }
        }
        return names;
    }

    /** The names of a page of the class's products in the given order, as the backend lists them. */
    private static List<String> products(int classOne, int sort, int page) throws Exception {
        List<String> names = new ArrayList<>();
        // stortord selects the order and currentPage the page, counted from 0.
        for (ShouYe_Chinese_Werst_Entity.DataBean p : GsonUitl.GsonToBean(Ui.backend(API + "get_pro_page&class_one=" + classOne
                + "&stortord=" + sort + "&currentPage=" + page), ShouYe_Chinese_Werst_Entity.class).getData()) {
            names.add(p.getPro_name());
        }
        return names;
    }

    /** A picked order closes the sort popup; the next tap on the sort control opens it again, on each class tab. */
    @Test
    public void sortPopupOpensAgainAfterAnOrderIsPicked() throws Exception {
        for (Fenlei_left_entity.DataBean.ProClassOneBean one : GsonUitl.GsonToBean(Ui.backend(API + "get_pro_class"),
                Fenlei_left_entity.class).getData().getPro_class_one()) {
            View tab = select(one.getName_app());
            // A picked order closes the popup, so the tap on the opener below must open it again.
            sortBy(tab, "价格由低到高");
            View opener = tab.findViewById(R.id.chinese_westrn_paixu_textview);
            Ui.click(opener != null ? opener : tab.findViewById(R.id.sort_tv));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(one.getName_app(), popup.isShowing());
            Ui.click(Ui.text(popup.getContentView(), "价格由高到低"));
            // The second pick, high-to-low, matches stortord 1.
            assertEquals(one.getName_app(), products(one.get_id(), 1, 0), shown(tab, R.id.shouye_guesslike_name));
        }
    }

    /** A pull-up asks for the next page a second later; going back to 首页 before then leaves the app running. */
    @Test
    public void leavingATabBeforeItsNextPageIsAskedForKeepsTheAppRunning() throws Exception {
        for (Fenlei_left_entity.DataBean.ProClassOneBean one : GsonUitl.GsonToBean(Ui.backend(API + "get_pro_class"),
                Fenlei_left_entity.class).getData().getPro_class_one()) {
            // Tabs without this refresh layout are skipped.
            SmartRefreshLayout refresh = select(one.getName_app()).findViewById(R.id.refreshLayout);
            if (refresh != null) {
                refresh.autoLoadmore();
                // Leaves for 首页 before the delayed page request runs; the looper is then advanced
                // past that delay.
                select("首页");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Ui.settle();
            }
        }
        // Passing here means no pending load from any tab stopped the app.
        assertTrue(select("首页").isShown());
    }
}
