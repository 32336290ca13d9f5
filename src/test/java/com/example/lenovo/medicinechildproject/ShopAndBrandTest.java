/*
 * Tests the shop page and the brand screens against the live backend, with `Screens` helpers
 * turning list rows into text and reading the same data straight from the backend. Counts that
 * depend on earlier runs, such as the cart count, are read before acting so the checks only look
 * at the change. Loading more pages depends on the list being scrolled to its end before the
 * pull-up, and waiting with `Screens.later` lets delayed loads finish before rows are read. The
 * `collected` helper opens 我的关注 on a given tab to check follows and collections, and the teardown
 * closes every screen a test opened.
 */
package com.example.lenovo.medicinechildproject;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Brand;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.activity.MyCollection;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.Shop_Detailes_Goods;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 and 14: the shop page and the brands. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndBrandTest {

    /**
     * Runs after each test so screens from one test do not stay open into the next.
     */
    @After
    public void closeScreens() {
        Flow.closeAll();
    }

    @Test
    public void shopPageShowsProductsByClassFollowsQualificationsAndAddsToCart() throws Exception {
        SPUtils.getInstance().put("member_id", "4");
        // The count is read first because member 4's cart may already hold items; the check after
        // adding is relative to this count.
        int before = Screens.cartCount("4");
        ShopDetailes_New shop = Flow.start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        // Only the start of the header is checked, since the follower count after 粉丝 can change;
        // the full text is the failure message.
        assertTrue(Ui.texts(shop), Ui.texts(shop).startsWith("同仁堂药店(海淀店)\n全部商品:  33\n粉丝:  "));
        RecyclerView goods = shop.findViewById(R.id.horizontal_finally);
        // The first page holds 20 products; scrolling the outer page to its bottom lets the
        // pull-up reach the list, and the next page brings the total to 33.
        assertEquals(20, goods.getAdapter().getItemCount());
        NestedScrollView page = shop.findViewById(R.id.scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Screens.pullUp(goods, shop.findViewById(R.id.refreshLayout));
        assertEquals(33, goods.getAdapter().getItemCount());
        Ui.click(Ui.text(shop, "肠胃用药"));
        // Tapping a class narrows the list to that class's three products.
        assertEquals(Arrays.asList("蒙脱石散", "健胃消食片", "奥美拉唑肠溶胶囊"), Screens.names(Screens.rows(goods)));
        // Row 0 is the first product listed above; `later` gives the add-to-cart request time
        // before both the backend count and the badge must read one more.
        Ui.click(goods.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        Screens.later();
        assertEquals(before + 1, Screens.cartCount("4"));
        assertEquals(String.valueOf(before + 1), ((TextView) shop.findViewById(R.id.shop_detailes_messageNum)).getText().toString());

        Ui.click(shop.findViewById(R.id.shop_detailes_addfollow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((TextView) shop.findViewById(R.id.shop_detailes_addfollow)).getText().toString());
        // The followed shop must show under the 店铺 tab.
        assertTrue(collected(1).contains("同仁堂药店(海淀店)"));

        Ui.click(shop.findViewById(R.id.shop_detailes_small_layout));
        Shop_Detailes_Goods info = Screens.next(shop, Shop_Detailes_Goods.class);
        assertTrue(Ui.texts(info), Ui.texts(info).contains("百年老字号,中药饮片与中成药品类齐全。"));
        RecyclerView papers = info.findViewById(R.id.shop_goods_aptitude_recycleview);
        // Three qualification pictures are listed; tapping the third opens a viewer whose counter
        // reads 3/3.
        assertEquals(3, papers.getAdapter().getItemCount());
        Ui.click(papers.getChildAt(2).findViewById(R.id.aptitude_pic));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3/3"));
    }

    @Test
    public void brandsListPageOnSearchOpenAFollowAndAddToCart() throws Exception {
        SPUtils.getInstance().put("member_id", "2");
        int before = Screens.cartCount("2");
        // The backend's `rowcount` is the full number of brands, taken from the same list and
        // order the screen uses.
        int all = Screens.backend("product/?op=get_brand_list&stortord=0&Page=0").get("rowcount").getAsInt();
        Brand brands = Flow.start(Brand.class);
        RecyclerView list = brands.findViewById(R.id.recycleview);
        // Only the first page of 20 is there at first; waiting lets the load-more run after
        // scrolling to the end.
        assertEquals(20, list.getAdapter().getItemCount());
        Screens.later();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        // One row more than the brands: the last row is the list's footer, as the search test
        // shows.
        assertEquals(all + 1, Screens.rows(list).size());

        EditText word = brands.findViewById(R.id.searchmore_edittext);
        word.setText("汤臣");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        // The search is sent through the keyboard's search action and leaves one row; `Screens.up`
        // climbs from the name's text view to the row layout that holds the click listener.
        assertEquals(Collections.singletonList("汤臣倍健\n汤臣倍健股份有限公司\n"), Screens.rows(list));
        Ui.click(Screens.up(Ui.text(brands, "汤臣倍健"), R.id.brand_layout));

        Brand_Detailes brand = Screens.next(brands, Brand_Detailes.class);
        RecyclerView goods = brand.findViewById(R.id.brand_detailes_recycleview);
        assertEquals("营养新生活", ((TextView) brand.findViewById(R.id.brand_detailes_tips)).getText().toString());
        // The brand page lists four products by name, and the first row's cart button then adds
        // one item to member 2's cart.
        assertEquals(Arrays.asList("维生素C片", "汤臣倍健多种维生素片", "汤臣倍健蛋白粉", "深海鱼油软胶囊"), Screens.names(Screens.rows(goods)));
        Ui.click(brand.findViewById(R.id.brand_detailes_collect));
        assertTrue(collected(2).contains("汤臣倍健"));
        Ui.click(goods.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        Screens.later();
        assertEquals(before + 1, Screens.cartCount("2"));
        assertEquals(String.valueOf(before + 1), ((TextView) brand.findViewById(R.id.brand_shopcar_add_view)).getText().toString());
    }

    /** What 我的关注 lists under its tab (0 商品, 1 店铺, 2 品牌). */
    private static String collected(int tab) {
        // A new collections screen is started on each call, so it reflects the latest follow or
        // collect.
        MyCollection collection = Flow.start(MyCollection.class);
        ((TabLayout) collection.findViewById(R.id.my_collection_tab)).getTabAt(tab).select();
        // Selecting a tab loads its list, so the screen is settled before its text is read.
        Ui.settle();
        return Ui.texts(collection);
    }

    /** Brands: a search pages on through its own matches; a pull-down refresh pages the whole list on from page 1 again. */
    @Test
    public void brandSearchPagesOnItsMatchesAndARefreshPagesTheListAgain() throws Exception {
        // No member is set; brand listing and search are read without one.
        int all = Screens.backend("product/?op=get_brand_list&stortord=0&Page=0").get("rowcount").getAsInt();
        Brand brands = Flow.start(Brand.class);
        RecyclerView list = brands.findViewById(R.id.recycleview);
        Screens.later();
        assertEquals(all + 1, Screens.rows(list).size());
        list.scrollToPosition(0);
        Ui.settle();
        long t = SystemClock.uptimeMillis();
        View pull = brands.findViewById(R.id.brand_headview);
        // The drag runs from y 100 to 700 on the header to trigger the refresh; two waits (6 s)
        // let the refresh and the page loads after it finish.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 700, 0));
        Screens.later();
        Screens.later();
        // After the refresh the list again holds every brand once plus the footer, with no rows
        // repeated.
        assertEquals(all + 1, Screens.rows(list).size());

        EditText word = brands.findViewById(R.id.searchmore_edittext);
        word.setText("公司");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.later();
        List<String> found = new ArrayList<>();
        // The backend's first two search pages give the expected names in order; the footer's text
        // is appended because it is the list's last row.
        for (int page = 0; page < 2; page++) {
            for (JsonElement b : Screens.backend("product/?op=brand_search&key=%E5%85%AC%E5%8F%B8&currentPage=" + page).getAsJsonArray("data")) {
                found.add(b.getAsJsonObject().get("brand_name").getAsString());
            }
        }
        List<String> shown = new ArrayList<>();
        // Only the first line of each row, the brand name, is compared.
        for (String row : Screens.rows(list)) {
            shown.add(row.substring(0, row.indexOf('\n')));
        }
        found.add("没有更多数据");
        assertEquals(found, shown);
    }

    /** Shop page: after its last page, the list mode is kept and a sort pages on to its end; the sort opens again; a shop without products takes the switch. */
    @Test
    public void shopPageKeepsTheListModeAndASortPagesOnAfterTheLastPage() throws Exception {
        ShopDetailes_New shop = Flow.start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        RecyclerView goods = shop.findViewById(R.id.horizontal_finally);
        NestedScrollView page = shop.findViewById(R.id.scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Screens.pullUp(goods, shop.findViewById(R.id.refreshLayout));
        assertEquals(33, goods.getAdapter().getItemCount());

        // Switches the list's layout, then sorts by price through the popup; the first row must
        // still use the switched layout after the sort.
        Ui.click(shop.findViewById(R.id.chinese_westrn_select_fillter));
        Ui.click(shop.findViewById(R.id.chinese_westrn_paixu_layout));
        Screens.pick("价格由低到高");
        assertNotNull(goods.getChildAt(0).findViewById(R.id.shop_detailes_simple));
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Screens.pullUp(goods, shop.findViewById(R.id.refreshLayout));
        List<String> byPrice = new ArrayList<>();
        for (int p = 0; p < 2; p++) {
            // The sort pages on through two backend pages; a product with `bit_pin` 1 shows 拼团 in
            // front of its name, so the expected names carry the same prefix.
            for (JsonElement g : Screens.backend("shop/?op=get_shop_pro&stortord=2&shop_ID=2&class_shop_two=0&currentPage=" + p).getAsJsonArray("data")) {
                byPrice.add((g.getAsJsonObject().get("bit_pin").getAsInt() == 1 ? "拼团" : "") + g.getAsJsonObject().get("pro_name").getAsString());
            }
        }
        assertEquals(byPrice, Screens.names(Screens.rows(goods)));
        // The sort popup must open again on a second tap.
        Ui.click(shop.findViewById(R.id.chinese_westrn_paixu_layout));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Shop 6 has no products; using the switch there must still leave its header showing, with
        // a product count of 0.
        ShopDetailes_New empty = Flow.start(ShopDetailes_New.class, new Intent().putExtra("shopId", 6));
        Ui.click(empty.findViewById(R.id.chinese_westrn_select_fillter));
        assertTrue(Ui.texts(empty), Ui.texts(empty).startsWith("康泰大药房(望京店)\n全部商品:  0\n"));
    }
}
