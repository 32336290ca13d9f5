/*
 * Connects TransPort's annotated fields to views found under a source view, and sends taps on the
 * back image and the copy text to TransPort.onViewClicked. The constructor looks up each required
 * view by id and fails if a view is missing or has the wrong type. It keeps the two clickable
 * views so unbind can remove their listeners later. unbind nulls every bound field on the
 * activity, and it throws if it is called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class TransPort_ViewBinding implements Unbinder {
  private TransPort target;

  private View switchTransportBackView;

  private View transportCopyView;

  @UiThread
  public TransPort_ViewBinding(TransPort target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransPort_ViewBinding(final TransPort target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error when this id is not found under source.
    view = Utils.findRequiredView(source, R.id.switch_transport_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.switch_transport_back, "field 'searchPageBack'", ImageView.class);
    switchTransportBackView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.transportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transportType'", TextView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transport_copy, "field 'transportCopy' and method 'onViewClicked'");
    target.transportCopy = Utils.castView(view, R.id.transport_copy, "field 'transportCopy'", TextView.class);
    transportCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trans_add = Utils.findRequiredViewAsType(source, R.id.transport_take_address, "field 'trans_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transport_recycleview, "field 'recyclerView'", RecyclerView.class);
    // phone and lines are bound as plain fields with no click handling.
    target.phone = Utils.findRequiredViewAsType(source, R.id.transport_phone, "field 'phone'", TextView.class);
    target.lines = Utils.findRequiredViewAsType(source, R.id.transport_lines, "field 'lines'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPort target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.titlename = null;
    target.transportType = null;
    target.transportNumber = null;
    target.transportCopy = null;
    target.trans_add = null;
    target.recyclerView = null;
    target.phone = null;
    target.lines = null;

    // The listeners are removed before the view references are dropped, so these views no longer
    // call into the activity.
    switchTransportBackView.setOnClickListener(null);
    switchTransportBackView = null;
    transportCopyView.setOnClickListener(null);
    transportCopyView = null;
  }
}
