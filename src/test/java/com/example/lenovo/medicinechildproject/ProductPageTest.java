/*
 * Robolectric tests that drive the product page Goods_Detailes against the backend and check what
 * it shows, which screens it opens and what its cart button adds. Each test either puts a
 * member_id preference to act as that member or puts none, and starts screens through Flow.
 * Backend counts are read through Screens before and after an action, so the assertions compare
 * differences rather than fixed totals. closeScreens hands every screen to Flow.closeAll after
 * each test.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AllEvalute;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.activity.MyCollection;
import com.example.lenovo.medicinechildproject.activity.MyFoot;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.chat.Chat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the product page (Goods_Detailes) and what it opens; and the rules of its cart button. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void closeScreens() {
        Flow.closeAll();
    }

    @Test
    public void productPageShowsTheBackendsProductCommentsAndInstructions() throws Exception {
        // The comment total is read from the backend first, so the 评论(n) label and the paging
        // bound at the end are checked against current data.
        int comments = Screens.backend("comment/page/?op=get_comment&pro_id=1&currentPage=0").get("rowcount").getAsInt();
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1).putExtra("shopid", 0));
        String shown = Ui.texts(page);
        // The expected text relies on Ui.texts putting a newline after each text, so price, name,
        // effect and both specs must appear in exactly this order.
        assertTrue(shown, shown.contains("¥12.5\n999感冒灵颗粒\n主要功效:解热镇痛,用于感冒引起的头痛发热\n规格\n10g*9袋\n10g*18袋\n"));
        assertTrue(shown, shown.contains("评论(" + comments + ")"));
        // The product page previews only two comments, however many the backend holds.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.goods_foamat_comment_listview)).getAdapter().getItemCount());
        ViewPager pictures = (ViewPager) ((ViewGroup) page.findViewById(R.id.goods_banner)).getChildAt(0);
        // Jumping to the third picture without animation and tapping the pager's last child must
        // open the viewer at 3/3, the third of three pictures.
        pictures.setCurrentItem(2, false);
        Ui.click(pictures.getChildAt(pictures.getChildCount() - 1));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3/3"));
        WebView instructions = page.findViewById(R.id.product_web);
        assertEquals("http://api.medshop.example:807/h5/instructions/?pro_id=1", shadowOf(instructions).getLastLoadedUrl());
        View details = page.findViewById(R.id.product_detailes_web);
        // Both sections start open; one tap on each header hides it, and a second tap on
        // chanpin_relative brings the instructions back, so the headers toggle.
        assertEquals(View.VISIBLE, instructions.getVisibility());
        assertEquals(View.VISIBLE, details.getVisibility());
        Ui.click(page.findViewById(R.id.chanpin_relative));
        Ui.click(page.findViewById(R.id.chanpin_detalies_relative));
        assertEquals(View.GONE, instructions.getVisibility());
        assertEquals(View.GONE, details.getVisibility());
        Ui.click(page.findViewById(R.id.chanpin_relative));
        assertEquals(View.VISIBLE, instructions.getVisibility());

        Ui.click(Ui.text(page, "全部评论"));
        AllEvalute all = Screens.next(page, AllEvalute.class);
        RecyclerView list = all.findViewById(R.id.all_evaulate);
        // The first page of 全部评论 holds 20 comments. One pull-up adds at most 20 more, hence
        // min(comments, 40): 27 comments give 27, 55 give 40.
        assertEquals(20, list.getAdapter().getItemCount());
        Screens.pullUp(list, all.findViewById(R.id.refreshLayout));
        assertEquals(Math.min(comments, 40), list.getAdapter().getItemCount());
    }

    @Test
    public void addToCartPicksAShopAndQuantityThenTheBadgeAndCartGrow() throws Exception {
        SPUtils.getInstance().put("member_id", "3");
        // Both the member's cart total and the count for product 1 in shop 3 are recorded before
        // the add, so the asserts can check the difference.
        int before = Screens.cartCount("3");
        int inShop3 = Screens.inCart("3", 1, 3);
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1));
        Ui.click(page.findViewById(R.id.goods_foamat_add_shopcar));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Ui.texts(picker), Ui.texts(picker).contains("选择药店\n药童大药房(朝阳店)\n¥12.5\n"));
        // Screens.up climbs from the shop name to its row layout, so the tap lands on the row that
        // selects the shop.
        Ui.click(Screens.up(Ui.text(picker, "仁和大药房(东城店)"), R.id.addshopcar_item_layout));
        // A single tap on add followed by a confirm is expected to add 2, so the picker's quantity
        // must start at one.
        Ui.click(picker.findViewById(R.id.addshop_car_add));
        Ui.click(picker.findViewById(R.id.addshop_car_query));
        Screens.later();
        assertEquals(before + 2, Screens.cartCount("3"));
        assertEquals(inShop3 + 2, Screens.inCart("3", 1, 3));
        // The badge must show the new cart total as text, without waiting for the page to reload.
        assertEquals(String.valueOf(before + 2), ((TextView) page.findViewById(R.id.goods_foamat_messageNum)).getText().toString());
    }

    @Test
    public void collectShareAndChatWithThePharmacist() {
        SPUtils.getInstance().put("member_id", "4");
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 33));
        // Member 4 collects product 33; the 我的收藏 screen opened from the 更多 menu must then list it
        // as 西洋参片.
        Ui.click(page.findViewById(R.id.goodes_collect));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Ui.click(page.findViewById(R.id.goodes_more));
        Screens.pick("我的收藏");
        MyCollection collection = Screens.next(page, MyCollection.class);
        assertTrue(Ui.texts(collection), Ui.texts(collection).contains("西洋参片"));

        Ui.click(page.findViewById(R.id.goodes_zhuanfa));
        Dialog share = ShadowDialog.getLatestDialog();
        // The test environment has no WeChat installed, so the share tap shows a toast, and the
        // dialog must close anyway.
        Ui.click(share.findViewById(R.id.share_dialog_wx));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        Ui.click(page.findViewById(R.id.goods_foamat_guidance));
        Chat chat = Screens.next(page, Chat.class);
        String shown = Ui.texts(chat);
        // The chat opens with the pharmacist and a card for the product, showing its name and
        // price.
        assertTrue(shown, shown.contains("药师") && shown.contains("西洋参片") && shown.contains("¥128.0"));
        Ui.click(chat.findViewById(R.id.chat_send));
        // One send with the input as it stands leaves two entries in the message list.
        assertEquals(2, ((ListView) chat.findViewById(R.id.chat_listview)).getCount());
    }

    /** Logged out, the cart buttons of the product, shop and brand pages open GoRegister and add nothing. */
    @Test
    public void loggedOutAddToCartOpensGoRegister() {
        // This test puts no member_id, so each page's cart button must go to GoRegister.
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1));
        Ui.click(page.findViewById(R.id.goods_foamat_add_shopcar));
        Screens.next(page, GoRegister.class);
        // No shop picker popup may have been shown on the way to GoRegister.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ShopDetailes_New shop = Flow.start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        // The cart button of the first visible product row is used, on both the shop page and the
        // brand page.
        Ui.click(((RecyclerView) shop.findViewById(R.id.horizontal_finally)).getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        Screens.next(shop, GoRegister.class);

        Brand_Detailes brand = Flow.start(Brand_Detailes.class, new Intent().putExtra("brandId", 13));
        Ui.click(((RecyclerView) brand.findViewById(R.id.brand_detailes_recycleview)).getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        Screens.next(brand, GoRegister.class);
    }

    /** The banner's pictures open the viewer before any spec is tapped. A spec tag shows chosen, sets the price, and is what the cart button adds (here in a shop: directly, also after another product page was opened from 足迹). */
    @Test
    public void specChoiceSelectsTheTagSetsThePriceAndIsWhatIsAdded() throws Exception {
        SPUtils.getInstance().put("member_id", "4");
        // The cart count is read before the page opens, because the add at the end goes straight
        // to the backend without a picker.
        int before = Screens.inCart("4", 2, 1);
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1).putExtra("shopid", 1));
        // Given a shopid, the page shows that shop's header with its product total.
        assertTrue(Ui.texts(page).contains("药童大药房(朝阳店)\n全部商品:  48"));
        // Tapping the first picture before any spec tag is touched must already open the viewer
        // dialog.
        Ui.click(((ViewGroup) ((ViewGroup) page.findViewById(R.id.goods_banner)).getChildAt(0)).getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup tags = page.findViewById(R.id.goods_detailes_flowlayout);
        TextView small = (TextView) tags.getChildAt(0);
        TextView big = (TextView) tags.getChildAt(1);
        // The first spec tag starts selected; tapping the second moves both the selection and the
        // chosen text colour to it.
        assertTrue(small.isSelected());
        int chosenColour = small.getCurrentTextColor();
        Ui.click(big);
        assertTrue(big.isSelected());
        assertFalse(small.isSelected());
        assertEquals(chosenColour, big.getCurrentTextColor());
        assertNotEquals(chosenColour, small.getCurrentTextColor());
        // The price follows the chosen spec; this label is formatted with a space after ¥.
        assertEquals("¥ 22.0", ((TextView) page.findViewById(R.id.goods_foamat_price)).getText().toString());

        Ui.click(page.findViewById(R.id.goodes_more));
        // Another product page is opened from 足迹 and then this page is resumed, so the add below
        // must still use this page's chosen spec.
        Screens.pick("查看足迹");
        MyFoot foot = Screens.next(page, MyFoot.class);
        Ui.click(Screens.up(Ui.text(foot, "999感冒灵颗粒"), R.id.foot_item_layout));
        Screens.next(foot, Goods_Detailes.class);
        Flow.resume(page);
        // Because a shopid was given, the cart button adds one item at once, without a shop
        // picker.
        Ui.click(page.findViewById(R.id.goods_foamat_add_shopcar));
        assertEquals(before + 1, Screens.inCart("4", 2, 1));
    }

    /** A quantity cleared in the shop picker is refused with a message, and nothing is added. */
    @Test
    public void clearedQuantityIsRefusedAndNothingIsAdded() throws Exception {
        SPUtils.getInstance().put("member_id", "3");
        int before = Screens.cartCount("3");
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1));
        Ui.click(page.findViewById(R.id.goods_foamat_add_shopcar));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.click(Screens.up(Ui.text(picker, "仁和大药房(东城店)"), R.id.addshopcar_item_layout));
        ((EditText) picker.findViewById(R.id.addshop_car_editnum)).setText("");
        Ui.click(picker.findViewById(R.id.addshop_car_query));
        Screens.later();
        // The empty quantity is refused with the 0-quantity message, and the cart total stays as
        // it was.
        assertEquals("商品数量不能为0", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Screens.cartCount("3"));
    }

    /** 全部评论 pulled up for the next page stays at the comment the user had scrolled to. */
    @Test
    public void allCommentsKeepTheirPlaceOnPullUp() throws Exception {
        Goods_Detailes page = Flow.start(Goods_Detailes.class, new Intent().putExtra("goodsId", 1).putExtra("shopid", 0));
        Ui.click(Ui.text(page, "全部评论"));
        AllEvalute all = Screens.next(page, AllEvalute.class);
        RecyclerView list = all.findViewById(R.id.all_evaulate);
        // last is the index of the final comment on the first page, before any more are loaded.
        int last = list.getAdapter().getItemCount() - 1;
        Screens.pullUp(list, all.findViewById(R.id.refreshLayout));
        assertTrue(list.getAdapter().getItemCount() > last + 1);
        // After more comments load, the last visible position must still be that index, so the
        // list did not jump to the top or to the end.
        assertEquals(last, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }
}
