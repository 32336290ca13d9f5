/*
 * Binds a SwitchTransPort screen to its layout. It finds a back icon, a TabLayout and a ViewPager
 * in the root view and assigns them to the target. The back icon is the only clickable view, and
 * its clicks call the target's no-argument onViewClicked(). unbind() may run once: it clears the
 * three fields and removes the back listener.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class SwitchTransPort_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; nulled by unbind() to stop a second release.
   */
  private SwitchTransPort target;

  private View backView;

  @UiThread
  public SwitchTransPort_ViewBinding(SwitchTransPort target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchTransPort_ViewBinding(final SwitchTransPort target, View source) {
    this.target = target;

    View view;
    // A missing switch_transport_back throws here, with a message that names the field and method.
    view = Utils.findRequiredView(source, R.id.switch_transport_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.switch_transport_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens' handlers, this one takes no argument, so the clicked view is
        // not passed on.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.transport_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchTransPort target = this.target;
    // A repeat unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
