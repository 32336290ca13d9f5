/*
 * Binds Shop_Detailes_Goods's seventeen annotated fields to views under a root view and sends
 * clicks on its two back views to onViewClicked. Each view is found by id, cast to the field's
 * declared type and written straight into the activity. The layout must therefore contain every
 * id, each with a matching view class. unbind may run only once: it drops the target, nulls every
 * bound field and removes the two click listeners it kept.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class Shop_Detailes_Goods_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on this.
   */
  private Shop_Detailes_Goods target;

  /**
   * Kept only so unbind can clear this view's listener; view2131296828 does the same for the
   * header back layout.
   */
  private View view2131297278;

  private View view2131296828;

  @UiThread
  public Shop_Detailes_Goods_ViewBinding(Shop_Detailes_Goods target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shop_Detailes_Goods_ViewBinding(final Shop_Detailes_Goods target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back' and method 'onViewClicked'");
    // castView fails if the view it finds is not an ImageView.
    target.back = Utils.castView(view, R.id.search_page_back, "field 'back'", ImageView.class);
    view2131297278 = view;
    // Taps are debounced and then passed on with the tapped view, which onViewClicked dispatches
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'layout_back' and method 'onViewClicked'");
    // The back layout is cast to AutoLinearLayout to match the field's type.
    target.layout_back = Utils.castView(view, R.id.help_you_find_back, "field 'layout_back'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields have no click handler, so each is found and cast in one call.
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_goods_imageview, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.shop_goods_describe, "field 'describe'", TextView.class);
    target.shopGoodsCheckStory = Utils.findRequiredViewAsType(source, R.id.shop_goods_check_story, "field 'shopGoodsCheckStory'", TextView.class);
    target.shopGoodsStartTime = Utils.findRequiredViewAsType(source, R.id.shop_goods_startTime, "field 'shopGoodsStartTime'", TextView.class);
    target.shopGoodsLocation = Utils.findRequiredViewAsType(source, R.id.shop_goods_location, "field 'shopGoodsLocation'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.shop_goods_phone, "field 'phone'", TextView.class);
    target.shopGoodsExpress = Utils.findRequiredViewAsType(source, R.id.shop_goods_express, "field 'shopGoodsExpress'", TextView.class);
    target.shopGoodsReport = Utils.findRequiredViewAsType(source, R.id.shop_goods_report, "field 'shopGoodsReport'", TextView.class);
    target.aptitude = Utils.findRequiredViewAsType(source, R.id.shop_goods_aptitude_recycleview, "field 'aptitude'", RecyclerView.class);
    target.shopGoodsSalf = Utils.findRequiredViewAsType(source, R.id.shop_goods_salf, "field 'shopGoodsSalf'", TextView.class);
    target.shopGoodsFavourablePic = Utils.findRequiredViewAsType(source, R.id.shop_goods_favourable_pic, "field 'shopGoodsFavourablePic'", ImageView.class);
    target.shopGoodsOnlinePay = Utils.findRequiredViewAsType(source, R.id.shop_goods_online_pay, "field 'shopGoodsOnlinePay'", ImageView.class);
    target.full_RV = Utils.findRequiredViewAsType(source, R.id.shop_full_rv, "field 'full_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop_Detailes_Goods target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is destroyed.
    target.back = null;
    target.layout_back = null;
    target.name = null;
    target.simpleDraweeView = null;
    target.shopGoodsName = null;
    target.describe = null;
    target.shopGoodsCheckStory = null;
    target.shopGoodsStartTime = null;
    target.shopGoodsLocation = null;
    target.phone = null;
    target.shopGoodsExpress = null;
    target.shopGoodsReport = null;
    target.aptitude = null;
    target.shopGoodsSalf = null;
    target.shopGoodsFavourablePic = null;
    target.shopGoodsOnlinePay = null;
    target.full_RV = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
