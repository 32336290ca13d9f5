/*
 * Binds EditReceipt's four view fields and sends clicks on the back image and the right-hand text
 * to its onViewClicked. The two clickable views are kept here, so unbind can detach their
 * listeners after nulling the activity's fields. unbind works only once.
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

public class EditReceipt_ViewBinding implements Unbinder {
  private EditReceipt target;

  private View fanhuiView;

  private View rightBtnView;

  @UiThread
  public EditReceipt_ViewBinding(EditReceipt target) {
    // Resolves views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceipt_ViewBinding(final EditReceipt target, View source) {
    this.target = target;

    View view;
    // Throws on a missing id or wrong type, so a layout without these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.shopcar_fanhui, "field 'fanhui'", ImageView.class);
    fanhuiView = view;
    // Debounced, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.shopcar_empty, "field 'right_btn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view needs no listener; item taps are handled by the adapter callback set in
    // EditReceipt.
    target.Rv = Utils.findRequiredViewAsType(source, R.id.bill_receipt_Rv, "field 'Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReceipt target = this.target;
    // A repeated unbind fails here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.right_btn = null;
    target.Rv = null;

    // The listeners are detached through the saved references because the target's own fields were
    // already nulled above.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
