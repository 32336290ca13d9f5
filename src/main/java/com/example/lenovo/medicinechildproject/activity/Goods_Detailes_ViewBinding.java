/*
 * Finds the goods detail screen's views in a source view tree, stores each one in a field of the
 * Goods_Detailes activity, and sends clicks on twelve of them to that activity's single
 * onViewClicked method. Each lookup throws if its id is missing from the tree or the view has the
 * wrong class, so the layout must already be in place when a constructor runs. The twelve
 * clickable views are also kept in this object's own fields, so that unbind can detach their
 * listeners later. unbind clears every field the constructor set on the target and removes every
 * listener, and it can succeed only once per binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class Goods_Detailes_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private Goods_Detailes target;

  /**
   * Keeps the view that got a click listener in the constructor so unbind can remove it; each of
   * the view fields below follows the same pattern.
   */
  private View view2131296787;

  private View view2131296791;

  private View view2131296797;

  private View view2131296786;

  private View view2131296770;

  private View view2131296771;

  private View view2131296773;

  private View view2131296772;

  private View view2131297679;

  private View view2131297149;

  private View view2131296556;

  private View view2131296555;

  @UiThread
  public Goods_Detailes_ViewBinding(Goods_Detailes target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run on
    // the activity, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Goods_Detailes_ViewBinding(final Goods_Detailes target, View source) {
    // Stored before any lookup, so unbind later knows which activity to clear.
    this.target = target;

    // Reused for each clickable view, because the same View object is needed for the typed field,
    // the listener and the field kept for unbind.
    View view;
    // Throws if the id is not in the tree or the view is not of the given class; the quoted text
    // names the field in that error message.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.goods_describe, "field 'goodsDescribe'", TextView.class);
    target.shop_logo = Utils.findRequiredViewAsType(source, R.id.goods_format_simpleDraweeView, "field 'shop_logo'", SimpleDraweeView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.goods_format_name, "field 'shop_name'", TextView.class);
    target.shop_goods_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_totalNum, "field 'shop_goods_num'", TextView.class);
    target.shop_fans = Utils.findRequiredViewAsType(source, R.id.goods_foamat_fansNum, "field 'shop_fans'", TextView.class);
    target.goodsFormatEnter = Utils.findRequiredViewAsType(source, R.id.goods_format_enter, "field 'goodsFormatEnter'", ImageView.class);
    target.goodsFoamatTotal = Utils.findRequiredViewAsType(source, R.id.goods_foamat_total, "field 'goodsFoamatTotal'", RelativeLayout.class);
    target.enter_shop = Utils.findRequiredViewAsType(source, R.id.goods_enter_shop, "field 'enter_shop'", TextView.class);
    target.serve_recycle = Utils.findRequiredViewAsType(source, R.id.goods_foamat_service_recycleview, "field 'serve_recycle'", RecyclerView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_comment_num, "field 'comment_num'", TextView.class);
    target.goods_perfect = Utils.findRequiredViewAsType(source, R.id.goods_foamat_prefect, "field 'goods_perfect'", TextView.class);
    target.comment_recyc = Utils.findRequiredViewAsType(source, R.id.goods_foamat_comment_listview, "field 'comment_recyc'", RecyclerView.class);
    // Lookup and cast are separate steps here, unlike the plain fields, so the untyped View can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.goods_foamat_all_comment, "field 'evaluate_All' and method 'onViewClicked'");
    target.evaluate_All = Utils.castView(view, R.id.goods_foamat_all_comment, "field 'evaluate_All'", TextView.class);
    view2131296787 = view;
    // The debouncing listener ignores a second click that arrives before it has reset itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so the activity tells the twelve sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.productWeb = Utils.findRequiredViewAsType(source, R.id.product_web, "field 'productWeb'", WebView.class);
    // Bound to the com.tencent.smtt.sdk WebView class, not android.webkit.WebView like productWeb
    // above, so the layout element for this id must be of that class or the cast fails.
    target.productDetailesWeb = Utils.findRequiredViewAsType(source, R.id.product_detailes_web, "field 'productDetailesWeb'", com.tencent.smtt.sdk.WebView.class);
    view = Utils.findRequiredView(source, R.id.goods_foamat_guidance, "field 'guide_teacher' and method 'onViewClicked'");
    target.guide_teacher = Utils.castView(view, R.id.goods_foamat_guidance, "field 'guide_teacher'", LinearLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopcar_imageview = Utils.findRequiredViewAsType(source, R.id.goods_foamat_shopcard_pic, "field 'shopcar_imageview'", ImageView.class);
    target.shopCar_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_messageNum, "field 'shopCar_num'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.goods_foamat_shopcar, "field 'goodsFoamatShopcar' and method 'onViewClicked'");
    target.goodsFoamatShopcar = Utils.castView(view, R.id.goods_foamat_shopcar, "field 'goodsFoamatShopcar'", LinearLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-to-cart container goes to the same handler as the cart container above; only the id
    // differs.
    view = Utils.findRequiredView(source, R.id.goods_foamat_add_shopcar, "field 'add_shopcarAnimaoor' and method 'onViewClicked'");
    target.add_shopcarAnimaoor = Utils.castView(view, R.id.goods_foamat_add_shopcar, "field 'add_shopcarAnimaoor'", LinearLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, collect, share and more icons are bound the same way, each with its own debounced
    // listener and unbind field.
    view = Utils.findRequiredView(source, R.id.goodes_back, "field 'goodesBack' and method 'onViewClicked'");
    target.goodesBack = Utils.castView(view, R.id.goodes_back, "field 'goodesBack'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_collect, "field 'goodesCollect' and method 'onViewClicked'");
    target.goodesCollect = Utils.castView(view, R.id.goodes_collect, "field 'goodesCollect'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_zhuanfa, "field 'goods_share' and method 'onViewClicked'");
    target.goods_share = Utils.castView(view, R.id.goodes_zhuanfa, "field 'goods_share'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_more, "field 'goodesMore' and method 'onViewClicked'");
    target.goodesMore = Utils.castView(view, R.id.goodes_more, "field 'goodesMore'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, views are only looked up and assigned, with no click handling, except
    // for the four clickable views below.
    target.video = Utils.findRequiredViewAsType(source, R.id.goods_foamat_vodeo, "field 'video'", ImageView.class);
    target.shop_total = Utils.findRequiredViewAsType(source, R.id.goods_foamat_total_shop, "field 'shop_total'", LinearLayout.class);
    target.head_total_layout = Utils.findRequiredViewAsType(source, R.id.goods_foamat_headLayout, "field 'head_total_layout'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.goods_foamat_price, "field 'price'", TextView.class);
    // Two images and two relative layouts below get listeners; they follow the same find, cast,
    // store and listen steps as the earlier clickable views.
    view = Utils.findRequiredView(source, R.id.yaopin_image, "field 'yaopinImage' and method 'onViewClicked'");
    target.yaopinImage = Utils.castView(view, R.id.yaopin_image, "field 'yaopinImage'", ImageView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_pic_image, "field 'productPicImage' and method 'onViewClicked'");
    target.productPicImage = Utils.castView(view, R.id.product_pic_image, "field 'productPicImage'", ImageView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpin_relative, "field 'chanpinRelative' and method 'onViewClicked'");
    target.chanpinRelative = Utils.castView(view, R.id.chanpin_relative, "field 'chanpinRelative'", RelativeLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpin_detalies_relative, "field 'chanpinDetaliesRelative' and method 'onViewClicked'");
    target.chanpinDetaliesRelative = Utils.castView(view, R.id.chanpin_detalies_relative, "field 'chanpinDetaliesRelative'", RelativeLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields; nothing is kept in this object for them,
    // because unbind only has to null the target's fields.
    target.stance = Utils.findRequiredViewAsType(source, R.id.goods_detailes_stance, "field 'stance'", LinearLayout.class);
    target.line_commend = Utils.findRequiredViewAsType(source, R.id.line_commend, "field 'line_commend'", TextView.class);
    target.shop_line = Utils.findRequiredViewAsType(source, R.id.shopline, "field 'shop_line'", TextView.class);
    target.goodesNum_layout = Utils.findRequiredViewAsType(source, R.id.goodesNum_layout, "field 'goodesNum_layout'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_flowlayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenNestScrollView.class);
    target.toorbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toorbar'", Toolbar.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_bottom, "field 'bottomlayout'", LinearLayout.class);
    target.size_total_layout = Utils.findRequiredViewAsType(source, R.id.shop_size_total, "field 'size_total_layout'", LinearLayout.class);
    target.paramers = Utils.findRequiredViewAsType(source, R.id.goods_detailes_paramers, "field 'paramers'", TextView.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_total_layout, "field 'total_layout'", RelativeLayout.class);
    target.goodsTitleLayout = Utils.findRequiredViewAsType(source, R.id.goods_title_layout, "field 'goodsTitleLayout'", FrameLayout.class);
    target.seat_layout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_seat, "field 'seat_layout'", ImageView.class);
    // Looked up without a class, so any View type is accepted for this field.
    target.gradientview = Utils.findRequiredView(source, R.id.goods_detailes_title_view, "field 'gradientview'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'banner'", Banner.class);
    // The video player view must be a JzvdStd, or the cast throws.
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.jzStd, "field 'mJzvdStd'", JzvdStd.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.final_comment_layout, "field 'comment_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, because this.target is set to null before the fields are cleared.
    Goods_Detailes target = this.target;
    // A second unbind, or one after the bindings were already cleared, fails here instead of
    // failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the already-cleared check in any later call sees null.
    this.target = null;

    // Nulling the target's view fields stops the activity from holding the view tree after unbind;
    // code in the activity that reads these fields afterwards gets null.
    target.goodsName = null;
    target.goodsDescribe = null;
    target.shop_logo = null;
    target.shop_name = null;
    target.shop_goods_num = null;
    target.shop_fans = null;
    target.goodsFormatEnter = null;
    target.goodsFoamatTotal = null;
    target.enter_shop = null;
    target.serve_recycle = null;
    target.comment_num = null;
    target.goods_perfect = null;
    target.comment_recyc = null;
    target.evaluate_All = null;
    target.productWeb = null;
    target.productDetailesWeb = null;
    target.guide_teacher = null;
    target.shopcar_imageview = null;
    target.shopCar_num = null;
    target.goodsFoamatShopcar = null;
    target.add_shopcarAnimaoor = null;
    target.goodesBack = null;
    target.goodesCollect = null;
    target.goods_share = null;
    target.goodesMore = null;
    target.video = null;
    target.shop_total = null;
    target.head_total_layout = null;
    target.price = null;
    target.yaopinImage = null;
    target.productPicImage = null;
    target.chanpinRelative = null;
    target.chanpinDetaliesRelative = null;
    target.stance = null;
    target.line_commend = null;
    target.shop_line = null;
    target.goodesNum_layout = null;
    target.flowLayout = null;
    target.scrollView = null;
    target.toorbar = null;
    target.bottomlayout = null;
    target.size_total_layout = null;
    target.paramers = null;
    target.total_layout = null;
    target.goodsTitleLayout = null;
    target.seat_layout = null;
    target.gradientview = null;
    target.banner = null;
    target.mJzvdStd = null;
    target.comment_layout = null;

    // Each anonymous listener holds the final target, so removing it stops the view from keeping
    // the activity reachable; the field is then dropped too.
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
