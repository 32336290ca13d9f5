/*
 * Connects AllEvalute's annotated fields to views found by id under a source view. Clicks on the
 * header layout reach onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * each field, removes the click listener and can run only once.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class AllEvalute_ViewBinding implements Unbinder {
  private AllEvalute target;

  /**
   * Keeps the header view so unbind can remove its click listener.
   */
  private View view2131296820;

  @UiThread
  public AllEvalute_ViewBinding(AllEvalute target) {
    // Uses the activity's decor view as the root, so the content must be set before binding;
    // AllEvalute binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvalute_ViewBinding(final AllEvalute target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails and names the field and method in its message.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.gouwucheRight = Utils.findRequiredViewAsType(source, R.id.gouwuche_right, "field 'gouwucheRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_evaulate, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvalute target = this.target;
    // target is cleared on the first call, so any later unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headLayout = null;
    target.headName = null;
    target.gouwucheRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
