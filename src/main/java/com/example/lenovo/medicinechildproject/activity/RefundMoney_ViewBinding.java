/*
 * Connects RefundMoney's thirteen annotated view fields and its click handler to the inflated
 * layout. The constructor finds each id under the root view and type-checks it before assigning it
 * to the activity. For the five clickable ids (both back controls, type, cause and submit) it also
 * attaches a debouncing listener that forwards the clicked view to target.onViewClicked, and it
 * keeps those views. unbind clears the target reference and every bound field, then detaches and
 * forgets the five listeners. Calling unbind again throws IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RefundMoney_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private RefundMoney target;

  /**
   * Kept only so unbind can reach these five views to remove their listeners.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View typeView;
  private View causeView;
  private View submitView;

  @UiThread
  public RefundMoney_ViewBinding(RefundMoney target) {
    // Searches the activity's decor view, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoney_ViewBinding(final RefundMoney target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or castView finds
    // a view of another type.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, so quick double taps are collapsed
    // before onViewClicked sees them.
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
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    // apply_type is both a click source and a bound TextView field, which lets the activity write
    // the dialog choice into the view that was tapped.
    view = Utils.findRequiredView(source, R.id.apply_type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.apply_type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cause, "field 'cause' and method 'onViewClicked'");
    target.cause = Utils.castView(view, R.id.apply_cause, "field 'cause'", TextView.class);
    causeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound without listeners, so onViewClicked never receives them.
    target.money = Utils.findRequiredViewAsType(source, R.id.apply_money, "field 'money'", TextView.class);
    target.mostMoney = Utils.findRequiredViewAsType(source, R.id.apply_most_money, "field 'mostMoney'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.apply_surplus_textnum, "field 'textNum'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.refund_input_edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.apply_submit, "field 'submit'", Button.class);
    submitView = view;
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
    // The target is copied to a local first so this.target can be nulled while the activity's
    // fields stay reachable.
    RefundMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be released even if the activity object outlives
    // them.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.type = null;
    target.cause = null;
    target.money = null;
    target.mostMoney = null;
    target.textNum = null;
    target.edit = null;
    target.recyclerView = null;
    target.phone = null;
    target.submit = null;

    // Listeners are removed before the views are dropped, so no view keeps a reference to the
    // activity through its listener.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    causeView.setOnClickListener(null);
    causeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
