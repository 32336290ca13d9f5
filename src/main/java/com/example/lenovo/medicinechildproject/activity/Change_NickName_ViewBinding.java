/*
 * Connects Change_NickName's fields to its layout views and sends clicks on the back icon, the
 * header layout and the submit button to onViewClicked. The constructor looks up each id under the
 * source view and casts it to the field's type. unbind clears the target's fields and all three
 * listeners, and it may be called only once.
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
import com.zhy.autolayout.AutoLinearLayout;

public class Change_NickName_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
   */
  private Change_NickName target;

  /**
   * This field and the two below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View changeNicknameSubmitView;

  @UiThread
  public Change_NickName_ViewBinding(Change_NickName target) {
    // Starts lookups from the decor view, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_NickName_ViewBinding(final Change_NickName target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with this description, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    // The lookup casts to ClearEditText, so the layout must declare that class for this id.
    target.nickName_edit = Utils.findRequiredViewAsType(source, R.id.change_nickName, "field 'nickName_edit'", ClearEditText.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.change_nick_layout_surplus, "field 'surplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_nickname_submit, "field 'changeNicknameSubmit' and method 'onViewClicked'");
    target.changeNicknameSubmit = Utils.castView(view, R.id.change_nickname_submit, "field 'changeNicknameSubmit'", Button.class);
    changeNicknameSubmitView = view;
    // Debouncing stops a quick double tap on submit from reaching onViewClicked twice, which would
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_NickName target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used after onDestroy.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.nickName_edit = null;
    target.surplus = null;
    target.changeNicknameSubmit = null;

    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    // Detaching the listeners stops later taps from calling into the destroyed activity.
    changeNicknameSubmitView.setOnClickListener(null);
    changeNicknameSubmitView = null;
  }
}
