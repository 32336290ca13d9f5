/*
 * Connects the fragment's @BindView fields and its onViewClicked handler to views in the inflated
 * layout, then undoes this on unbind. The constructor looks up each required id in source, casts
 * the view to the expected type and reports the named field if it is missing. The clear button's
 * view is also kept so its click listener can be removed later. unbind works only once: it clears
 * target, nulls every bound field and detaches the listener.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind uses it as the "already
   * unbound" flag.
   */
  private ShoppingFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View shopcarEmptyView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    target.shopcarHead = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'shopcarHead'", TextView.class);
    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    // Looked up first and cast separately because this single view serves both a field and the
    // onViewClicked method.
    View view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'shopcarEmpty' and method 'onViewClicked'");
    target.shopcarEmpty = Utils.castView(view, R.id.shopcar_empty, "field 'shopcarEmpty'", TextView.class);
    shopcarEmptyView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap on the
    // clear button opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.empty_shopcar = Utils.findRequiredViewAsType(source, R.id.shopcar_empty_layout, "field 'empty_shopcar'", LinearLayout.class);
    target.RV = Utils.findRequiredViewAsType(source, R.id.shopcar_RV, "field 'RV'", RecyclerView.class);
    target.guessLike_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike_tv, "field 'guessLike_TV'", TextView.class);
    target.lines_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_lines, "field 'lines_TV'", TextView.class);
    target.guesslike_RV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike, "field 'guesslike_RV'", RecyclerView.class);
    target.jdheadview = Utils.findRequiredViewAsType(source, R.id.jdheadview, "field 'jdheadview'", JDHeaderView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.shopping_loaction, "field 'location'", TextView.class);
    target.shoppingCarLauyout = Utils.findRequiredViewAsType(source, R.id.shoppingCar_lauyout, "field 'shoppingCarLauyout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcarHead = null;
    target.shopcarNum = null;
    target.shopcarEmpty = null;
    target.empty_shopcar = null;
    target.RV = null;
    target.guessLike_TV = null;
    target.lines_TV = null;
    target.guesslike_RV = null;
    target.jdheadview = null;
    target.location = null;
    target.shoppingCarLauyout = null;

    // Removing the listener stops the view from holding a reference to the fragment through the
    // click callback.
    shopcarEmptyView.setOnClickListener(null);
    shopcarEmptyView = null;
  }
}
