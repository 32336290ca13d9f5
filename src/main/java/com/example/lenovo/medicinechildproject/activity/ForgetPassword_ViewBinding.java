/*
 * Connects ForgetPassword's view fields and click handlers from a root view, and disconnects them
 * in unbind. Each required view is looked up by id and cast to its type, and a missing or wrongly
 * typed view throws with the quoted description. The three clickable views are kept in fields so
 * unbind can remove their listeners.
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

public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  private View view2131296977;

  private View view2131297294;

  private View view2131296759;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // Uses the activity's decor view as the root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack', method 'onViewClicked', and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    view2131296977 = view;
    // On a single tap of the back header both onViewClicked overloads run, the no-argument one
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.forget_password_phone, "field 'phone'", SeparatorPhoneEditView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'code'", ClearEditText.class);
    // The send-code and submit views share the one onViewClicked(View) handler, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", ClearEditText.class);
    target.loginEyes = Utils.findRequiredViewAsType(source, R.id.login_eyes, "field 'loginEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_submit, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.forget_submit, "field 'button'", Button.class);
    view2131296759 = view;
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
    ForgetPassword target = this.target;
    // Clearing target first makes unbind work only once; a second call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.headname = null;
    target.loginHeadError = null;
    target.phone = null;
    target.code = null;
    target.sendCode = null;
    target.forgetPassword = null;
    target.loginEyes = null;
    target.button = null;

    // Removing each listener ends the view's reference to the activity held through the anonymous
    // listener.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
