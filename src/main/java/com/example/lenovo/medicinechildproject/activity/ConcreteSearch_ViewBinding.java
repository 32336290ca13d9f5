/*
 * Wires ConcreteSearch's annotated fields to views found under a root view, and routes clicks on
 * six of them to onViewClicked. The one-argument constructor searches the activity's decor view,
 * and the two-argument one accepts any root. Each lookup throws with its description string when
 * the id is absent or the view has the wrong type. unbind clears the activity's fields and the
 * click listeners, and may run only once.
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

public class ConcreteSearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ConcreteSearch target;

  /**
   * The six clickable views are held here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View sortTvView;
  private View sortpicView;
  private View chineseWestrnSalesView;
  private View filterImageView;

  @UiThread
  public ConcreteSearch_ViewBinding(ConcreteSearch target) {
    // The decor view is the activity's whole window, so every bound id must be in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcreteSearch_ViewBinding(final ConcreteSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are only looked up and type-checked.
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_TV' and method 'onViewClicked'");
    target.sort_TV = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_TV'", TextView.class);
    sortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sortpic' and method 'onViewClicked'");
    target.sortpic = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'sortpic'", ImageView.class);
    sortpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_lauout = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_layout, "field 'sort_lauout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.salespic = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'salespic'", ImageView.class);
    target.shouyeSalesLayout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'filterImage' and method 'onViewClicked'");
    target.filterImage = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'filterImage'", ImageView.class);
    filterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RV = Utils.findRequiredViewAsType(source, R.id.shop_concrete_RV, "field 'RV'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.shopsearch_nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcreteSearch target = this.target;
    // A second unbind fails here rather than clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.helpYouFindRight = null;
    target.sort_TV = null;
    target.sortpic = null;
    target.sort_lauout = null;
    target.chineseWestrnSales = null;
    target.salespic = null;
    target.shouyeSalesLayout = null;
    target.filterImage = null;
    target.RV = null;
    target.nodata = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    sortTvView.setOnClickListener(null);
    sortTvView = null;
    sortpicView.setOnClickListener(null);
    sortpicView = null;
    chineseWestrnSalesView.setOnClickListener(null);
    chineseWestrnSalesView = null;
    filterImageView.setOnClickListener(null);
    filterImageView = null;
  }
}
