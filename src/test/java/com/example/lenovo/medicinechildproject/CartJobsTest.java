/*
 * Robolectric tests for the shopping cart, on the MainActivity cart tab and on ShopCar, run
 * against the live backend. Before each test, member 3's cart is emptied and refilled with two
 * known rows; tests then add more rows where needed. Tests click checkboxes, edit buttons and
 * confirm dialogs, and check totals on screen and quantities through cart() and cartRow(). One
 * test calls DiscountArithmeticUtils directly with parsed activity beans. row() finds the
 * RecyclerView item holding a text, which confines later lookups to one shop or one product.
 */
package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.activity.SubmitOrder;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.bean.ShopCarBean;
import com.example.lenovo.medicinechildproject.utils.DiscountArithmeticUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the cart (购物车 tab and ShopCar), on member 3's cart, filled afresh by each test. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Base for the order ops; each call appends the op name and its parameters.
     */
    static final String API = "http://api.shop.example:807/order/?op=";

    /** Member 3's cart: 2 × 999感冒灵颗粒 (12.5) and 2 × 健胃消食片 (12.0) in 药童大药房 (满50减5, 满100减15). */
    @Before
    public void freshCart() throws Exception {
        // The cart is emptied first so each test starts from exactly the two rows added next,
        // whatever earlier tests left behind.
        Ui.backend(API + "del_car&member_id_del=3");
        Ui.backend(API + "add_car&member_id=3&pro_id=1&shop_ID=1&number=2");
        Ui.backend(API + "add_car&member_id=3&pro_id=11&shop_ID=1&number=2");
        SPUtils.getInstance().put("member_id", "3");
    }

    @Test
    public void cartTabChangesQuantityAppliesTheDiscountSavesAndClears() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.shop));
        TextView badge = main.findViewById(R.id.cart_num);
        // The badge counts units, not rows: 2 + 2 = 4.
        assertEquals("4", badge.getText().toString());
        Ui.text(main, "购物车(4)");
        // 2 × 12.5 + 2 × 12.0 = 49.0, which is below the 50 threshold, so no reduction applies.
        Ui.text(main, "¥49.0");

        Ui.click(Ui.text(main, "编辑"));
        // Raises the first product from 2 to 3 units, making the goods total 3 × 12.5 + 24.0 =
        // 61.5.
        Ui.click(row(main, "999感冒灵颗粒").findViewById(R.id.shopcar_goods_add));
        Ui.text(main, "¥56.5");     // 61.5 reaches 满50减5
        Ui.click(Ui.text(main, "完成"));
        // The new quantity reaches the backend once 完成 is tapped, and the badge follows: 3 + 2 =
        // 5.
        assertEquals(3, cartRow(1).getNumber());
        assertEquals("5", badge.getText().toString());
        Ui.text(main, "购物车(5)");

        Ui.click(Ui.text(main, "清空"));
        confirm("您确认要清空购物车吗?");
        // After the confirmation the backend cart is empty, the empty-cart layout shows, and the
        // guess-you-like list still has items.
        assertTrue(cart(3).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopcar_empty_layout).getVisibility());
        assertTrue(((RecyclerView) main.findViewById(R.id.shopcar_guesslike)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void selectionDrivesTheTotalTheSettleButtonAndWhatIsSettled() throws Exception {
        ShopCar car = Robolectric.buildActivity(ShopCar.class).setup().get();
        Ui.settle();
        View settle = car.findViewById(R.id.shopcar_settle);
        // Every row starts ticked, so unticking the 12.0 product leaves 2 × 12.5 = 25.0.
        Ui.click(row(car, "健胃消食片").findViewById(R.id.shopcar_goods_checkbox));
        Ui.text(car, "¥25.0");
        Ui.click(row(car, "999感冒灵颗粒").findViewById(R.id.shopcar_goods_checkbox));
        // With no row ticked the settle button is disabled.
        assertFalse(settle.isEnabled());

        // The shop's box ticks every row when some are unticked, and unticks all when every row is
        // ticked.
        Ui.click(car.findViewById(R.id.shopcar_checkbox));     // the shop's box selects all again
        assertTrue(settle.isEnabled());
        Ui.click(car.findViewById(R.id.shopcar_checkbox));
        assertFalse(settle.isEnabled());

        // Only the 12.0 product is ticked, so settling sends shop 1 and that single cart row's _id
        // as a string.
        Ui.click(row(car, "健胃消食片").findViewById(R.id.shopcar_goods_checkbox));
        Ui.click(settle);
        Intent submit = shadowOf(car).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), submit.getComponent().getClassName());
        assertEquals(1, submit.getIntExtra("submit_order_shopId", 0));
        assertEquals("" + cartRow(11).get_id(), submit.getStringExtra("submit_order_carId"));

        // Ticks every row again before the shop's edit mode is opened.
        Ui.click(car.findViewById(R.id.shopcar_checkbox));
        Ui.click(Ui.text(car, "编辑"));
        Ui.text(car, "全部删除");
    }

    @Test
    public void deletingOneItemAndAShopsItemsAsksFirst() throws Exception {
        // A third row in another shop, so the cart holds two shops.
        Ui.backend(API + "add_car&member_id=3&pro_id=3&shop_ID=3&number=1");
        ShopCar car = Robolectric.buildActivity(ShopCar.class).setup().get();
        Ui.settle();
        // row() stops at the shop's own RecyclerView item, so 编辑 and the product below are
        // searched within that shop only.
        View shop1 = row(car, "药童大药房(朝阳店)");
        Ui.click(Ui.text(shop1, "编辑"));
        Ui.click(row(shop1, "健胃消食片").findViewById(R.id.shopcar_goods_delete));
        confirm("确认删除该商品");
        // The backend keeps two rows. The title counts 2 + 1 = 3 units across both shops.
        assertEquals(2, cart(3).size());
        Ui.text(car, "购物车(3)");

        // Found again after the deletion instead of reusing the earlier view.
        shop1 = row(car, "药童大药房(朝阳店)");
        Ui.click(Ui.text(shop1, "编辑"));
        Ui.click(Ui.text(shop1, "全部删除"));
        confirm("确认删除该店铺所有商品?");
        List<ProductEntity> left = cart(3);
        assertEquals(1, left.size());
        // Only the other shop's product is left.
        assertEquals(3, left.get(0).getPro_id());
        Ui.text(car, "仁和大药房(东城店)");
    }

    /** 川贝枇杷膏 39.0 brings 药童 to 127 (满100减15); 仁和 (no 满减, prices × 0.98) holds 2 × 板蓝根颗粒 9.7 and 1 × 健胃消食片 11.76. */
    @Test
    public void tickingKeepsTheShopsDiscountAndTotalsShowInFen() throws Exception {
        // Two of the 39.0 product bring shop 1's goods to 25 + 24 + 78 = 127; the best reduction,
        // 15, gives 112.
        Ui.backend(API + "add_car&member_id=3&pro_id=8&shop_ID=1&number=2");
        Ui.backend(API + "add_car&member_id=3&pro_id=4&shop_ID=3&number=2");
        Ui.backend(API + "add_car&member_id=3&pro_id=11&shop_ID=3&number=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.shop));
        View shop1 = row(main, "药童大药房(朝阳店)");
        Ui.text(shop1, "¥112.0");
        View box = row(shop1, "健胃消食片").findViewById(R.id.shopcar_goods_checkbox);
        // Unticking the 2 × 12.0 row gives 127 − 24 = 103, and 103 − 15 = 88.
        Ui.click(box);
        Ui.text(shop1, "¥88.0");    // 103 still reaches 满100减15
        Ui.click(box);
        Ui.text(shop1, "¥112.0");

        View shop3 = row(main, "仁和大药房(东城店)");
        box = row(shop3, "健胃消食片").findViewById(R.id.shopcar_goods_checkbox);
        Ui.click(box);
        // Without its 11.76 row the second shop shows 2 × 9.7 = 19.4. Re-ticked it shows 31.16,
        // with two decimals kept.
        Ui.text(shop3, "¥19.4");
        Ui.click(box);
        Ui.text(shop3, "¥31.16");
    }

    /** 完成 in 仁和 after a quantity change in 药童 saves 仁和's own quantities, unchanged. */
    @Test
    public void doneSavesThatShopsOwnQuantities() throws Exception {
        Ui.backend(API + "add_car&member_id=3&pro_id=4&shop_ID=3&number=2");
        Ui.backend(API + "add_car&member_id=3&pro_id=11&shop_ID=3&number=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.shop));
        View shop1 = row(main, "药童大药房(朝阳店)");
        Ui.click(Ui.text(shop1, "编辑"));
        // Changes a quantity in the first shop only; the second shop's 编辑 and 完成 follow with no
        // change.
        Ui.click(row(shop1, "999感冒灵颗粒").findViewById(R.id.shopcar_goods_add));
        Ui.click(Ui.text(shop1, "完成"));
        View shop3 = row(main, "仁和大药房(东城店)");
        Ui.click(Ui.text(shop3, "编辑"));
        Ui.click(Ui.text(shop3, "完成"));

        // One digit per cart row, in the backend's order: shop by shop, rows within each shop.
        StringBuilder numbers = new StringBuilder();
        for (ProductEntity p : cart(3)) {
            numbers.append(p.getNumber());
        }
        // 药童: 3 × 999感冒灵颗粒, 2 × 健胃消食片; 仁和: 2 × 板蓝根颗粒, 1 × 健胃消食片
        assertEquals("3221", numbers.toString());
    }

    /** The best reduction the total reaches applies; none reached gives 0 (the cart then shows the plain total). */
    @Test
    public void shopDiscountTakesTheBestReachableReduction() {
        List<CarShopEntity.ActivityBean> activities = new ArrayList<>();
        for (String a : new String[]{"{price_Full:50,price_Reduction:5}", "{price_Full:100,price_Reduction:15}"}) {
            activities.add(new Gson().fromJson(a, CarShopEntity.ActivityBean.class));
        }
        // 58 reaches only the 50 threshold, so 58 − 5 = 53. 120 reaches both thresholds and takes
        // the larger reduction: 120 − 15 = 105.
        assertEquals(53.0, DiscountArithmeticUtils.discountArithmetic(58, activities), 0.001);
        assertEquals(105.0, DiscountArithmeticUtils.discountArithmetic(120, activities), 0.001);
        // Below every threshold the result is 0, not the unchanged total.
        assertEquals(0.0, DiscountArithmeticUtils.discountArithmetic(49.9, activities), 0.001);
    }

    /** The shown row (a RecyclerView item) that holds the given text. */
    static View row(Activity activity, String text) {
        // Searches the whole window, so the shop list and the product list are both reachable.
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        // Finds the view showing the text, then climbs to the child of the nearest RecyclerView.
        // With nested lists it stops at the innermost one: a product row inside a shop row. The
        // text must sit inside some RecyclerView item.
        View v = Ui.text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void confirm(String question) {
        // Checks that the latest dialog asks the given question before pressing its right-hand
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.text(dialog.getWindow().getDecorView(), question);
        Ui.click(dialog.findViewById(R.id.normal_dialog_right));
    }

    /** The member's cart as the backend holds it. */
    static List<ProductEntity> cart(int member) throws Exception {
        // Each shop entry holds its own product list; the lists are appended in backend order into
        // one list.
        ShopCarBean bean = GsonUitl.GsonToBean(Ui.backend(API + "get_car&member_id=" + member), ShopCarBean.class);
        List<ProductEntity> all = new ArrayList<>();
        for (CarShopEntity shop : bean.getData()) {
            all.addAll(shop.getProduct());
        }
        return all;
    }

    static ProductEntity cartRow(int proId) throws Exception {
        // The first member 3 cart row with that product id; if none exists the test fails.
        for (ProductEntity p : cart(3)) {
            if (p.getPro_id() == proId) {
                return p;
            }
        }
        throw new AssertionError("product " + proId + " not in the cart");
    }

    /** 编辑, then a pull to refresh: the shop stays in edit mode, and 全部删除 asks to delete its goods (it does not settle). */
    @Test
    public void afterARefreshDeleteAllStillDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.shop));
        // The refresh view is the jdheadview ancestor of the shop's 编辑 text. It is found before 编辑
        // is tapped.
        View refresh = Screens.up(Ui.text(main, "编辑"), R.id.jdheadview);
        Ui.click(Ui.text(main, "编辑"));
        long t = SystemClock.uptimeMillis();
        // A drag from y = 10 down to 810 in steps of 20, with every event at one timestamp, then
        // released, so the layout starts a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 810; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 810, 0));
        // Runs the refresh's pending work before 全部删除 is tapped.
        Screens.later();
        Ui.click(Ui.text(main, "全部删除"));
        confirm("确认删除该店铺所有商品?");
        // 全部删除 deleted the shop's rows rather than settling them.
        assertTrue(cart(3).isEmpty());
    }
}
