package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.activity.GoodsSearch;
import com.example.lenovo.medicinechildproject.activity.SearchPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Test
    public void categoryOpensSubClassList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        Ui.click(main.findViewById(R.id.fenlei));
        Ui.click(Ui.text(main, "中西成药"));
        Ui.click((android.view.View) Ui.text(main, "感冒用药").getParent());
        Concrete c = next(main, Concrete.class);
        System.out.println("=== concrete ===\n" + Ui.texts(c));
        Ui.click(c.findViewById(R.id.chinese_westrn_paixu_layout));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup " + p + " " + (p == null ? "" : Ui.texts(p.getContentView())));
        Ui.click(Ui.text(p.getContentView(), "价格由低到高"));
        System.out.println("=== sorted ===\n" + Ui.texts(c));
        RecyclerView rv = c.findViewById(R.id.concrete_recycleivew);
        later();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Ui.settle();
        later();
        System.out.println("=== more ===\n" + Ui.texts(rv));
    }

    @Test
    public void searchShowsMatches() {
        SearchPage s = Robolectric.buildActivity(SearchPage.class).setup().get();
        Ui.settle();
        System.out.println("=== search ===\n" + Ui.texts(s));
        EditText e = s.findViewById(R.id.search_page_edittext);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        e.setText("用");
        Ui.click(s.findViewById(R.id.search_page_textview));
        GoodsSearch g = next(s, GoodsSearch.class);
        RecyclerView rv = g.findViewById(R.id.search_goods_recycleview);
        System.out.println("=== results === " + rv.getAdapter().getItemCount() + "\n" + Ui.texts(g));
        later();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Ui.settle();
        System.out.println("=== more === " + rv.getAdapter().getItemCount());
    }

    private static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Ui.settle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                T a = Robolectric.buildActivity(cls, i).setup().get();
                Ui.settle();
                return a;
            }
        }
        fail("no " + cls.getSimpleName() + " started");
        return null;
    }
}
