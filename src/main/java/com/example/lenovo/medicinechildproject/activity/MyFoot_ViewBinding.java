/*
 * Connects MyFoot's annotated fields to views in the given layout and routes clicks on the three
 * clickable views to onViewClicked. The one-argument constructor searches the activity's decor
 * view. unbind reverses this by nulling the fields and removing the click listeners, and it throws
 * if it is called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFoot_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards, which is how a repeated unbind is detected.
   */
  private MyFoot target;

  /**
   * view2131297278, view2131296828 and view2131296835 keep the views that received click
   * listeners, so unbind can detach them later.
   */
  private View view2131297278;

  private View view2131296828;

  private View view2131296835;

  @UiThread
  public MyFoot_ViewBinding(MyFoot target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFoot_ViewBinding(final MyFoot target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before passing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast, so no reference to them is kept
    // here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.foot_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.help_you_find_right, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.help_you_find_right, "field 'right_btn'", TextView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'noData_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFoot target = this.target;
    // target is cleared before the fields are nulled, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.recyclerView = null;
    target.right_btn = null;
    target.refreshLayout = null;
    target.noData_layout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
