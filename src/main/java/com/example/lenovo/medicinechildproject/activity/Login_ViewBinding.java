/*
 * Connects a Login screen to its layout. It finds two header icons, a phone field, a password
 * field, a show-password checkbox and three clickable texts or buttons in the root view and
 * assigns them to the target. Five of these views (back, error icon, forgot password, submit and
 * code login) send clicks to target.onViewClicked(View), and each is kept here for later
 * detaching. The phone and password fields are the project's own widget types, and each lookup
 * checks that the view really is that type. unbind() runs once: it clears the target's eight
 * fields, then removes the five listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;

public class Login_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind() sets it to null and uses that to detect repeat calls.
   */
  private Login target;

  /**
   * Only views with listeners are kept here, because unbind() must reach them after the target's
   * fields have been cleared.
   */
  private View loginHeadBackView;

  private View loginHeadErrorView;

  private View forgetPasswordView;

  private View loginSubmitView;

  private View codeLoginView;

  @UiThread
  public Login_ViewBinding(Login target) {
    // The default source is the decor view, so setContentView must come first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // Throws if login_head_back is absent; the description text names both the field and the click
    // method, for the error message.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // Debounced, so rapid taps on any of these views lead to a single onViewClicked call until the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The lookup also checks the type, so a layout that uses a plain EditText for edit_phone fails
    // here with an exception.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", SeparatorPhoneEditView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearEditText.class);
    // The checkbox gets no click handler from this binding; any toggle behaviour must be set up by
    // the activity itself.
    target.loginEyes = Utils.findRequiredViewAsType(source, R.id.login_eyes, "field 'loginEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", TextView.class);
    codeLoginView = view;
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
    Login target = this.target;
    // A second unbind() finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target is already null at this
    // point.
    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editPhone = null;
    target.editPassword = null;
    target.loginEyes = null;
    target.forgetPassword = null;
    target.loginSubmit = null;
    target.codeLogin = null;

    // Five views had listeners set in the constructor, and each one is detached and forgotten
    // here.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    loginHeadErrorView.setOnClickListener(null);
    loginHeadErrorView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
  }
}
