/*
 * Connects a Code_Login activity's views to its fields and sends two of them to its click handler.
 * The constructor finds each required id under the root view, stores it in the matching field, and
 * gives the back icon and the next button listeners that call onViewClicked. unbind may run only
 * once: it clears the fields and removes both listeners, and a second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;

public class Code_Login_ViewBinding implements Unbinder {
  private Code_Login target;

  /**
   * Kept so unbind can still remove the back icon's listener after the activity's field is set to
   * null.
   */
  private View loginHeadBackView;

  private View codeLoginNextView;

  @UiThread
  public Code_Login_ViewBinding(Code_Login target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Code_Login_ViewBinding(final Code_Login target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned to fields and get no listener.
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.editCodeLogin = Utils.findRequiredViewAsType(source, R.id.edit_code_login, "field 'editCodeLogin'", SeparatorPhoneEditView.class);
    view = Utils.findRequiredView(source, R.id.code_login_next, "field 'codeLoginNext' and method 'onViewClicked'");
    target.codeLoginNext = Utils.castView(view, R.id.code_login_next, "field 'codeLoginNext'", Button.class);
    codeLoginNextView = view;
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
    Code_Login target = this.target;
    // Setting this.target to null before anything else makes a second unbind fail here, instead of
    // reaching listeners already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editCodeLogin = null;
    target.codeLoginNext = null;

    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    codeLoginNextView.setOnClickListener(null);
    codeLoginNextView = null;
  }
}
