/*
 * Looks up six views of MainActivity by resource id and stores them in the activity's fields, then
 * clears those fields again on unbind. Every lookup happens in the constructor, and none of these
 * views gets a listener. unbind may run only once per instance, and afterwards the activity's view
 * fields are null.
 */
package com.example.lenovo.medicinechildproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.CircleTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity must already have its content view set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.shouye = Utils.findRequiredViewAsType(source, R.id.shouye, "field 'shouye'", RadioButton.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", RadioButton.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", RadioButton.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", RadioButton.class);
    // The id is cart_num while the field is carNum, so a rename of either must keep this pairing.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'carNum'", CircleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.shouye = null;
    target.fenlei = null;
    target.shop = null;
    target.wode = null;
    target.carNum = null;
  }
}
