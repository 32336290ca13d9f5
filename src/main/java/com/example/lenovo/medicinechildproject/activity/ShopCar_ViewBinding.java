/*
 * Finds the shopping-cart screen's views under a root view, stores them in twelve fields of the
 * ShopCar target, and routes clicks on two of them to target.onViewClicked. unbind undoes this
 * once: it nulls those fields and removes both listeners, reaching the two clickable views through
 * the View fields kept here.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class ShopCar_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which checks it to reject a second call.
   */
  private ShopCar target;

  private View view2131297371;

  private View view2131297373;

  @UiThread
  public ShopCar_ViewBinding(ShopCar target) {
    // Searching from the decor view requires the activity's layout to be set already; a required
    // id that is missing makes the lookup throw IllegalStateException with the quoted field text.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCar_ViewBinding(final ShopCar target, View source) {
    this.target = target;

    View view;
    target.shopcarHead = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'shopcarHead'", TextView.class);
    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    // The raw View is kept so the field and the listener share one instance; castView throws if it
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'shopcarEmpty' and method 'onViewClicked'");
    target.shopcarEmpty = Utils.castView(view, R.id.shopcar_empty, "field 'shopcarEmpty'", TextView.class);
    view2131297371 = view;
    // The debouncing listener drops further clicks until a re-enable it posts to the main thread
    // runs. It captures the target parameter, so only removing it in unbind stops it reaching the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_shopcar = Utils.findRequiredViewAsType(source, R.id.shopcar_empty_layout, "field 'empty_shopcar'", LinearLayout.class);
    target.RV = Utils.findRequiredViewAsType(source, R.id.shopcar_RV, "field 'RV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.shopcar_fanhui, "field 'back'", ImageView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCarLauyout = Utils.findRequiredViewAsType(source, R.id.shoppingCar_lauyout, "field 'shoppingCarLauyout'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.shopping_loaction, "field 'location'", TextView.class);
    target.guessLike_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike_tv, "field 'guessLike_TV'", TextView.class);
    target.lines_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_lines, "field 'lines_TV'", TextView.class);
    target.guesslike_RV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike, "field 'guesslike_RV'", RecyclerView.class);
    target.jdheadview = Utils.findRequiredViewAsType(source, R.id.jdheadview, "field 'jdheadview'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcarHead = null;
    target.shopcarNum = null;
    target.shopcarEmpty = null;
    target.empty_shopcar = null;
    target.RV = null;
    target.back = null;
    target.shoppingCarLauyout = null;
    target.location = null;
    target.guessLike_TV = null;
    target.lines_TV = null;
    target.guesslike_RV = null;
    target.jdheadview = null;

    // Without this the view would keep the listener and, through it, the target alive.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
