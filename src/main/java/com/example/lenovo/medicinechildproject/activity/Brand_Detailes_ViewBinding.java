/*
 * Binds the brand detail activity's layout views into its fields and sends clicks on nine of them
 * to the activity's single onViewClicked method. The constructor looks up each id under a root
 * view and casts it to the field's type. For each clickable view, it also keeps the raw view in a
 * private field of this binding. unbind reverses all of this once: it nulls the activity's fields
 * and detaches every listener it attached. It must run only after the constructor has finished,
 * and a second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release its views
 * when it is torn down.
 */
public class Brand_Detailes_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private Brand_Detailes target;

  /**
   * Each of these View fields keeps a clickable view, so unbind can remove its listener after the
   * activity's matching field has already been nulled.
   */
  private View brandDetailesRetrunView;

  private View brandDetailesRetrunLayoutView;

  private View brandCollectView;

  private View brandShareView;

  private View toTopView;

  private View brandCarView;

  private View sortTextviewView;

  private View shouyeSalesLayoutView;

  private View switchImageviewView;

  @UiThread
  public Brand_Detailes_ViewBinding(Brand_Detailes target) {
    // Searches the window's decor view, so the ids are only found once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is not in the layout, ButterKnife throws with the quoted
   * field description. The layout and this list must therefore change together.
   */
  @UiThread
  public Brand_Detailes_ViewBinding(final Brand_Detailes target, View source) {
    this.target = target;

    // Reused for each clickable id, which is found untyped first so the same instance can be cast
    // into the field, stored for unbind and given the listener.
    View view;
    target.brand_bg_pic = Utils.findRequiredViewAsType(source, R.id.brand_detailes_shop_pic, "field 'brand_bg_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.brand_detailes_retrun, "field 'brandDetailesRetrun' and method 'onViewClicked'");
    target.brandDetailesRetrun = Utils.castView(view, R.id.brand_detailes_retrun, "field 'brandDetailesRetrun'", ImageView.class);
    brandDetailesRetrunView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables clicks on
    // the main thread, then hands the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the activity must tell
        // them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_detailes_retrun_layout, "field 'brandDetailesRetrunLayout' and method 'onViewClicked'");
    target.brandDetailesRetrunLayout = Utils.castView(view, R.id.brand_detailes_retrun_layout, "field 'brandDetailesRetrunLayout'", LinearLayout.class);
    brandDetailesRetrunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id brand_detailes_collect is bound into the field brand_centre; the description string
    // reports that pairing if the id is not found.
    view = Utils.findRequiredView(source, R.id.brand_detailes_collect, "field 'brand_centre' and method 'onViewClicked'");
    target.brand_centre = Utils.castView(view, R.id.brand_detailes_collect, "field 'brand_centre'", ImageView.class);
    brandCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_detailes_share, "field 'brandDetailesShare' and method 'onViewClicked'");
    target.brandDetailesShare = Utils.castView(view, R.id.brand_detailes_share, "field 'brandDetailesShare'", ImageView.class);
    brandShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one step and attaches no
    // listener.
    target.brand_logo = Utils.findRequiredViewAsType(source, R.id.brand_simpleDrawwView_logo, "field 'brand_logo'", SimpleDraweeView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_car, "field 'brandCar' and method 'onViewClicked'");
    target.brandCar = Utils.castView(view, R.id.brand_car, "field 'brandCar'", ImageView.class);
    brandCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brand_tip = Utils.findRequiredViewAsType(source, R.id.brand_detailes_tips, "field 'brand_tip'", TextView.class);
    // For sorting, only the text view is clickable; its companion image and layout below are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview' and method 'onViewClicked'");
    target.sort_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
    sortTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
    target.chineseWestrnSales = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    target.sales_imageview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    // Here the whole sales layout is the click target, while its text and image, bound just above,
    // get no listener.
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout' and method 'onViewClicked'");
    target.shouyeSalesLayout = Utils.castView(view, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    shouyeSalesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id chinese_westrn_select_fillter is bound to switch_imageview as the last clickable view
    // and uses the same shared handler.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'switch_imageview' and method 'onViewClicked'");
    target.switch_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'switch_imageview'", ImageView.class);
    switchImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.brand_detailes_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.brandRelative = Utils.findRequiredViewAsType(source, R.id.brand_relative, "field 'brandRelative'", LinearLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.total_view = Utils.findRequiredViewAsType(source, R.id.brand_detailes_total_view, "field 'total_view'", RelativeLayout.class);
    target.addshop_view = Utils.findRequiredViewAsType(source, R.id.brand_shopcar_add_view, "field 'addshop_view'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toolbar'", Toolbar.class);
    // The field is typed as the RefreshLayout interface, so the cast succeeds for whatever view
    // class in the layout implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is nulled next, yet the activity's fields still need
    // clearing through it.
    Brand_Detailes target = this.target;
    // Clearing target before any other work makes a repeated call fail with IllegalStateException
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views; any use of these
    // fields after unbind gives a NullPointerException.
    target.brand_bg_pic = null;
    target.brandDetailesRetrun = null;
    target.brandDetailesRetrunLayout = null;
    target.brand_centre = null;
    target.brandDetailesShare = null;
    target.brand_logo = null;
    target.scrollview = null;
    target.toTop = null;
    target.brandCar = null;
    target.brand_tip = null;
    target.sort_textview = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.chineseWestrnSales = null;
    target.sales_imageview = null;
    target.shouyeSalesLayout = null;
    target.switch_imageview = null;
    target.recyclerView = null;
    target.brandRelative = null;
    target.nodataLayout = null;
    target.total_view = null;
    target.addshop_view = null;
    target.toolbar = null;
    target.refreshLayout = null;

    // Listeners are detached through the stored views, because the activity's fields were nulled
    // above. Each anonymous listener captures the activity, so a listener left attached would keep
    // the activity reachable from its view.
    brandDetailesRetrunView.setOnClickListener(null);
    brandDetailesRetrunView = null;
    brandDetailesRetrunLayoutView.setOnClickListener(null);
    brandDetailesRetrunLayoutView = null;
    brandCollectView.setOnClickListener(null);
    brandCollectView = null;
    brandShareView.setOnClickListener(null);
    brandShareView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    brandCarView.setOnClickListener(null);
    brandCarView = null;
    sortTextviewView.setOnClickListener(null);
    sortTextviewView = null;
    shouyeSalesLayoutView.setOnClickListener(null);
    shouyeSalesLayoutView = null;
    switchImageviewView.setOnClickListener(null);
    switchImageviewView = null;
  }
}
