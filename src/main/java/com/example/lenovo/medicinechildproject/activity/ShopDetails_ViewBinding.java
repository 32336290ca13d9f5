/*
 * Connects the ShopDetails screen to its layout. The constructor looks up each required view by id
 * and stores it in a field of the target. Fifteen clickable views get a debounced listener, and
 * every listener calls the same target.onViewClicked, so that method must work out which view was
 * tapped. The constructor must run on the UI thread once the layout is in place. unbind() then
 * clears the target's fields and detaches every listener, and it may be called only once per
 * binder.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the target from construction until unbind() clears it, plus one reference to each view
 * that had a click listener attached, so the listener can be detached later.
 */
public class ShopDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind() call; unbind() uses null here to tell
     * that the bindings were already cleared.
     */
    private ShopDetails target;

    /**
     * Each of these fields keeps a view that got a click listener in the constructor; unbind()
     * sets that listener to null through this reference.
     */
    private View view2131297287;
    private View view2131297261;
    private View view2131297302;
    private View view2131296579;
    private View view2131296590;
    private View view2131296578;
    private View view2131296583;
    private View view2131297463;
    private View view2131297464;
    private View view2131296586;
    private View view2131297324;
    private View view2131297580;
    private View view2131297318;
    private View view2131297307;
    private View view2131297325;

    /**
     * Shortcut for binding against the whole window of the target.
     */
    @UiThread
    public ShopDetails_ViewBinding(ShopDetails target) {
        // Searches the window's decor view, so the content view must already be set; otherwise the
        // first required lookup fails and construction throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because every anonymous click listener below captures it and calls back
     * into it.
     */
    @UiThread
    public ShopDetails_ViewBinding(final ShopDetails target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view before its listener is attached.
        View view;
        // findRequiredView throws when the id is absent from source; the quoted description names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'imageview_backj' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws, quoting the id and field
        // name, if the type differs.
        target.imageview_backj = Utils.castView(view, R.id.searchmore_back, "field 'imageview_backj'", ImageView.class);
        // Kept so unbind() can remove this listener again.
        view2131297287 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so rapid taps reach the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners share this single entry point, so onViewClicked receives the
                // clicked view p0 and must branch on it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "field 'layout_back' and method 'onViewClicked'");
        target.layout_back = Utils.castView(view, R.id.search_back, "field 'layout_back'", AutoLinearLayout.class);
        view2131297261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only display data are found and cast in one call and get no listener, so
        // unbind() only nulls their fields.
        target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", EditText.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_detailes_simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopname, "field 'shopName'", TextView.class);
        target.total_goods = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_goods, "field 'total_goods'", TextView.class);
        target.total_fans = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_fans, "field 'total_fans'", TextView.class);
        // The follow control is both stored and clickable, which makes it one of the fifteen views
        // unbind() must detach.
        view = Utils.findRequiredView(source, R.id.shop_detailes_addfollow, "field 'shop_follow' and method 'onViewClicked'");
        target.shop_follow = Utils.castView(view, R.id.shop_detailes_addfollow, "field 'shop_follow'", TextView.class);
        view2131297302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text, icon and enclosing layout of the sort control each get their own listener, so
        // a tap on any of the three reaches onViewClicked with a different view.
        view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview' and method 'onViewClicked'");
        target.sort_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview' and method 'onViewClicked'");
        target.sort_imageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
        target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sales control repeats that pattern: its label, icon and layout are bound separately.
        view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
        target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_imageview' and method 'onViewClicked'");
        target.sales_imageview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
        target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
        view2131297464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The filter icon is stored as swich_imageview and is also clickable.
        view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'swich_imageview' and method 'onViewClicked'");
        target.swich_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'swich_imageview'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both horizontal RecyclerViews are only stored; adapters and layout managers are left to
        // the target.
        target.horizontalRecycleview = Utils.findRequiredViewAsType(source, R.id.horizontal_recycleview, "field 'horizontalRecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout' and method 'onViewClicked'");
        target.shopDetailesSmallLayout = Utils.castView(view, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout'", AutoLinearLayout.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.horizontalFinally = Utils.findRequiredViewAsType(source, R.id.horizontal_finally, "field 'horizontalFinally'", RecyclerView.class);
        target.select_textvoew = Utils.findRequiredViewAsType(source, R.id.shop_detailes_text_select, "field 'select_textvoew'", TextView.class);
        target.delete_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_deletelayout, "field 'delete_layout'", AutoRelativeLayout.class);
        // The scroll container is required to be the custom ListenNestScrollView; any other view
        // type makes castView throw.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
        // The back-to-top button is bound after the scroll view but shares the same click entry
        // point.
        view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
        target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
        view2131297580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Despite its name, seat_layout is cast to TextView, so the layout must declare a TextView
        // under that id.
        target.seat_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_seay_layout, "field 'seat_layout'", TextView.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
        target.addShopCar = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopcard_pic, "field 'addShopCar'", ImageView.class);
        target.carNum_tv = Utils.findRequiredViewAsType(source, R.id.shop_detailes_messageNum, "field 'carNum_tv'", TextView.class);
        // Among the bottom bar controls, only the cart entry and the guidance entry are clickable;
        // the cart icon and the count label are stored without listeners.
        view = Utils.findRequiredView(source, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar' and method 'onViewClicked'");
        target.bottom_shopcar = Utils.castView(view, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar'", AutoLinearLayout.class);
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_detailes_guidance, "field 'medicist_person' and method 'onViewClicked'");
        target.medicist_person = Utils.castView(view, R.id.shop_detailes_guidance, "field 'medicist_person'", AutoLinearLayout.class);
        view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root container and the refresh layout are looked up last; a missing refreshLayout
        // still aborts binding after the listeners above are already attached.
        target.total_view = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_view, "field 'total_view'", AutoRelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // This delete control is bound only for its click and gets no field in the target, so
        // unbind() clears its listener but no target field.
        view = Utils.findRequiredView(source, R.id.shop_detailes_text_delete, "method 'onViewClicked'");
        view2131297325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super so that the fields are cleared and the
     * listeners removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local, so the field can be cleared before the target's views
        // are released.
        ShopDetails target = this.target;
        // A second call finds null here and throws, which makes unbind() a one-shot operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these thirty fields lets the target drop its references to the view hierarchy;
        // code in ShopDetails that uses them after unbind() will find null.
        target.imageview_backj = null;
        target.layout_back = null;
        target.editText = null;
        target.simpleDraweeView = null;
        target.shopName = null;
        target.total_goods = null;
        target.total_fans = null;
        target.shop_follow = null;
        target.sort_textview = null;
        target.sort_imageview = null;
        target.sort_layout = null;
        target.chineseWestrnSales = null;
        target.sales_imageview = null;
        target.sales_layout = null;
        target.swich_imageview = null;
        target.horizontalRecycleview = null;
        target.shopDetailesSmallLayout = null;
        target.horizontalFinally = null;
        target.select_textvoew = null;
        target.delete_layout = null;
        target.scrollview = null;
        target.toTop = null;
        target.seat_layout = null;
        target.nodata_layout = null;
        target.addShopCar = null;
        target.carNum_tv = null;
        target.bottom_shopcar = null;
        target.medicist_person = null;
        target.total_view = null;
        target.refreshLayout = null;

        // Each listener captured the target, so removing it stops the views from keeping the
        // target reachable, and later clicks no longer call onViewClicked.
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297261.setOnClickListener(null);
        view2131297261 = null;
        view2131297302.setOnClickListener(null);
        view2131297302 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297464.setOnClickListener(null);
        view2131297464 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131297580.setOnClickListener(null);
        view2131297580 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
        // The delete control's listener is removed like the others even though the target has no
        // field for it.
        view2131297325.setOnClickListener(null);
        view2131297325 = null;
    }
}
