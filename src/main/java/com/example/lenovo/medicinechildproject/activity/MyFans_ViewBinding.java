/*
 * Connects MyFans to its layout. The constructor finds six views by id, assigns them to the
 * activity's fields and routes taps on both back controls to onViewClicked. unbind nulls those
 * fields and detaches the listeners. With one argument, the constructor searches the window's
 * decor view. The two clickable views are held here because unbind needs them after the activity's
 * fields are cleared.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFans_ViewBinding implements Unbinder {
  private MyFans target;

  private View searchPageBackView;
  private View helpYouFindBackView;

  @UiThread
  public MyFans_ViewBinding(MyFans target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFans_ViewBinding(final MyFans target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with a message naming the field and method, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click's re-enable has
    // run, so a quick double tap calls onViewClicked once.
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
    target.titile_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titile_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fans_recyc, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.fans_headview, "field 'headerView'", JDHeaderView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFans target = this.target;
    // Unbinding twice throws; target is cleared first so that this check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titile_name = null;
    target.recyclerView = null;
    target.headerView = null;
    target.nodataLayout = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
