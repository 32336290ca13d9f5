/*
 * Binds FenLeiFragment's annotated fields to views found in the inflated layout, and routes clicks
 * on the search layout to `onViewClicked` through a debouncing listener. `unbind` nulls those
 * fields and removes the click listener; a second call throws IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  /**
   * Keeps the search layout so `unbind` can detach its click listener.
   */
  private View view7f0901dc;

  @UiThread
  public FenLeiFragment_ViewBinding(final FenLeiFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from `source`; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fenlei_search_layout, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.fenlei_search_layout, "field 'search'", LinearLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.left_Recycleview = Utils.findRequiredViewAsType(source, R.id.fenlei_left_recycleview, "field 'left_Recycleview'", RecyclerView.class);
    target.right_Recycleview = Utils.findRequiredViewAsType(source, R.id.fenlei_right_recycleview, "field 'right_Recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fenlei_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiFragment target = this.target;
    // Clearing `target` first makes any later `unbind` call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.left_Recycleview = null;
    target.right_Recycleview = null;
    target.toolbar = null;

    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
