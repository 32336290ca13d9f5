/*
 * Binds Input_Code's back icon, error icon, verify-code view and next button to its fields. It
 * sends clicks on the back icon and the next button to onViewClicked. Those two clickable views
 * are also kept in this binding so unbind can remove their listeners after clearing the activity's
 * fields. unbind works only once, and a second call throws.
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
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;

public class Input_Code_ViewBinding implements Unbinder {
  private Input_Code target;

  private View loginHeadBackView;

  private View inputCodeNextView;

  @UiThread
  public Input_Code_ViewBinding(Input_Code target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Input_Code_ViewBinding(final Input_Code target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error icon and the code view are bound without listeners, so only the activity's fields
    // are set for them.
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.input_phoneode, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.input_code_next, "field 'inputCodeNext' and method 'onViewClicked'");
    target.inputCodeNext = Utils.castView(view, R.id.input_code_next, "field 'inputCodeNext'", Button.class);
    inputCodeNextView = view;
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
    Input_Code target = this.target;
    // Nulling target before clearing means a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.verifyCodeView = null;
    target.inputCodeNext = null;

    // Detaching the listeners keeps the two views from calling back into the activity once its
    // fields are null.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    inputCodeNextView.setOnClickListener(null);
    inputCodeNextView = null;
  }
}
