/*
 * Connects ShopMore's annotated fields to views in its layout and sends their clicks to
 * onViewClicked. The constructor finds each required view by id under the source view and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field and sets
 * a debouncing click listener. unbind clears the fields and removes the listeners. It can succeed
 * only once, because a second call throws.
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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * ShopMore holds this as its Unbinder. Whether target is null tells if the bindings are still
 * live.
 */
public class ShopMore_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks it to refuse a second call.
   */
  private ShopMore target;

  /**
   * Each view field like this one keeps one clicked view so unbind can remove its listener. There
   * are eight, one for each id in ShopMore's OnClick list.
   */
  private View view2131297287;

  private View view2131297261;

  private View view2131297475;

  private View view2131297476;

  private View view2131297458;

  private View view2131297462;

  private View view2131297415;

  private View view2131297461;

  /**
   * Uses the window's decor view as the root, so every id must be found in the activity's content.
   * It must run on the UI thread.
   */
  @UiThread
  public ShopMore_ViewBinding(ShopMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMore_ViewBinding(final ShopMore target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopmore_recycleview, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click source is looked up once and then cast, so one
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'searchmoreBack' and method 'onViewClicked'");
    target.searchmoreBack = Utils.castView(view, R.id.searchmore_back, "field 'searchmoreBack'", ImageView.class);
    view2131297287 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchmoreEdittext = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'searchmoreEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_imageview, "field 'sort_pic' and method 'onViewClicked'");
    target.sort_pic = Utils.castView(view, R.id.shouye_zonghe_imageview, "field 'sort_pic'", ImageView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field with no click handler needs only the typed lookup and no stored view.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.shopmore_headview, "field 'headerView'", JDHeaderView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview' and method 'onViewClicked'");
    target.zhonghe_textview = Utils.castView(view, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout' and method 'onViewClicked'");
    target.shouyePaixuLayout = Utils.castView(view, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout'", AutoLinearLayout.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales, "field 'shouyeSales' and method 'onViewClicked'");
    target.shouyeSales = Utils.castView(view, R.id.shouye_sales, "field 'shouyeSales'", TextView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shouyeSalesLayout and sales_imageview get no listener; sales toggling comes from taps on
    // shouye_sales.
    target.shouyeSalesLayout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    target.sales_imageview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_distance, "field 'shouyeDistance' and method 'onViewClicked'");
    target.shouyeDistance = Utils.castView(view, R.id.shouye_distance, "field 'shouyeDistance'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_recommend, "field 'shouyeRecommend' and method 'onViewClicked'");
    target.shouyeRecommend = Utils.castView(view, R.id.shouye_recommend, "field 'shouyeRecommend'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field in ShopMore is null, so the activity must not use its views any
    // more.
    target.recyclerView = null;
    target.searchmoreBack = null;
    target.searchBack = null;
    target.searchmoreEdittext = null;
    target.sort_pic = null;
    target.headerView = null;
    target.nodataLayout = null;
    target.zhonghe_textview = null;
    target.shouyePaixuLayout = null;
    target.shouyeSales = null;
    target.shouyeSalesLayout = null;
    target.sales_imageview = null;
    target.shouyeDistance = null;
    target.shouyeRecommend = null;

    // Removing each listener drops the click callback that refers back to the activity; nulling
    // the field then releases the view.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
