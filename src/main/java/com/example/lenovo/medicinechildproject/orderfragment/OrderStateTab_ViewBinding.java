/*
 * Binds an OrderStateTab's header view, order list and no-data image from an inflated view, and
 * unbind nulls those three fields again.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class OrderStateTab_ViewBinding implements Unbinder {
  private OrderStateTab target;

  @UiThread
  public OrderStateTab_ViewBinding(final OrderStateTab target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or the view is not of the given class, so a layout lacking any of these ids cannot be
    // bound.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.order_headview, "field 'headerView'", JDHeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_collection_recyc, "field 'recyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateTab target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
    target.nodataLayout = null;
  }
}
