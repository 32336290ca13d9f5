/*
 * Connects a MontherAndBaby instance to the views of its inflated layout. The constructor looks up
 * each view by resource id under source and stores it in the matching target field. For ten of
 * those views it also installs a click listener that forwards to target.onViewClicked. unbind
 * reverses this by nulling all sixteen target fields and detaching the ten listeners, and it may
 * succeed only once per instance.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class MontherAndBaby_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here means the binding has already
   * been released.
   */
  private MontherAndBaby target;

  /**
   * Each ...View field keeps its own reference to a clickable view because unbind nulls the
   * target's fields before removing listeners, so these copies are what still reach the views at
   * that point.
   */
  private View chineseWestrnSalesView;

  private View paixuLayoutView;

  private View fillterView;

  private View layoutTotopView;

  private View zongheimageviewView;

  private View paixu_textviewView;

  private View dropDownlayoutView;

  private View enter_topLayoutView;

  private View sales_iamgeviewView;

  private View shouyeSalesLayoutView;

  /**
   * Every lookup here is required: if an id is absent under source, or the view found is of
   * another type, ButterKnife's Utils throws IllegalStateException naming the field from the
   * description string, and target fields assigned before that point stay set.
   */
  @UiThread
  public MontherAndBaby_ViewBinding(final MontherAndBaby target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    // Clickable views are found untyped first so one View object can be cast into the typed target
    // field and also kept for the listener; the description names both field and method so an
    // error points at both.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesView = view;
    // DebouncingOnClickListener drops any click that arrives before the re-enable step posted by
    // the previous click has run on the main thread, across all debouncing listeners, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, so any per-view behaviour has to be
        // chosen there from the passed view p0.
        target.onViewClicked(p0);
      }
    });
    // Uses the layout id that the sibling bindings store in recyclerView_two; in this class the
    // field is chineseWesternrecycleview.
    target.chineseWesternrecycleview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'chineseWesternrecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixuLayout' and method 'onViewClicked'");
    target.paixuLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixuLayout'", AutoLinearLayout.class);
    paixuLayoutView = view;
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
    // Bound without a listener, as are banner, the recycler views and refreshLayout; only views
    // passed to setOnClickListener forward clicks.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopView = view;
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
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    paixu_textviewView = view;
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
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'enter_topLayout' and method 'onViewClicked'");
    target.enter_topLayout = Utils.castView(view, R.id.enter_toplayout, "field 'enter_topLayout'", AutoLinearLayout.class);
    enter_topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    sales_iamgeviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout' and method 'onViewClicked'");
    target.shouyeSalesLayout = Utils.castView(view, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    shouyeSalesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MontherAndBaby target = this.target;
    // Makes a second unbind fail with a clear message instead of a NullPointerException from
    // calling setOnClickListener on the already-nulled ...View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's view fields are null, so target code that touches them after
    // unbind throws NullPointerException.
    target.banner = null;
    target.recyclerView_one = null;
    target.chineseWestrnSales = null;
    target.chineseWesternrecycleview = null;
    target.paixuLayout = null;
    target.fillter = null;
    target.scrollView = null;
    target.layoutTotop = null;
    target.zongheimageview = null;
    target.paixu_textview = null;
    target.dropDownlayout = null;
    target.enter_topLayout = null;
    target.dropdownRecycleview = null;
    target.sales_iamgeview = null;
    target.shouyeSalesLayout = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so leaving one on a view that outlives the binding
    // would keep target reachable from the view tree.
    chineseWestrnSalesView.setOnClickListener(null);
    chineseWestrnSalesView = null;
    paixuLayoutView.setOnClickListener(null);
    paixuLayoutView = null;
    fillterView.setOnClickListener(null);
    fillterView = null;
    layoutTotopView.setOnClickListener(null);
    layoutTotopView = null;
    zongheimageviewView.setOnClickListener(null);
    zongheimageviewView = null;
    paixu_textviewView.setOnClickListener(null);
    paixu_textviewView = null;
    dropDownlayoutView.setOnClickListener(null);
    dropDownlayoutView = null;
    enter_topLayoutView.setOnClickListener(null);
    enter_topLayoutView = null;
    sales_iamgeviewView.setOnClickListener(null);
    sales_iamgeviewView = null;
    shouyeSalesLayoutView.setOnClickListener(null);
    shouyeSalesLayoutView = null;
  }
}
