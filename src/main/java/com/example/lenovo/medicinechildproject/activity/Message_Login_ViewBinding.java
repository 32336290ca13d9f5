/*
 * Wires Message_Login's view fields to views found under a root view and routes clicks on the back
 * arrow and Next button to onViewClicked. unbind reverses this only once: it nulls the fields and
 * removes both click listeners, and a second call throws.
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

public class Message_Login_ViewBinding implements Unbinder {
  private Message_Login target;

  /**
   * Kept so that unbind can remove the back arrow's click listener.
   */
  private View view2131296977;

  /**
   * Kept so that unbind can remove the Next button's click listener.
   */
  private View view2131296608;

  @UiThread
  public Message_Login_ViewBinding(Message_Login target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // Message_Login does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_Login_ViewBinding(final Message_Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    view2131296977 = view;
    // Debouncing drops further clicks until the current one is handled, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.editCodeLogin = Utils.findRequiredViewAsType(source, R.id.edit_code_login, "field 'editCodeLogin'", SeparatorPhoneEditView.class);
    view = Utils.findRequiredView(source, R.id.code_login_next, "field 'codeLoginNext' and method 'onViewClicked'");
    target.codeLoginNext = Utils.castView(view, R.id.code_login_next, "field 'codeLoginNext'", Button.class);
    view2131296608 = view;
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
    Message_Login target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editCodeLogin = null;
    target.codeLoginNext = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
