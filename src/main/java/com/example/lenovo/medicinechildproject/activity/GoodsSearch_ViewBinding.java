/*
 * Fills GoodsSearch's view fields from the inflated layout and sends clicks on nine of them to
 * onViewClicked. The constructor looks up each required view, casts it to the field's type and
 * assigns it to the target. For clickable views it also keeps the view in a local field and
 * attaches a debouncing listener. unbind reverses this: it clears the target's fields and the
 * listeners, and it can run only once.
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * GoodsSearch keeps this as the Unbinder returned by ButterKnife.bind.
 */
public class GoodsSearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GoodsSearch target;

  /**
   * Kept here so unbind can still remove their listeners after the target's fields have been
   * cleared.
   */
  private View searchPageBackView;
  private View searchBackView;
  private View searchView;
  private View sortTextView;
  private View sortLayoutView;
  private View salesView;
  private View salesImageView;
  private View salesLayoutView;
  private View switchImageView;

  @UiThread
  public GoodsSearch_ViewBinding(GoodsSearch target) {
    // Uses the window's decor view as the root, so it must run after setContentView for the
    // layout's views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearch_ViewBinding(final GoodsSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView checks that the view is of the declared type and throws with the field name if it
    // is not.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first, so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", LinearLayout.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'search_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search_page_textview, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_text' and method 'onViewClicked'");
    target.sort_text = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_text'", TextView.class);
    sortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Has no listener; the sort cases in onViewClicked change its icon.
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
    target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'sales' and method 'onViewClicked'");
    target.sales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'sales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_image' and method 'onViewClicked'");
    target.sales_image = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_image'", ImageView.class);
    salesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sasles_layout' and method 'onViewClicked'");
    target.sasles_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sasles_layout'", AutoLinearLayout.class);
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'switch_imageview' and method 'onViewClicked'");
    target.switch_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'switch_imageview'", ImageView.class);
    switchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the no-data view are bound last, with no listeners.
    target.text_recycleview = Utils.findRequiredViewAsType(source, R.id.search_goods_recycleview, "field 'text_recycleview'", RecyclerView.class);
    target.shop_rv = Utils.findRequiredViewAsType(source, R.id.search_shop_rv, "field 'shop_rv'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearch target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so code that runs after unbind sees null instead of the
    // old views.
    target.searchPageBack = null;
    target.searchBack = null;
    target.editText = null;
    target.search_layout = null;
    target.search = null;
    target.sort_text = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.sales = null;
    target.sales_image = null;
    target.sasles_layout = null;
    target.switch_imageview = null;
    target.text_recycleview = null;
    target.shop_rv = null;
    target.nodata = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // keep the activity reachable.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    sortTextView.setOnClickListener(null);
    sortTextView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    salesImageView.setOnClickListener(null);
    salesImageView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    switchImageView.setOnClickListener(null);
    switchImageView = null;
  }
}
