/*
 * Robolectric tests for browsing: the category tab of MainActivity, the search page and its
 * results, and searching inside a shop. Screens are opened with Flow.start and closed after each
 * test. Screens.next turns the activity a screen just started into a built screen. Where the
 * expected list depends on backend data, it is computed from the backend itself, through found()
 * or a direct Screens.backend query, and then compared with the rows the RecyclerView shows.
 * Several assertions tie the sort choices to backend stortord codes: low-to-high matches 2 and
 * high-to-low matches 1.
 */
package com.example.lenovo.medicinechildproject;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.activity.ConcreteSearch;
import com.example.lenovo.medicinechildproject.activity.GoodsSearch;
import com.example.lenovo.medicinechildproject.activity.SearchPage;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.ShopSearch;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 11: the 分类 tab, goods search, search inside a shop; and the search rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Runs after each test so the next test starts without screens left open by Flow.
     */
    @After
    public void closeScreens() {
        Flow.closeAll();
    }

    @Test
    public void categoryTabOpensASubClassListWithSortAndLoadMore() {
        MainActivity main = Flow.start(MainActivity.class);
        // Switches to the category tab. Tapping a left-hand class then fills the right-hand list
        // with its sub-classes.
        Ui.click(main.findViewById(R.id.fenlei));
        View right = main.findViewById(R.id.fenlei_right_recycleview);
        Ui.click(Ui.text(main, "营养保健"));
        // The whole right-hand list, each sub-class name followed by "\n".
        assertEquals("维生素\n蛋白粉\n鱼油\n", Ui.texts(right));
        Ui.click(Ui.text(main, "中西成药"));
        // Screens.up climbs from the text to its class_item_layout ancestor, and that ancestor is
        // what gets clicked.
        Ui.click(Screens.up(Ui.text(right, "感冒用药"), R.id.class_item_layout));

        Concrete list = Screens.next(main, Concrete.class);
        RecyclerView rv = list.findViewById(R.id.concrete_recycleivew);
        assertEquals("感冒用药", ((TextView) list.findViewById(R.id.head_name)).getText().toString());
        List<String> rows = Screens.rows(rv);
        // Four products plus a final footer row that says no more data follows.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("999感冒灵颗粒\n¥12.5"));
        assertEquals("没有更多数据\n", rows.get(4));

        Ui.click(list.findViewById(R.id.chinese_westrn_paixu_layout));
        // High-to-low puts the 22.0 listing of the same-named product first and its 12.5 listing
        // at row 3.
        Screens.pick("价格由高到低");
        rows = Screens.rows(rv);
        assertTrue(rows.get(0), rows.get(0).startsWith("999感冒灵颗粒\n¥22.0"));
        assertTrue(rows.get(3), rows.get(3).startsWith("999感冒灵颗粒\n¥12.5"));
    }

    @Test
    public void searchPageShowsHotWordsSearchesAndKeepsTheHistory() {
        SearchPage page = Flow.start(SearchPage.class);
        // Hot words come before the history heading, in this order.
        assertTrue(Ui.texts(page), Ui.texts(page).contains("热门搜索\n感冒\n维生素\n布洛芬\n钙片\n口罩\n板蓝根\n历史搜索"));
        Ui.click(page.findViewById(R.id.search_page_textview));
        // An empty keyword is refused with a toast and no screen is started.
        assertEquals("请输入需要搜索的关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).peekNextStartedActivity());

        ((EditText) page.findViewById(R.id.search_page_edittext)).setText("感冒");
        Ui.click(page.findViewById(R.id.search_page_textview));
        GoodsSearch results = Screens.next(page, GoodsSearch.class);
        List<String> names = Screens.names(Screens.rows((RecyclerView) results.findViewById(R.id.search_goods_recycleview)));
        // Names repeat because two listed products share one name.
        assertEquals(Arrays.asList("999感冒灵颗粒", "999感冒灵颗粒", "连花清瘟胶囊", "布洛芬缓释胶囊", "小儿氨酚黄那敏颗粒"), names);

        // Back on the search page, the history now holds the searched word.
        Flow.resume(page);
        assertEquals("感冒\n", Ui.texts(page.findViewById(R.id.history_recycleivew)));
    }

    @Test
    public void searchInsideAShopByWordAndByClass() {
        // The shop is chosen by the "shopId" extra.
        ShopDetailes_New shop = Flow.start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        Ui.click(shop.findViewById(R.id.shopDetailes_search));
        ShopSearch search = Screens.next(shop, ShopSearch.class);
        // The shop search screen lists the all-goods entry followed by the shop's classes.
        assertTrue(Ui.texts(search), Ui.texts(search).contains("全部宝贝\n中西成药\n感冒用药\n"));

        EditText word = search.findViewById(R.id.search_page_edittext);
        word.setText("感冒");
        // Fires the keyboard's search action, so the search runs without the search button.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConcreteSearch found = Screens.next(search, ConcreteSearch.class);
        assertEquals(Arrays.asList("999感冒灵颗粒", "999感冒灵颗粒", "连花清瘟胶囊", "布洛芬缓释胶囊", "小儿氨酚黄那敏颗粒"),
                Screens.names(Screens.rows((RecyclerView) found.findViewById(R.id.shop_concrete_RV))));

        // Tapping a class name opens results for that class, titled with its name.
        Ui.click(Ui.text(search, "止咳化痰"));
        found = Screens.next(search, ConcreteSearch.class);
        assertEquals("止咳化痰", ((TextView) found.findViewById(R.id.help_you_find_name)).getText().toString());
        assertEquals(Arrays.asList("复方甘草片", "川贝枇杷膏", "急支糖浆"),
                Screens.names(Screens.rows((RecyclerView) found.findViewById(R.id.shop_concrete_RV))));
    }

    /** Search results: a word searched anew on the results page pages on from its own page 0, and a sort sorts that word. */
    @Test
    public void searchResultsTakeANewWordThenPageOnAndSortIt() throws Exception {
        GoodsSearch results = Flow.start(GoodsSearch.class, new Intent().putExtra("goodsname", "感冒"));
        RecyclerView rv = results.findViewById(R.id.search_goods_recycleview);
        Screens.later();
        // Reads the first word's rows so that its load is finished before the word is changed.
        Screens.rows(rv);
        Flow.retype(results.findViewById(R.id.search_page_edittext), "用");
        Ui.click(results.findViewById(R.id.search_page_textview));
        Screens.later();
        List<String> rows = Screens.rows(rv);
        // The new word's results must equal the backend's pages 0 and 1 for that word with sort 0.
        // That shows paging restarted at page 0 for the new word.
        assertEquals(found("用", 0), Screens.names(rows));
        assertEquals("没有更多数据\n", rows.get(rows.size() - 1));

        Ui.click(results.findViewById(R.id.chinese_westrn_paixu_layout));
        Screens.pick("价格由低到高");
        // Low-to-high sorts the new word, not the first one, and matches stortord 2.
        assertEquals(found("用", 2), Screens.names(Screens.rows(rv)));
    }

    /** The backend's matches for the word in that order, all pages (there are fewer than 40). */
    private static List<String> found(String word, int sort) throws Exception {
        List<String> names = new ArrayList<>();
        for (int page = 0; page < 2; page++) {
            // Sends the word unencoded in the query and reads only pages 0 and 1, appending each
            // page's names in backend order.
            for (JsonElement p : Screens.backend("product/?op=get_pro_search&key=" + word + "&stortord=" + sort + "&currentPage=" + page).getAsJsonArray("data")) {
                names.add(p.getAsJsonObject().get("pro_name").getAsString());
            }
        }
        return names;
    }

    /** After a choice the sort opens again; switched to a list, results page on, and a new word keeps the list rows. */
    @Test
    public void searchResultsSortAgainPageOnInAListAndKeepItForANewWord() throws Exception {
        GoodsSearch results = Flow.start(GoodsSearch.class, new Intent().putExtra("goodsname", "用"));
        RecyclerView rv = results.findViewById(R.id.search_goods_recycleview);
        // After a choice the popup closes, so a second tap must open it again, as asserted next.
        Ui.click(results.findViewById(R.id.chinese_westrn_paixu_layout));
        Screens.pick("价格由低到高");
        Ui.click(results.findViewById(R.id.chinese_westrn_paixu_layout));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Screens.pick("价格由高到低");

        // Switches the results to list rows; later() runs the loads still pending, so every page
        // appears.
        Ui.click(results.findViewById(R.id.chinese_westrn_select_fillter));
        Screens.later();
        // The last choice, high-to-low, matches stortord 1.
        assertEquals(found("用", 1), Screens.names(Screens.rows(rv)));

        Flow.retype(results.findViewById(R.id.search_page_edittext), "感冒");
        Ui.click(results.findViewById(R.id.search_page_textview));
        // Waits until row 0 of the new word's results exists.
        Screens.row(rv, 0);
        // goods_serch_layout belongs to the list row, so the list layout survives the new search.
        assertNotNull(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_serch_layout));
    }

    /** All of a shop's goods, switched to a list, page on to the last one. */
    @Test
    public void shopGoodsSwitchedToAListPageOn() throws Exception {
        // The shop is passed as "shopsearch_shopid".
        ShopSearch search = Flow.start(ShopSearch.class, new Intent().putExtra("shopsearch_shopid", 1));
        Ui.click(search.findViewById(R.id.shop_search_allgoods));
        ConcreteSearch all = Screens.next(search, ConcreteSearch.class);
        Ui.click(all.findViewById(R.id.chinese_westrn_select_fillter));
        Screens.later();
        // rowcount from the first page is the shop's total number of goods; every one must be
        // shown once paging ends.
        int count = Screens.backend("product/?op=shop_pro_search&shop_id=1&key=&currentPage=0").get("rowcount").getAsInt();
        assertEquals(count, Screens.names(Screens.rows((RecyclerView) all.findViewById(R.id.shop_concrete_RV))).size());
    }
}
