/*
 * Binds the OrderDetailes screen's views to its fields and sends clicks on four of them to its
 * onViewClicked(View). The constructor looks up each view by id under a source view and fails fast
 * if one is missing or of the wrong type. For each clickable view it keeps a private reference so
 * the listener can be detached later. unbind clears the target's fields, then removes the
 * listeners, and may run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailes_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private OrderDetailes target;

  /**
   * Clickable views are stored only so unbind can remove their listeners; the target's own field
   * for the same view is cleared separately.
   */
  private View view2131297278;

  private View view2131296828;

  private View view2131297077;

  private View view2131297094;

  @UiThread
  public OrderDetailes_ViewBinding(OrderDetailes target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailes_ViewBinding(final OrderDetailes target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent under source; castView throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // The clicked view is passed through so one onViewClicked can switch on its id; the debouncing
    // base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    // The element with this id must be an AutoLinearLayout or a subclass of it, or the cast check
    // throws.
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener, so nothing
    // here needs storing for unbind.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detailes_bill, "field 'orderDetailesBill' and method 'onViewClicked'");
    target.orderDetailesBill = Utils.castView(view, R.id.order_detailes_bill, "field 'orderDetailesBill'", TextView.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bill_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_bill_type, "field 'bill_type'", TextView.class);
    target.bill_head = Utils.findRequiredViewAsType(source, R.id.order_detailes_head, "field 'bill_head'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.order_detailes_content, "field 'content'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.order_detailes_number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.order_detailes_time, "field 'time'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_payType, "field 'pay_type'", TextView.class);
    target.transPort_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_transport_type, "field 'transPort_type'", TextView.class);
    target.hope_time = Utils.findRequiredViewAsType(source, R.id.order_detailes_selectTime, "field 'hope_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.order_detailes_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.order_detailes_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_detailes_address, "field 'address'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.order_detailes_total_price, "field 'total_price'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.order_detailes_yunfei, "field 'yunfei'", TextView.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.order_detailes_actual_price, "field 'actual_price'", TextView.class);
    // Fourth and last clickable view; all four feed the same onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.order_detailes_tuihuo, "field 'back_goods' and method 'onViewClicked'");
    target.back_goods = Utils.castView(view, R.id.order_detailes_tuihuo, "field 'back_goods'", TextView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.order_detailes_layout, "field 'layout'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_detailes_Id, "field 'orderId'", TextView.class);
    target.transport_style = Utils.findRequiredViewAsType(source, R.id.order_detailes_kuaidi, "field 'transport_style'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the guard can mark the
    // binding as spent and the fields can still be reached.
    OrderDetailes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from referencing its views; any later read of
    // them in OrderDetailes gets null.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.orderDetailesBill = null;
    target.bill_type = null;
    target.bill_head = null;
    target.content = null;
    target.number = null;
    target.time = null;
    target.pay_type = null;
    target.transPort_type = null;
    target.hope_time = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.total_price = null;
    target.yunfei = null;
    target.actual_price = null;
    target.back_goods = null;
    target.layout = null;
    target.orderId = null;
    target.transport_style = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity reachable.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
