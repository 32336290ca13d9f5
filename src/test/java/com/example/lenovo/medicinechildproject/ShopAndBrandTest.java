package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.Brand;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.activity.ConcreteSearch;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.activity.ShopSearch;
import com.example.lenovo.medicinechildproject.activity.Shop_Detailes_Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopAndBrandTest {

    @Test
    public void shopSearch() {
        ShopDetailes_New shop = start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        System.out.println("=== shop ===\n" + Ui.texts(shop));
        Ui.click(shop.findViewById(R.id.shopDetailes_search));
        ShopSearch ss = next(shop, ShopSearch.class);
        System.out.println("=== shopsearch ===\n" + Ui.texts(ss));
        EditText e = ss.findViewById(R.id.search_page_edittext);
        e.setText("感冒");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConcreteSearch cs = next(ss, ConcreteSearch.class);
        System.out.println("=== concretesearch ===\n" + Ui.texts(cs));
        Ui.click(Ui.text(ss, "止咳化痰"));
        cs = next(ss, ConcreteSearch.class);
        System.out.println("=== class ===\n" + Ui.texts(cs));
    }

    @Test
    public void shopPage() {
        SPUtils.getInstance().put("member_id", "3");
        ShopDetailes_New shop = start(ShopDetailes_New.class, new Intent().putExtra("shopId", 2));
        Ui.click(Ui.text(shop, "肠胃用药"));
        System.out.println("=== class ===\n" + Ui.texts(shop));
        Ui.click(shop.findViewById(R.id.shop_detailes_addfollow));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        RecyclerView rv = shop.findViewById(R.id.horizontal_finally);
        Ui.click(rv.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        later();
        System.out.println("=== after add ===\n" + Ui.texts(shop));
        Ui.click(shop.findViewById(R.id.shop_detailes_small_layout));
        Shop_Detailes_Goods g = next(shop, Shop_Detailes_Goods.class);
        System.out.println("=== info ===\n" + Ui.texts(g));
    }

    @Test
    public void brands() {
        SPUtils.getInstance().put("member_id", "4");
        Brand b = start(Brand.class, new Intent());
        RecyclerView rv = b.findViewById(R.id.recycleview);
        System.out.println("=== brands === " + rv.getAdapter().getItemCount() + "\n" + Ui.texts(b));
        later();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Ui.settle();
        System.out.println("=== more === " + rv.getAdapter().getItemCount());
        EditText e = b.findViewById(R.id.searchmore_edittext);
        e.setText("汤臣");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        System.out.println("=== search === " + rv.getAdapter().getItemCount() + "\n" + Ui.texts(b));
        Ui.click(Ui.text(b, "汤臣倍健"));
        Ui.click((View) Ui.text(b, "汤臣倍健").getParent());
        Brand_Detailes d = next(b, Brand_Detailes.class);
        System.out.println("=== brand page ===\n" + Ui.texts(d));
        Ui.click(d.findViewById(R.id.brand_detailes_collect));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        RecyclerView prv = d.findViewById(R.id.brand_detailes_recycleview);
        Ui.click(prv.getChildAt(0).findViewById(R.id.shop_detailes_two_shopcar));
        later();
        System.out.println("=== after add ===\n" + Ui.texts(d));
    }

    private static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Ui.settle();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent i) {
        T a = Robolectric.buildActivity(cls, i).setup().get();
        Ui.settle();
        return a;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return start(cls, i);
            }
        }
        fail("no " + cls.getSimpleName() + " started");
        return null;
    }
}
