/*
 * Connects the Account activity's fields and back-button clicks to views in a given layout tree,
 * and later undoes that connection. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. The two back controls also get a debouncing click
 * listener that forwards to Account.onViewClicked, and they are kept in fields so unbind can
 * detach them. unbind clears the target reference first and then every field and both listeners,
 * so a second call throws IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Account_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks the bindings as already cleared.
   */
  private Account target;

  /**
   * Holds the search_page_back view so unbind can remove its click listener.
   */
  private View view2131297278;

  /**
   * Holds the help_you_find_back view for the same reason.
   */
  private View view2131296828;

  @UiThread
  public Account_ViewBinding(Account target) {
    // Searches from the window's decor view, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_ViewBinding(final Account target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message,
    // and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // The debouncing listener ignores repeat clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds the view and casts it
    // in one step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'money'", TextView.class);
    target.accountTradeState = Utils.findRequiredViewAsType(source, R.id.account_trade_state, "field 'accountTradeState'", TextView.class);
    target.instrution = Utils.findRequiredViewAsType(source, R.id.account_instruction, "field 'instrution'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.account_takeover_add, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.account_create_time, "field 'time'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.account_order_number, "field 'order_number'", TextView.class);
    target.shoporder = Utils.findRequiredViewAsType(source, R.id.account_shop_order, "field 'shoporder'", TextView.class);
    target.shopOrder_layout = Utils.findRequiredViewAsType(source, R.id.shop_order_layout, "field 'shopOrder_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Account target = this.target;
    // target doubles as the live flag, so clearing it first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.name = null;
    target.money = null;
    target.accountTradeState = null;
    target.instrution = null;
    target.address = null;
    target.time = null;
    target.order_number = null;
    target.shoporder = null;
    target.shopOrder_layout = null;

    // The anonymous listeners capture the activity, so they are detached so that the views no
    // longer hold it.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
