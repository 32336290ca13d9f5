/*
 * Binds the Balance_Crash activity's ten views to its fields and routes clicks on four of them to
 * one onViewClicked(View) method, which switches on the clicked view's id. Each clickable view is
 * also kept in its own field so that unbind can remove its listener. unbind sets every target
 * field to null, then clears and drops those four views, and throws if it is called again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Balance_Crash_ViewBinding implements Unbinder {
  private Balance_Crash target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  /**
   * Holds the crash_all view, whose field in the activity is crashAll.
   */
  private View cashAllView;

  private View crashSubmitView;

  @UiThread
  public Balance_Crash_ViewBinding(Balance_Crash target) {
    // Looks up all views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_Crash_ViewBinding(final Balance_Crash target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops repeated rapid taps, which keeps a double tap on submit from
    // sending two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, because the shared handler tells the four views apart by
        // id.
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
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.crashType = Utils.findRequiredViewAsType(source, R.id.crash_type, "field 'crashType'", ImageView.class);
    // The amount field is bound but has no listener here. The activity adds its input filter and
    // TextWatcher after binding.
    target.Editmoney = Utils.findRequiredViewAsType(source, R.id.input_crash_money, "field 'Editmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.crash_all, "field 'crashAll' and method 'onViewClicked'");
    target.crashAll = Utils.castView(view, R.id.crash_all, "field 'crashAll'", TextView.class);
    cashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_submit, "field 'crashSubmit' and method 'onViewClicked'");
    target.crashSubmit = Utils.castView(view, R.id.crash_submit, "field 'crashSubmit'", Button.class);
    crashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banlanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'banlanceMoney'", TextView.class);
    target.tagerMoney = Utils.findRequiredViewAsType(source, R.id.tagerMoney, "field 'tagerMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Balance_Crash target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.crashType = null;
    target.Editmoney = null;
    target.crashAll = null;
    target.crashSubmit = null;
    target.banlanceMoney = null;
    target.tagerMoney = null;

    // Removes each listener before dropping its view, so the views no longer hold a reference to
    // the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    cashAllView.setOnClickListener(null);
    cashAllView = null;
    crashSubmitView.setOnClickListener(null);
    crashSubmitView = null;
  }
}
