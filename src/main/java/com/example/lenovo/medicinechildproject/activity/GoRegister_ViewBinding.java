/*
 * Connects the GoRegister screen's five controls to its fields and makes every one of them
 * clickable, each tap going through a debounced listener to the activity's onViewClicked. No field
 * here is display-only, so every assigned view is also saved in this object, letting unbind detach
 * each one. The handler receives the tapped view and must tell the five controls apart by id.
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

public class GoRegister_ViewBinding implements Unbinder {
  private GoRegister target;

  /**
   * Five saved views, one for each control, in the order they are bound and unbound.
   */
  private View loginHeadBackView;

  private View goRegisterView;

  private View phoneLoginView;

  private View wxLoginView;

  private View loginHeadErrorView;

  @UiThread
  public GoRegister_ViewBinding(GoRegister target) {
    // Searches the decor view, so call it after the layout is set, or login_head_back, the first
    // required id, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoRegister_ViewBinding(final GoRegister target, View source) {
    this.target = target;

    View view;
    // Both login_head_back and login_head_error are cast to ImageView, and each is checked against
    // the layout.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "field 'goRegister' and method 'onViewClicked'");
    target.goRegister = Utils.castView(view, R.id.go_register, "field 'goRegister'", TextView.class);
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onViewClicked'");
    // phone_login and wx_login must be LinearLayout or a subclass in the layout for castView to
    // accept them.
    target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", LinearLayout.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", LinearLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // This is debounced like the others, and because the enable flag is shared, a tap here and
      // one on another control before the posted re-enable runs count only once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_head_error, "field 'loginHeadError' and method 'onViewClicked'");
    target.loginHeadError = Utils.castView(view, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    loginHeadErrorView = view;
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
    GoRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target up front means the check above catches any repeated call.
    this.target = null;

    target.loginHeadBack = null;
    target.goRegister = null;
    target.phoneLogin = null;
    target.wxLogin = null;
    target.loginHeadError = null;

    // Each listener is removed only after all five fields are cleared, which the saved views make
    // possible.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    loginHeadErrorView.setOnClickListener(null);
    loginHeadErrorView = null;
  }
}
