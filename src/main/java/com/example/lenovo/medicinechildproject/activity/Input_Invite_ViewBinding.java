/*
 * Connects an Input_Invite screen's fields to views found under a root view, sends clicks on the
 * back arrow and the invite_sao image to the screen's onViewClicked, and undoes all of it in
 * unbind. The constructor must run after the layout is set, because each lookup is required and
 * fails when the id is absent or the view has another type. Only the two clickable views are also
 * kept in this object, so unbind can detach their listeners after it nulls the screen's fields.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public class Input_Invite_ViewBinding implements Unbinder {
  private Input_Invite target;

  /**
   * Kept only so unbind can clear this view's click listener, since the target's own field is
   * already nulled by then.
   */
  private View loginHeadBackView;

  private View inviteSaoView;

  @UiThread
  public Input_Invite_ViewBinding(Input_Invite target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Input_Invite_ViewBinding(final Input_Invite target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // debounced, so one tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.inviteEdit = Utils.findRequiredViewAsType(source, R.id.invite_edit, "field 'inviteEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.invite_sao, "field 'inviteSao' and method 'onViewClicked'");
    target.inviteSao = Utils.castView(view, R.id.invite_sao, "field 'inviteSao'", ImageView.class);
    inviteSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the view id differ here, and the binding goes by the id
    // invite_describe_one.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.invite_describe_one, "field 'nickName'", TextView.class);
    target.inviteDescribeTwo = Utils.findRequiredViewAsType(source, R.id.invite_describe_two, "field 'inviteDescribeTwo'", TextView.class);
    target.inviteNext = Utils.findRequiredViewAsType(source, R.id.invite_next, "field 'inviteNext'", Button.class);
    target.logo_message = Utils.findRequiredViewAsType(source, R.id.input_invite_logo_message, "field 'logo_message'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.invite_code_pic, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Input_Invite target = this.target;
    // A second call throws instead of silently repeating, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.inviteEdit = null;
    target.inviteSao = null;
    target.nickName = null;
    target.inviteDescribeTwo = null;
    target.inviteNext = null;
    target.logo_message = null;
    target.simpleDraweeView = null;

    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    inviteSaoView.setOnClickListener(null);
    inviteSaoView = null;
  }
}
