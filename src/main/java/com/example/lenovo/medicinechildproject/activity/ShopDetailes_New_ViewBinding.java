/*
 * Binds the shop-details screen. Starting from one root view, it finds 38 views by id, casts each
 * to its declared type and assigns it to a field of the ShopDetailes_New target. Fifteen of those
 * views also get a click listener, and every one of them passes the clicked view to the same
 * target.onViewClicked, so that method has to tell the sources apart by the view it receives. The
 * fifteen View fields exist only so unbind can find those views again, remove their listeners and
 * drop them. Binding happens once in the constructor, and unbind may run only once after it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShopDetailes_New_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a repeated call and clears
   * it before touching anything else.
   */
  private ShopDetailes_New target;

  /**
   * Each of these fields holds one of the fifteen clickable views and pairs with one listener set
   * in the constructor. It is written once there and read only by unbind.
   */
  private View view2131297287;

  private View view2131297261;

  private View view2131297302;

  private View view2131296578;

  private View view2131296583;

  private View view2131297463;

  private View view2131297464;

  private View view2131296586;

  private View view2131297324;

  private View view2131297580;

  private View view2131297318;

  private View view2131297307;

  private View view2131297325;

  private View view2131297317;

  private View view2131297300;

  @UiThread
  public ShopDetailes_New_ViewBinding(ShopDetailes_New target) {
    // Searching from the decor view means setContentView must already have run. Any id below that
    // is absent from the inflated hierarchy makes the binding throw IllegalStateException naming
    // the quoted field, and the fields assigned before that point stay set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailes_New_ViewBinding(final ShopDetailes_New target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click source, the raw View is fetched once, then cast
    // for the field and reused for the listener, so both always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'imageview_backj' and method 'onViewClicked'");
    target.imageview_backj = Utils.castView(view, R.id.searchmore_back, "field 'imageview_backj'", ImageView.class);
    view2131297287 = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks until a re-enable it
    // posts to the main thread runs, so a double tap reaches onViewClicked once. Its flag is
    // shared by all such listeners, so a tap on another bound view in the same frame is dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the final constructor parameter, not this.target, so the listener keeps
        // reaching the activity after unbind clears the field unless unbind also removes the
        // listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.search_back, "field 'layout_back'", LinearLayout.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; a view of another class
    // makes it throw instead of leaving a wrongly typed field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_detailes_simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopname, "field 'shopName'", TextView.class);
    target.total_goods = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_goods, "field 'total_goods'", TextView.class);
    target.total_fans = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_fans, "field 'total_fans'", TextView.class);
    // The quoted text names both the field and onViewClicked and is used only to build the error
    // message if the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.shop_detailes_addfollow, "field 'shop_follow' and method 'onViewClicked'");
    target.shop_follow = Utils.castView(view, R.id.shop_detailes_addfollow, "field 'shop_follow'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sort_textview and sort_imageview are bound without listeners; of this group only
    // sort_layout, bound next, receives clicks through this class.
    target.sort_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
    target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", LinearLayout.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sales_imageview and sales_layout each get their own listener instance and their own View
    // field, so unbind can detach them one by one even though both call the same method.
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_imageview' and method 'onViewClicked'");
    target.sales_imageview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'swich_imageview' and method 'onViewClicked'");
    target.swich_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'swich_imageview'", ImageView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // horizontalRecycleview and horizontalFinally are only stored here. This class sets no adapter
    // or layout manager, so the target must set them before the lists can show anything.
    target.horizontalRecycleview = Utils.findRequiredViewAsType(source, R.id.horizontal_recycleview, "field 'horizontalRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout' and method 'onViewClicked'");
    target.shopDetailesSmallLayout = Utils.castView(view, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout'", LinearLayout.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalFinally = Utils.findRequiredViewAsType(source, R.id.horizontal_finally, "field 'horizontalFinally'", RecyclerView.class);
    target.select_textvoew = Utils.findRequiredViewAsType(source, R.id.shop_detailes_text_select, "field 'select_textvoew'", TextView.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_deletelayout, "field 'delete_layout'", RelativeLayout.class);
    // The view with this id must be a ListenNestScrollView or a subclass, or the cast fails and
    // binding stops here.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seat_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_seay_layout, "field 'seat_layout'", TextView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    target.addShopCar = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopcard_pic, "field 'addShopCar'", ImageView.class);
    target.carNum_tv = Utils.findRequiredViewAsType(source, R.id.shop_detailes_messageNum, "field 'carNum_tv'", TextView.class);
    // bottom_shopcar gets a listener, but addShopCar and carNum_tv, bound just before it, do not.
    view = Utils.findRequiredView(source, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar' and method 'onViewClicked'");
    target.bottom_shopcar = Utils.castView(view, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar'", LinearLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detailes_guidance, "field 'medicist_person' and method 'onViewClicked'");
    target.medicist_person = Utils.castView(view, R.id.shop_detailes_guidance, "field 'medicist_person'", LinearLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.total_view = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_view, "field 'total_view'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.shop_detailes_header, "field 'header'", LinearLayout.class);
    target.total_bg = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_bg, "field 'total_bg'", ImageView.class);
    // The cast targets the support-library Toolbar imported above, so the layout must use that
    // class for this id.
    target.toorbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toorbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_text_delete, "field 'shopDetailesTextDelete' and method 'onViewClicked'");
    target.shopDetailesTextDelete = Utils.castView(view, R.id.shop_detailes_text_delete, "field 'shopDetailesTextDelete'", ImageView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detailes_share, "field 'shopDetailesShare' and method 'onViewClicked'");
    target.shopDetailesShare = Utils.castView(view, R.id.shop_detailes_share, "field 'shopDetailesShare'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDetailesBottomLayout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_bottom_layout, "field 'shopDetailesBottomLayout'", LinearLayout.class);
    // This is the last of the fifteen click sources; the two lookups after it are plain fields.
    view = Utils.findRequiredView(source, R.id.shopDetailes_search, "field 'shopDetailes_search' and method 'onViewClicked'");
    target.shopDetailes_search = Utils.castView(view, R.id.shopDetailes_search, "field 'shopDetailes_search'", LinearLayout.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.shopdetailes_linLayout, "field 'backgroundLayout'", LinearLayout.class);
    // RefreshLayout is an interface, so any view class that implements it passes the cast. After
    // this line all 38 fields are set, because the constructor completes only if every required id
    // was found.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once, so a second call finds null and throws
    // before doing any work.
    ShopDetailes_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the target is null, so target code that uses one of
    // them after unbind throws NullPointerException.
    target.imageview_backj = null;
    target.layout_back = null;
    target.editText = null;
    target.simpleDraweeView = null;
    target.shopName = null;
    target.total_goods = null;
    target.total_fans = null;
    target.shop_follow = null;
    target.sort_textview = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.chineseWestrnSales = null;
    target.sales_imageview = null;
    target.sales_layout = null;
    target.swich_imageview = null;
    target.horizontalRecycleview = null;
    target.shopDetailesSmallLayout = null;
    target.horizontalFinally = null;
    target.select_textvoew = null;
    target.delete_layout = null;
    target.scrollview = null;
    target.toTop = null;
    target.seat_layout = null;
    target.nodata_layout = null;
    target.addShopCar = null;
    target.carNum_tv = null;
    target.bottom_shopcar = null;
    target.medicist_person = null;
    target.total_view = null;
    target.header = null;
    target.total_bg = null;
    target.toorbar = null;
    target.shopDetailesTextDelete = null;
    target.shopDetailesShare = null;
    target.shopDetailesBottomLayout = null;
    target.shopDetailes_search = null;
    target.backgroundLayout = null;
    target.refreshLayout = null;

    // Each listener is removed before its field is dropped, since the view would otherwise keep
    // the listener and, through its captured target, the activity alive.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    // After the last pair every field of this binding is null, and the object has no further use.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
  }
}
