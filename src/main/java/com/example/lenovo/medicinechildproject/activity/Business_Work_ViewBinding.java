/*
 * Binds the business cooperation form's views into the activity's fields and wires the two back
 * controls and the submit button to its onViewClicked. The activity creates this binding through
 * ButterKnife.bind right after setContentView. The one-argument constructor relies on that order,
 * because it searches the window's decor view. unbind, called from the activity's onDestroy, nulls
 * all eleven fields, removes the three listeners and throws if called again.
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
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class Business_Work_ViewBinding implements Unbinder {
  private Business_Work target;

  /**
   * These three views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View submitBtnView;

  @UiThread
  public Business_Work_ViewBinding(Business_Work target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Business_Work_ViewBinding(final Business_Work target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is not in the layout, it throws with this description naming
    // the field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Each click listener drops rapid repeat clicks, then passes the view to the activity, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    // The four single-line inputs are cast to ClearEditText, and binding fails at once if the
    // layout uses a different class for these ids.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.mine_business_wokr_companyName, "field 'company_name'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.mine_business_wokr_name, "field 'name'", ClearEditText.class);
    target.station = Utils.findRequiredViewAsType(source, R.id.mine_business_station, "field 'station'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mine_business_phone, "field 'phone'", ClearEditText.class);
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.mine_business_feed, "field 'content_edit'", EditText.class);
    target.testNum = Utils.findRequiredViewAsType(source, R.id.mine_business_num, "field 'testNum'", TextView.class);
    // The submit button is bound both as a field, which the activity's text watcher enables and
    // disables, and as a click target that starts the submission.
    view = Utils.findRequiredView(source, R.id.mine_business_submit, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.mine_business_submit, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customService = Utils.findRequiredViewAsType(source, R.id.mine_business_service, "field 'customService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Business_Work target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.company_name = null;
    target.name = null;
    target.station = null;
    target.phone = null;
    target.content_edit = null;
    target.testNum = null;
    target.submit_btn = null;
    target.customService = null;

    // Listeners are removed through the stored views because the activity's fields were just set
    // to null.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
