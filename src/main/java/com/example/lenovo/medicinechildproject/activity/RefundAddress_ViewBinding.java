/*
 * Wires RefundAddress's annotated fields and its click handler to the views in the inflated
 * layout. The constructor finds each id under a root view, checks its type and stores it in the
 * matching field of the activity. For the four clickable ids it also installs a debouncing
 * listener that forwards the clicked view to target.onViewClicked, and it keeps those views in its
 * own fields. unbind reverses this: it drops the reference to the activity, nulls each bound
 * field, then removes and forgets the four listeners. A second unbind throws instead of repeating
 * the work.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RefundAddress_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private RefundAddress target;

  /**
   * The four clickable views are kept here so unbind can still reach them after the activity's own
   * fields have been nulled.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View refundSelectAddressView;
  private View applySubmitView;

  @UiThread
  public RefundAddress_ViewBinding(RefundAddress target) {
    // Uses the activity's window decor view as the search root, so setContentView must already
    // have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAddress_ViewBinding(final RefundAddress target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent, and castView fails if the view is not the declared
    // type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Each forwarded click passes the
    // real view, so onViewClicked can switch on its id.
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
    // Views with no click handler are found and type-checked in a single call, and no listener is
    // stored for them.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_select_address, "field 'refundSelectAddress' and method 'onViewClicked'");
    target.refundSelectAddress = Utils.castView(view, R.id.refund_select_address, "field 'refundSelectAddress'", LinearLayout.class);
    refundSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", EditText.class);
    target.applySurplusTextnum = Utils.findRequiredViewAsType(source, R.id.apply_surplus_textnum, "field 'applySurplusTextnum'", TextView.class);
    target.refundInputEdit = Utils.findRequiredViewAsType(source, R.id.refund_input_edit, "field 'refundInputEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'applySubmit' and method 'onViewClicked'");
    target.applySubmit = Utils.castView(view, R.id.apply_submit, "field 'applySubmit'", Button.class);
    applySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address_text = Utils.findRequiredViewAsType(source, R.id.refund_select_add_text, "field 'address_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable through the copy.
    RefundAddress target = this.target;
    // Guards against a second unbind, for example if onDestroy ran twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding on to views from a destroyed layout.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.refundSelectAddress = null;
    target.editAddress = null;
    target.refundMoney = null;
    target.applySurplusTextnum = null;
    target.refundInputEdit = null;
    target.recyclerView = null;
    target.applySubmit = null;
    target.address_text = null;

    // Removing each listener breaks the link from the view to the anonymous class, which holds
    // target.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    refundSelectAddressView.setOnClickListener(null);
    refundSelectAddressView = null;
    applySubmitView.setOnClickListener(null);
    applySubmitView = null;
  }
}
