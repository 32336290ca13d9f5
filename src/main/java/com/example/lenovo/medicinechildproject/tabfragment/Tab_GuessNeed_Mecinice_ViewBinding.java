/*
 * Binds the fragment's four view fields by id and sends clicks on the back-to-top image to
 * onViewClicked; unbind clears those fields and removes the click listener.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;

public class Tab_GuessNeed_Mecinice_ViewBinding implements Unbinder {
  private Tab_GuessNeed_Mecinice target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View layoutTotopView;

  @UiThread
  public Tab_GuessNeed_Mecinice_ViewBinding(final Tab_GuessNeed_Mecinice target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouye_guesslike_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.scrollivew = Utils.findRequiredViewAsType(source, R.id.scrollivew, "field 'scrollivew'", ListenNestScrollView.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headview = Utils.findRequiredViewAsType(source, R.id.guess_youlike_headview, "field 'headview'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab_GuessNeed_Mecinice target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once, as onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollivew = null;
    target.layoutTotop = null;
    target.headview = null;

    layoutTotopView.setOnClickListener(null);
    layoutTotopView = null;
  }
}
