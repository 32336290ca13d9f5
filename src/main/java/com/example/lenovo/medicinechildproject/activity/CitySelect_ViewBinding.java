/*
 * Wires a CitySelect screen to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the matching field of the target. Clicks on the add-address and
 * reset-location views are routed to target.onViewClicked. unbind reverses this: it nulls every
 * bound field and detaches both click listeners, so it may run only once per binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelect_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CitySelect target;

  /**
   * Kept only so unbind can remove the click listener from the add-address view.
   */
  private View view2131296331;

  /**
   * Kept only so unbind can remove the click listener from the reset-location view.
   */
  private View view2131296600;

  @UiThread
  public CitySelect_ViewBinding(CitySelect target) {
    // Searches from the window's decor view, so every required id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelect_ViewBinding(final CitySelect target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.pic_contact_back = Utils.findRequiredViewAsType(source, R.id.pic_contact_back, "field 'pic_contact_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    view2131296331 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.citySelectCityname = Utils.findRequiredViewAsType(source, R.id.city_select_cityname, "field 'citySelectCityname'", TextView.class);
    target.citySelectSearchAddress = Utils.findRequiredViewAsType(source, R.id.city_select_search_address, "field 'citySelectSearchAddress'", TextView.class);
    target.citySelectAddress = Utils.findRequiredViewAsType(source, R.id.city_select_address, "field 'citySelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_select_reset_location, "field 'citySelectResetLocation' and method 'onViewClicked'");
    target.citySelectResetLocation = Utils.castView(view, R.id.city_select_reset_location, "field 'citySelectResetLocation'", TextView.class);
    view2131296600 = view;
    // Shares onViewClicked with the add-address view, so the handler must switch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectCityItemOne = Utils.findRequiredViewAsType(source, R.id.select_city_item_one, "field 'selectCityItemOne'", TextView.class);
    target.selectCityItemTwo = Utils.findRequiredViewAsType(source, R.id.select_city_item_two, "field 'selectCityItemTwo'", RelativeLayout.class);
    target.selectCityItemThree = Utils.findRequiredViewAsType(source, R.id.select_city_item_three, "field 'selectCityItemThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelect target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_contact_back = null;
    target.addAddress = null;
    target.indexableLayout = null;
    target.citySelectCityname = null;
    target.citySelectSearchAddress = null;
    target.citySelectAddress = null;
    target.citySelectResetLocation = null;
    target.selectCityItemOne = null;
    target.selectCityItemTwo = null;
    target.selectCityItemThree = null;

    // Detaching the listeners drops the anonymous classes' reference to the target, so these views
    // no longer keep the screen reachable.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
