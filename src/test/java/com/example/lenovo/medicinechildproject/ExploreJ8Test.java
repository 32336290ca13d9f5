package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreJ8Test {
    @Test
    public void explore() throws Exception {
        SPUtils.getInstance().put("member_id", "3");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        RecyclerView icons = a.findViewById(R.id.recycleview_one);
        for (int k = 0; k < 10; k++) {
            View v = icons.getChildAt(k);
            System.out.println("=== ICON " + k + " " + Ui.texts(v).trim() + " clickable=" + v.hasOnClickListeners());
            Ui.click(v);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) { System.out.println("DIALOG " + d.getClass() + "\n" + Ui.texts(d.getWindow().getDecorView())); d.dismiss(); }
            Intent i = shadowOf(a).getNextStartedActivity();
            System.out.println("STARTED " + i);
            if (i == null || i.getComponent() == null) continue;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
                Activity s = Robolectric.buildActivity(c, i).setup().get();
                Ui.settle();
                System.out.println(Ui.texts(s));
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            } catch (Throwable t) { t.printStackTrace(System.out); }
        }
    }
}
