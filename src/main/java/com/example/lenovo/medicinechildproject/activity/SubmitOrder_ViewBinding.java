/*
 * Wires the SubmitOrder screen's views into the activity's fields and sends taps on five of them
 * to its single onViewClicked(View) handler. The constructor looks up each view under a root view,
 * checks its type and stores it on the target. For each clickable view it also keeps a reference
 * in one of the five private View fields and attaches a debounced listener. unbind() reverses
 * this: it drops the target, nulls every view field on it and detaches the five listeners, and it
 * may run only once per instance.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SubmitOrder_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private SubmitOrder target;

  /**
   * Holds the back image view only so unbind() can remove its listener; the other four View fields
   * do the same for the help-back layout, the address layout, the pay button and the receipt row.
   */
  private View view2131297278;

  private View view2131296828;

  private View view2131297512;

  private View view2131297519;

  private View view2131297516;

  @UiThread
  public SubmitOrder_ViewBinding(SubmitOrder target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrder_ViewBinding(final SubmitOrder target, View source) {
    this.target = target;

    // The local view is reused as a scratch slot for each clickable lookup before it is copied
    // into its own field.
    View view;
    // findRequiredView throws IllegalStateException naming the field if the ID is absent under
    // source, so a layout missing any of these views fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a mismatch between layout and
    // field type also fails here.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // DebouncingOnClickListener drops extra taps that arrive before the main thread has handled
    // the first one, so a double tap calls onViewClicked once. All five listeners call the same
    // method, which must tell them apart by p0's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the type check in one step
    // and keeps no reference here, since there is no listener to remove later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.submitOrderLines = Utils.findRequiredViewAsType(source, R.id.submit_order_lines, "field 'submitOrderLines'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.submitOrder_address, "field 'address'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.submitOrder_nameAndphone, "field 'address_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder_address_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(view, R.id.submitOrder_address_layout, "field 'address_layout'", RelativeLayout.class);
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.submitPhysicalType = Utils.findRequiredViewAsType(source, R.id.submit_physical_type, "field 'submitPhysicalType'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopcar_order_shopName, "field 'shopName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopcar_submit_RV, "field 'recyclerView'", RecyclerView.class);
    target.transport_money = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transportMoney, "field 'transport_money'", TextView.class);
    target.full_youhui = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transport_youhui, "field 'full_youhui'", TextView.class);
    target.shopcarOrderHaveMoney = Utils.findRequiredViewAsType(source, R.id.shopcar_order_have_money, "field 'shopcarOrderHaveMoney'", TextView.class);
    target.small_price = Utils.findRequiredViewAsType(source, R.id.shopcar_order_small_price, "field 'small_price'", TextView.class);
    target.submitOrderToplayout = Utils.findRequiredViewAsType(source, R.id.submit_order_toplayout, "field 'submitOrderToplayout'", LinearLayout.class);
    target.submitBottomText = Utils.findRequiredViewAsType(source, R.id.submit_bottom_text, "field 'submitBottomText'", TextView.class);
    target.have_youhui = Utils.findRequiredViewAsType(source, R.id.submit_youhui_price, "field 'have_youhui'", TextView.class);
    target.go_pay = Utils.findRequiredViewAsType(source, R.id.submit_pay_price, "field 'go_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_bottom_pay, "field 'submitBottomPay' and method 'onViewClicked'");
    target.submitBottomPay = Utils.castView(view, R.id.submit_bottom_pay, "field 'submitBottomPay'", LinearLayout.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitBottom = Utils.findRequiredViewAsType(source, R.id.submit_bottom, "field 'submitBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_need_receipt, "field 'submitNeedReceipt' and method 'onViewClicked'");
    target.submitNeedReceipt = Utils.castView(view, R.id.submit_need_receipt, "field 'submitNeedReceipt'", RelativeLayout.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bill_message = Utils.findRequiredViewAsType(source, R.id.bill_message, "field 'bill_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrder target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code touching them after unbind()
    // must check for null.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.helpYouFindRight = null;
    target.submitOrderLines = null;
    target.address = null;
    target.address_name = null;
    target.address_layout = null;
    target.physicalTime = null;
    target.submitPhysicalType = null;
    target.shopName = null;
    target.recyclerView = null;
    target.transport_money = null;
    target.full_youhui = null;
    target.shopcarOrderHaveMoney = null;
    target.small_price = null;
    target.submitOrderToplayout = null;
    target.submitBottomText = null;
    target.have_youhui = null;
    target.go_pay = null;
    target.submitBottomPay = null;
    target.submitBottom = null;
    target.submitNeedReceipt = null;
    target.bill_message = null;

    // Detaching each listener breaks the view-to-listener-to-activity chain created by the
    // anonymous classes, and then the reference itself is dropped.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
