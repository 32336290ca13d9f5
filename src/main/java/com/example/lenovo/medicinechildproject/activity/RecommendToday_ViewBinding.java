/*
 * Connects RecommendToday's annotated fields to views found by id under a root view and sends
 * clicks on five of them to onViewClicked. The constructor looks each view up, failing when a
 * required id is missing or has the wrong type, and keeps the clickable views so that unbind can
 * detach their listeners. unbind clears every bound field and listener, and it can run only once
 * because a second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendToday_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks that the bindings were already cleared.
     */
    private RecommendToday target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    private View view2131296820;

    private View view2131296809;

    private View view2131296586;

    private View view2131296578;

    private View view2131296583;

    @UiThread
    public RecommendToday_ViewBinding(RecommendToday target) {
        // This form binds against the window's decor view, so the activity's content has to be set
        // before it is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendToday_ViewBinding(final RecommendToday target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once and used both as the field's value and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
        view2131296820 = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are only found and cast to their field type.
        target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
        target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
        view2131296809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
        target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.concrete_recycleivew, "field 'recyclerView'", RecyclerView.class);
        target.paixu_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
        target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", LinearLayout.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
        target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are bound as fields only; none of them gets a click listener here.
        target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
        target.sales_layout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
        target.sales_iamgeview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendToday target = this.target;
        // Fails on a second unbind instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headLayout = null;
        target.name = null;
        target.shopCar = null;
        target.fillter = null;
        target.recyclerView = null;
        target.paixu_textview = null;
        target.paixLayout = null;
        target.chineseWestrnSales = null;
        target.zongheimageview = null;
        target.sales_layout = null;
        target.sales_iamgeview = null;

        // Removing each listener stops the views from reaching the activity through it after
        // unbinding.
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296809.setOnClickListener(null);
        view2131296809 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
    }
}
