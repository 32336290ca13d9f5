/*
 * Binds a Tab_ChnieseAndWestrn fragment to the views of its layout and later releases them, as a
 * ButterKnife Unbinder. The constructor finds each view by id under source, checks its class and
 * stores it in a target field. Ten of the sixteen views also get a debouncing click listener that
 * forwards to the one handler, target.onViewClicked. Those ten are kept in private fields too,
 * because unbind nulls the target's fields first and still needs the views to detach their
 * listeners. Unbinding works once; a second call throws.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class Tab_ChnieseAndWestrn_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind runs, and a null here is what marks the
   * binding as already cleared.
   */
  private Tab_ChnieseAndWestrn target;

  /**
   * This and the other *View fields hold clickable views only so that unbind can remove their
   * listeners.
   */
  private View chineseWestrnSalesView;

  private View sales_iamgeviewView;

  private View sales_layoutView;

  private View layoutTotopView;

  private View fillterView;

  private View paixLayoutView;

  private View paixu_textviewView;

  private View zongheimageviewView;

  private View dropDownlayoutView;

  private View dropToplayoutView;

  /**
   * Must run on the main thread once source holds the inflated layout. A missing id, or a view of
   * the wrong class, throws at once with the quoted field name in the message, so the fragment is
   * never left half bound.
   */
  @UiThread
  public Tab_ChnieseAndWestrn_ViewBinding(final Tab_ChnieseAndWestrn target, View source) {
    this.target = target;

    View view;
    // Views with no click binding are found and cast in one call. The clickable ones below take
    // two steps so the raw view can also be kept.
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesView = view;
    // A fast double tap reaches the handler once, because the debouncing listener ignores clicks
    // until the main thread has run its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked has to
        // tell the ten apart by the view's id. The listener captures the final target parameter,
        // not this.target, so nulling that field alone would not stop it.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    sales_iamgeviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    sales_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    // Cast to the RefreshLayout interface, so any view class implementing it passes; the target
    // field is of that interface type or a supertype.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    paixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    paixu_textviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    zongheimageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    dropDownlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    // After this last lookup all sixteen target fields are set and ten listeners are attached.
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    dropToplayoutView = view;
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
    // The target is copied to a local and this.target is nulled before any other step. A repeated
    // call therefore stops at the null check with IllegalStateException instead of clearing again.
    Tab_ChnieseAndWestrn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; fragment code that
    // reads them after this sees null.
    target.banner = null;
    target.chineseWestrnSales = null;
    target.recyclerView_one = null;
    target.sales_iamgeview = null;
    target.sales_layout = null;
    target.layoutTotop = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.paixLayout = null;
    target.paixu_textview = null;
    target.zongheimageview = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;

    // The target fields are already null here, so each listener is detached through its private
    // copy. This also frees the fragment reference the listener captured.
    chineseWestrnSalesView.setOnClickListener(null);
    chineseWestrnSalesView = null;
    sales_iamgeviewView.setOnClickListener(null);
    sales_iamgeviewView = null;
    sales_layoutView.setOnClickListener(null);
    sales_layoutView = null;
    layoutTotopView.setOnClickListener(null);
    layoutTotopView = null;
    fillterView.setOnClickListener(null);
    fillterView = null;
    paixLayoutView.setOnClickListener(null);
    paixLayoutView = null;
    paixu_textviewView.setOnClickListener(null);
    paixu_textviewView = null;
    zongheimageviewView.setOnClickListener(null);
    zongheimageviewView = null;
    dropDownlayoutView.setOnClickListener(null);
    dropDownlayoutView = null;
    // Once this pair is done, the binding holds no views and no target.
    dropToplayoutView.setOnClickListener(null);
    dropToplayoutView = null;
  }
}
