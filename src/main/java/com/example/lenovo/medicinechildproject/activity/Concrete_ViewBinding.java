/*
 * Looks up the Concrete screen's views, stores each in a field of the activity, and sends clicks
 * on five of them to its onViewClicked method. The constructor resolves each id under a root view
 * and casts it to the field's type. Clickable views also get a debouncing listener and are kept in
 * this object's own fields. unbind clears both the activity's fields and those listeners, and
 * works once per instance.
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

public class Concrete_ViewBinding implements Unbinder {
  /**
   * The bound screen. The constructor sets it and unbind nulls it, so a null here marks a binding
   * that has already been cleared.
   */
  private Concrete target;

  /**
   * This and the other *View fields are held separately from the target's fields. That lets unbind
   * detach each listener after the target's references are gone.
   */
  private View headLayoutView;

  private View shopCarView;

  private View fillterView;

  private View paixLayoutView;

  private View chineseWestrnSalesView;

  @UiThread
  public Concrete_ViewBinding(Concrete target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content hierarchy. setContentView must therefore have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Concrete_ViewBinding(final Concrete target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // field's type. A mismatched layout therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a fast double tap triggers one action. The clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.concrete_recycleivew, "field 'recyclerView'", RecyclerView.class);
    target.paixu_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", LinearLayout.class);
    paixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    target.sales_layout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    target.sales_iamgeview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Concrete target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the activity no longer holds the view hierarchy once
    // unbound.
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

    // Removing each listener breaks the path from the view back to the target, which the anonymous
    // listener holds through the captured final parameter.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    fillterView.setOnClickListener(null);
    fillterView = null;
    paixLayoutView.setOnClickListener(null);
    paixLayoutView = null;
    chineseWestrnSalesView.setOnClickListener(null);
    chineseWestrnSalesView = null;
  }
}
