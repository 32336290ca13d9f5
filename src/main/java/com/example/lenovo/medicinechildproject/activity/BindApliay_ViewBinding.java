/*
 * Binds BindApliay's views for ButterKnife. The constructor looks up each id in the source view,
 * casts it and writes it into the activity's package-visible fields. For the four clickable ids it
 * also installs a debouncing click listener that forwards to onViewClicked. It keeps its own
 * references to those four views so unbind can detach their listeners after nulling every activity
 * field. unbind may run once per instance.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.zhy.autolayout.AutoLinearLayout;

public class BindApliay_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private BindApliay target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  private View sendcodeView;

  private View submitView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  @UiThread
  public BindApliay_ViewBinding(BindApliay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindApliay_ViewBinding(final BindApliay target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, for the error ButterKnife raises
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Every clickable view forwards to the single onViewClicked, which switches on the view id.
    // The debouncing listener filters rapid repeated taps first.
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
    // These views have no click binding, so they are only looked up and cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'name'", ClearEditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.alipay_number, "field 'number'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.alipay_phone, "field 'phone'", SeparatorPhoneEditView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.alipay_code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.apliay_sendCode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.apliay_sendCode, "field 'sendcode'", TextView.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_apliay_btn, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.bind_apliay_btn, "field 'submit'", Button.class);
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
    BindApliay target = this.target;
    // A second call throws here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.name = null;
    target.number = null;
    target.phone = null;
    target.code = null;
    target.sendcode = null;
    target.submit = null;

    // Detaching each listener drops its reference to the activity through the captured target.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
