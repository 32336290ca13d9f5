/*
 * Binds the Assemble activity's views to its fields and wires the header layout's click to its
 * onViewClicked method. The constructor looks up every view it needs in the source view, and a
 * missing one fails at once. unbind reverses all of this: it sets the fields to null, removes the
 * click listener, and throws if it is called a second time.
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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class Assemble_ViewBinding implements Unbinder {
  private Assemble target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View headLayoutView;

  @UiThread
  public Assemble_ViewBinding(Assemble target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Assemble_ViewBinding(final Assemble target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutView = view;
    // The debouncing listener drops repeated rapid taps, so finish is not called several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.gouwuche_right, "field 'right'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.assemble_RV, "field 'rv'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.assemble_headview, "field 'headerView'", JDHeaderView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Assemble target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.name = null;
    target.right = null;
    target.rv = null;
    target.headerView = null;
    target.refreshLayout = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
