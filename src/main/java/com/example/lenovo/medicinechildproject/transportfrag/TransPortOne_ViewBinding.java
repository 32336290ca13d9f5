/*
 * Attaches the six views of the trans_port layout to a TransPortOne and detaches them again. Only
 * the copy view gets a click listener, which forwards to onViewClicked. That view is also kept
 * here so unbind can remove its listener.
 */
package com.example.lenovo.medicinechildproject.transportfrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class TransPortOne_ViewBinding implements Unbinder {
  private TransPortOne target;

  /**
   * Needed because unbind nulls target.transportCopy before it clears the listener.
   */
  private View transportCopyView;

  @UiThread
  public TransPortOne_ViewBinding(final TransPortOne target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent from source.
    target.transportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transportType'", TextView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    target.trans_add = Utils.findRequiredViewAsType(source, R.id.transport_take_address, "field 'trans_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transport_recycleview, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.transport_copy, "field 'transportCopy' and method 'onViewClicked'");
    target.transportCopy = Utils.castView(view, R.id.transport_copy, "field 'transportCopy'", TextView.class);
    transportCopyView = view;
    // Debounced, so taps that arrive before the main thread re-enables clicking produce one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.transport_headlayout, "field 'headLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPortOne target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportType = null;
    target.transportNumber = null;
    target.trans_add = null;
    target.recyclerView = null;
    target.transportCopy = null;
    target.headLayout = null;

    // Clearing the listener drops its captured reference to the fragment.
    transportCopyView.setOnClickListener(null);
    transportCopyView = null;
  }
}
