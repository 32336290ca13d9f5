/*
 * Binds the brand search activity's back icon, back layout, search field, list and header view
 * into its fields. Clicks on the two back controls go to its onViewClicked. The constructor must
 * run after the content view is set. unbind clears the fields and both listeners once and throws
 * if called again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class Brand_ViewBinding implements Unbinder {
  private Brand target;

  /**
   * Kept so unbind can detach the back icon's listener after the activity's field is nulled.
   */
  private View searchmoreBackView;

  private View searchBackView;

  @UiThread
  public Brand_ViewBinding(Brand target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Brand_ViewBinding(final Brand target, View source) {
    this.target = target;

    View view;
    // If either back id is not in the layout, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'searchmoreBack' and method 'onViewClicked'");
    target.searchmoreBack = Utils.castView(view, R.id.searchmore_back, "field 'searchmoreBack'", ImageView.class);
    searchmoreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    // searchBack is a layout, so the whole row is clickable, and it shares the same handler as the
    // icon above.
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The header view gets no listener; it is only bound for the activity to use.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.brand_headview, "field 'headerView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Brand target = this.target;
    // Throws on a second unbind because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchmoreBack = null;
    target.searchBack = null;
    target.editText = null;
    target.recycleview = null;
    target.headerView = null;

    searchmoreBackView.setOnClickListener(null);
    searchmoreBackView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
