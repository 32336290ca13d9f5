/*
 * Connects ShouYe's city, search, tabLayout and viewPager fields to the views with matching ids
 * under source. Clicks on city and on search both go to the one handler, target.onViewClicked,
 * which receives the clicked view. The constructor must run on the UI thread, and unbind undoes
 * every assignment and may be called only once.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class ShouYe_ViewBinding implements Unbinder {
  private ShouYe target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners later.
   */
  private View cityView;

  private View searchView;

  @UiThread
  public ShouYe_ViewBinding(final ShouYe target, View source) {
    this.target = target;

    View view;
    // If the id is missing, binding fails here with an exception; the description string names the
    // field and the method for that message.
    view = Utils.findRequiredView(source, R.id.shouye_city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.shouye_city, "field 'city'", TextView.class);
    cityView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.shouye_search, "field 'search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.shouye_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shouye_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYe target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.search = null;
    target.tabLayout = null;
    target.viewPager = null;

    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
