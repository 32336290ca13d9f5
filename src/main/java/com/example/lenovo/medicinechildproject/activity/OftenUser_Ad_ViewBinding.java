/*
 * Looks up each view that OftenUser_Ad declares, assigns it to the matching field, and sends
 * clicks on four of them to OftenUser_Ad.onViewClicked through debouncing listeners. The
 * constructor runs once when the activity binds. unbind reverses it by nulling the activity's view
 * fields and detaching every listener, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class OftenUser_Ad_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null also marks the bindings as already cleared.
   */
  private OftenUser_Ad target;

  /**
   * These four View fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields have been nulled.
   */
  private View view2131297137;

  private View view2131296599;

  private View view2131296600;

  private View view2131296331;

  @UiThread
  public OftenUser_Ad_ViewBinding(OftenUser_Ad target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenUser_Ad_ViewBinding(final OftenUser_Ad target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pic_contact_back, "field 'picContactBack' and method 'onViewClicked'");
    target.picContactBack = Utils.castView(view, R.id.pic_contact_back, "field 'picContactBack'", ImageView.class);
    view2131297137 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select_cityname, "field 'citySelectCityname' and method 'onViewClicked'");
    target.citySelectCityname = Utils.castView(view, R.id.city_select_cityname, "field 'citySelectCityname'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra View reference is
    // kept for them.
    target.citySelectSearchAddress = Utils.findRequiredViewAsType(source, R.id.city_select_search_address, "field 'citySelectSearchAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.city_select_address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_select_reset_location, "field 'citySelectResetLocation' and method 'onViewClicked'");
    target.citySelectResetLocation = Utils.castView(view, R.id.city_select_reset_location, "field 'citySelectResetLocation'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.often_use_ad, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_ad' and method 'onViewClicked'");
    target.add_ad = Utils.castView(view, R.id.add_address, "field 'add_ad'", TextView.class);
    view2131296331 = view;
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
    OftenUser_Ad target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.picContactBack = null;
    target.citySelectCityname = null;
    target.citySelectSearchAddress = null;
    target.address = null;
    target.citySelectResetLocation = null;
    target.rv = null;
    target.add_ad = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // route back to the activity.
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
