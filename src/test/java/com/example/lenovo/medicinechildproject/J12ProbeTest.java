package com.example.lenovo.medicinechildproject;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.activity.AllOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J12ProbeTest {
    static View page(AllOrder a, int i) {
        ViewPager vp = a.findViewById(R.id.my_collection_viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }
    static View row(View page, int pos) {
        RecyclerView rv = page.findViewById(R.id.goods_collection_recyc);
        rv.scrollToPosition(pos);
        Ui.settle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
    @Test
    public void probe() throws Exception {
        SPUtils.getInstance().put("member_id", "1");
        AllOrder a = Robolectric.buildActivity(AllOrder.class, new Intent().putExtra("order_type", "1")).setup().get();
        Ui.settle();
        View r = row(page(a, 1), 0);
        System.out.println("ROW:\n" + Ui.texts(r));
        Ui.click(Ui.text(r, "立即支付"));
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG:\n" + Ui.texts(d.getWindow().getDecorView()));
        Ui.click(d.findViewById(R.id.pay_pop_balance));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("BACKEND " + Ui.backend("http://api.example:807/order/?op=order_details&order_id=101"));
        System.out.println("PAGE1:\n" + Ui.texts(page(a, 1)));
        // all tab: row for 103
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.my_collection_tab)).getTabAt(0).select();
        Ui.settle();
        View all = page(a, 0);
        RecyclerView rv = all.findViewById(R.id.goods_collection_recyc);
        System.out.println("ALL count " + rv.getAdapter().getItemCount());
        View r103 = row(all, 5);
        System.out.println("ROW5:\n" + Ui.texts(r103));
        Ui.click(Ui.text(r103, "确认收货"));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("BACKEND " + Ui.backend("http://api.example:807/order/?op=order_details&order_id=103"));
        View r104 = row(all, 4);
        Ui.click(Ui.text(r104, "查看物流"));
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
    }
}
