/*
 * Binds a Refund_Goods screen to its layout. It finds the back controls, title, type and cause
 * texts, description and phone fields and the submit button in the root view, and assigns them to
 * the target. Four of these views (both back controls, the cause text and submit) send clicks to
 * target.onViewClicked(View), which branches on the view's id. Those four views are kept here so
 * that unbind() can detach them. unbind() may run once: it clears all eight target fields and then
 * removes the four listeners.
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

public class Refund_Goods_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind() nulls it and uses that to reject a second call.
   */
  private Refund_Goods target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  /**
   * The cause text is clickable, so its view is kept here to detach its listener later.
   */
  private View causeView;

  /**
   * Kept for the same reason as causeView: the submit button's listener must be removed in
   * unbind().
   */
  private View submitView;

  @UiThread
  public Refund_Goods_ViewBinding(Refund_Goods target) {
    // Binds against the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Refund_Goods_ViewBinding(final Refund_Goods target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming the field and method, rather than leaving a null
    // field behind.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Debounced, so a second tap that arrives before the first one is handled is dropped, and a
    // fast double tap on submit starts only one screen.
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
    // Views with no click handler are fetched and type-checked in a single call.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.apply_type, "field 'type'", TextView.class);
    // The cause text shares the same onViewClicked handler as the back controls and submit.
    view = Utils.findRequiredView(source, R.id.apply_cause, "field 'cause' and method 'onViewClicked'");
    target.cause = Utils.castView(view, R.id.apply_cause, "field 'cause'", TextView.class);
    causeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description and phone fields are bound as EditText only; no listener is attached here.
    target.edit = Utils.findRequiredViewAsType(source, R.id.refund_input_edit, "field 'edit'", EditText.class);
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
    Refund_Goods target = this.target;
    // The first call nulls target, so any repeat call fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's fields through the local copy, because this.target is already null.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.type = null;
    target.cause = null;
    target.edit = null;
    target.phone = null;
    target.submit = null;

    // Each view that got a listener has it removed and its reference dropped.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    causeView.setOnClickListener(null);
    causeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
