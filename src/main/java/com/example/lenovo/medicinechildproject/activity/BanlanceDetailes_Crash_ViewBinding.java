/*
 * Links the withdrawal-detail activity's fifteen view fields to its layout and sends clicks on its
 * two back controls to onViewClicked. The constructor resolves each id under the given root view,
 * failing when one is missing, and writes straight into the activity's package-private fields.
 * Only the two clickable views are kept here, so that unbind can detach their listeners after
 * nulling every field. A second call to unbind throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BanlanceDetailes_Crash_ViewBinding implements Unbinder {
  private BanlanceDetailes_Crash target;

  /**
   * Held so that unbind can clear the listeners attached in the constructor.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;

  @UiThread
  public BanlanceDetailes_Crash_ViewBinding(BanlanceDetailes_Crash target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlanceDetailes_Crash_ViewBinding(final BanlanceDetailes_Crash target, View source) {
    this.target = target;

    View view;
    // The back icon is resolved once as a plain View so that it can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Clicks are debounced and then passed to the activity with the view, so onViewClicked can
    // switch on its id.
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
    // The remaining thirteen views are looked up with their expected type and get no click
    // handling. helpYouFindRight is one of them and has no listener.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.banlance_detailes_crash_money, "field 'money'", TextView.class);
    target.crashIssucessful = Utils.findRequiredViewAsType(source, R.id.crash_issucessful, "field 'crashIssucessful'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.crash_create_time, "field 'time'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.crash_create_orderid, "field 'orderId'", TextView.class);
    target.pic_one = Utils.findRequiredViewAsType(source, R.id.crash_pic_one, "field 'pic_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.carsh_tv_one, "field 'tv_one'", TextView.class);
    target.time_one = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_sucessful_time, "field 'time_one'", TextView.class);
    target.red_line = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_line, "field 'red_line'", TextView.class);
    target.pic_two = Utils.findRequiredViewAsType(source, R.id.crash_pic_two, "field 'pic_two'", ImageView.class);
    target.crash_state = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_state, "field 'crash_state'", TextView.class);
    target.time_two = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_dealwith_time, "field 'time_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceDetailes_Crash target = this.target;
    // Guards against unbinding twice. target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from holding views after the activity is destroyed.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.money = null;
    target.crashIssucessful = null;
    target.time = null;
    target.orderId = null;
    target.pic_one = null;
    target.tv_one = null;
    target.time_one = null;
    target.red_line = null;
    target.pic_two = null;
    target.crash_state = null;
    target.time_two = null;

    // Detaching the listeners drops their references to the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
