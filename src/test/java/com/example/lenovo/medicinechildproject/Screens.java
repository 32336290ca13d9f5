package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the browse, product, shop and brand job tests share (beside Ui and Flow): screens opened, lists, popups, the cart. */
final class Screens {
    private Screens() {
    }

    /** The screen of this class that `from` started (passing over others it started before), opened with Flow. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return Flow.start(cls, i);
            }
        }
        fail("no " + cls.getSimpleName() + " started by " + from.getClass().getSimpleName());
        return null;
    }

    /** Lets the screens' delayed work (load-more delays, animations) run: 3 s pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Ui.settle();
    }

    /** The view with this id that holds v (a row, as its click listener sits there). */
    static View up(View v, int id) {
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the row of the popup shown last whose text is the given one. */
    static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(popup.getContentView(), text));
    }

    /** The texts of each row of a list, scrolled through as a user would (a load-more it sets off is waited for). */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    /** The texts of one row, scrolled into view. */
    static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Ui.settle();
        return Ui.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The first line (the name) of each product row, a row being one with a price; the load-more footer is left out. */
    static List<String> names(List<String> rows) {
        List<String> names = new ArrayList<>();
        for (String row : rows) {
            if (row.contains("\n¥")) {
                names.add(row.substring(0, row.indexOf('\n')));
            }
        }
        return names;
    }

    /** Scrolls to the end of the list, then drags up (the pull-up that asks for the next page). */
    static void pullUp(RecyclerView list, View refreshLayout) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        later();
    }

    /** Back at the top of the list, a finger drags the target down and lets go (the refresh then waits its delay). */
    static void pullDown(RecyclerView list, View target) {
        list.scrollToPosition(0);
        Ui.settle();
        long t = SystemClock.uptimeMillis();
        float x = target.getWidth() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 810; y += 20) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 810, 0));
    }

    /** How many items the member's cart holds, as the backend counts them. */
    static int cartCount(String member) throws Exception {
        return backend("order/?op=car_shop_numbers&member_id=" + member).getAsJsonArray("data").get(0).getAsJsonObject().get("number").getAsInt();
    }

    /** The number of this product from this shop in the member's backend cart (0 when none). */
    static int inCart(String member, int proId, int shopId) throws Exception {
        for (JsonElement shop : backend("order/?op=get_car&member_id=" + member).getAsJsonArray("data")) {
            for (JsonElement p : shop.getAsJsonObject().getAsJsonArray("product")) {
                JsonObject row = p.getAsJsonObject();
                if (row.get("pro_id").getAsInt() == proId && row.get("shop_ID").getAsInt() == shopId) {
                    return row.get("number").getAsInt();
                }
            }
        }
        return 0;
    }

    /** A backend reply (path and query after the host), parsed. */
    static JsonObject backend(String pathAndQuery) throws Exception {
        return new JsonParser().parse(Ui.backend("http://api.medshop.example:807/" + pathAndQuery)).getAsJsonObject();
    }
}
