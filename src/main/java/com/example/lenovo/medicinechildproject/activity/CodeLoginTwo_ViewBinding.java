/*
 * Binds the code-entry screen's back image, error image, VerifyCodeView, and next button to the
 * fields of a CodeLoginTwo. Clicks on the back image and the next button are forwarded to its
 * onViewClicked. unbind nulls those fields, removes both listeners, and throws if it is called
 * again.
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

public class CodeLoginTwo_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private CodeLoginTwo target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296977;

  /**
   * Holds the next button so unbind can detach its click listener.
   */
  private View view2131296872;

  @UiThread
  public CodeLoginTwo_ViewBinding(CodeLoginTwo target) {
    // Searches the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginTwo_ViewBinding(final CodeLoginTwo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    // Throws if the id is missing or the view is not a VerifyCodeView.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.input_phoneode, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.input_code_next, "field 'inputCodeNext' and method 'onViewClicked'");
    target.inputCodeNext = Utils.castView(view, R.id.input_code_next, "field 'inputCodeNext'", Button.class);
    view2131296872 = view;
    // Both listeners call the same onViewClicked, which tells them apart by view id.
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
    CodeLoginTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.verifyCodeView = null;
    target.inputCodeNext = null;

    // Removing the listeners breaks the link from the views to the activity held by the anonymous
    // classes.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
