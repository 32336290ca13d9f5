/*
 * Stores in AllOrder_Tab's fields the recycler view, the JDHeaderView refresh frame and the
 * no-data image, each found under source by its id; unbind sets those three fields back to null.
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

public class AllOrder_Tab_ViewBinding implements Unbinder {
  private AllOrder_Tab target;

  @UiThread
  public AllOrder_Tab_ViewBinding(final AllOrder_Tab target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is of another type, and
    // the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_collection_recyc, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.order_headview, "field 'headerView'", JDHeaderView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrder_Tab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the guard above.
    this.target = null;

    target.recyclerView = null;
    target.headerView = null;
    target.nodataLayout = null;
  }
}
