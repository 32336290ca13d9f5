/*
 * Connects ShopSearch's annotated fields to views in its layout and routes clicks on four of them
 * to onViewClicked. The constructor finds each view by id under a root view, casts it to the
 * field's type and assigns it straight into the activity. It attaches a debouncing click listener
 * wherever a click handler is declared. unbind reverses all of this exactly once: it clears the
 * target, nulls every bound field and removes the four listeners it kept references to.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class ShopSearch_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private ShopSearch target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131297278;

  private View view2131297261;

  private View view2131297281;

  private View view2131297360;

  @UiThread
  public ShopSearch_ViewBinding(ShopSearch target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearch_ViewBinding(final ShopSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id; the string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // The debouncing listener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", LinearLayout.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
    target.shouyeSearchLayout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'shouyeSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search_TV' and method 'onViewClicked'");
    target.search_TV = Utils.castView(view, R.id.search_page_textview, "field 'search_TV'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search_allgoods, "field 'shopSearchAllgoods' and method 'onViewClicked'");
    target.shopSearchAllgoods = Utils.castView(view, R.id.shop_search_allgoods, "field 'shopSearchAllgoods'", RelativeLayout.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.RV = Utils.findRequiredViewAsType(source, R.id.shop_search_rv, "field 'RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearch target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.searchBack = null;
    target.editText = null;
    target.shouyeSearchLayout = null;
    target.search_TV = null;
    target.shopSearchAllgoods = null;
    target.RV = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
