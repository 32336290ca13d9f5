/*
 * Binds the views of HelpYouFindMedicine's layout to the activity's fields and sends three of them
 * to its onViewClicked, then undoes all of it in unbind. The constructor looks up each required id
 * under a root view, casts it to the field's type and stores it on the activity. The three
 * clickable views also get a debouncing click listener and are kept in this binding's own fields,
 * so unbind can detach those listeners after it clears the activity's fields. unbind may run only
 * once, because the first call nulls target and any later call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpYouFindMedicine_ViewBinding implements Unbinder {
  private HelpYouFindMedicine target;

  /**
   * Holds the back image view on its own so unbind can remove its click listener after the
   * activity's field has been cleared.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View submitView;

  @UiThread
  public HelpYouFindMedicine_ViewBinding(HelpYouFindMedicine target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpYouFindMedicine_ViewBinding(final HelpYouFindMedicine target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back_iamgeview' and method 'onViewClicked'");
    target.back_iamgeview = Utils.castView(view, R.id.search_page_back, "field 'back_iamgeview'", ImageView.class);
    searchPageBackView = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.help_you_find_back, "field 'back_layout'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener, so only their fields are set and they need no entry of
    // their own in this binding.
    target.headName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'headName'", TextView.class);
    target.medicine_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_editone, "field 'medicine_name'", EditText.class);
    target.medicine_pinpai = Utils.findRequiredViewAsType(source, R.id.help_you_find_edittwo, "field 'medicine_pinpai'", EditText.class);
    target.medicine_changjia = Utils.findRequiredViewAsType(source, R.id.help_you_find_editthree, "field 'medicine_changjia'", EditText.class);
    target.medicine_phone = Utils.findRequiredViewAsType(source, R.id.help_you_find_editfour, "field 'medicine_phone'", EditText.class);
    target.medicine_personName = Utils.findRequiredViewAsType(source, R.id.help_you_find_editfive, "field 'medicine_personName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.help_you_need_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.help_you_need_submit, "field 'submit'", Button.class);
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
    HelpYouFindMedicine target = this.target;
    // Reading target into a local and nulling the field first makes any second call to unbind fail
    // here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iamgeview = null;
    target.back_layout = null;
    target.headName = null;
    target.medicine_name = null;
    target.medicine_pinpai = null;
    target.medicine_changjia = null;
    target.medicine_phone = null;
    target.medicine_personName = null;
    target.submit = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
