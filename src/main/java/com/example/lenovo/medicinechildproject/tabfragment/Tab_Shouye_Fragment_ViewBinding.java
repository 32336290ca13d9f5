/*
 * Connects a Tab_Shouye_Fragment to the views of its inflated layout and later detaches it. The
 * constructor looks up each view by resource id inside the given source view and stores it in a
 * field of the fragment. Eleven of those views also get a click listener, and every listener
 * forwards to the fragment's single onViewClicked method. The same eleven views are kept here as
 * well, so unbind can remove their listeners after the fragment's fields have been cleared.
 * Construction must happen on the main thread once the layout exists, and unbind may be called
 * only once per instance.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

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
import com.example.lenovo.medicinechildproject.view.NoticeView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the fragment holds this object and calls
 * unbind when the views go away.
 */
public class Tab_Shouye_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private Tab_Shouye_Fragment target;

  /**
   * Private references to the eleven clickable views, one per listener set below. unbind needs
   * them because it nulls the fragment's own fields before it removes the listeners.
   */
  private View shouyeShopNumView;
  private View zongheTextView;
  private View zongheImageView;
  private View paixuLayoutView;
  private View salesView;
  private View distanceView;
  private View recommendView;
  private View salesLayoutView;
  private View salesImageView;
  private View choiceView;
  private View assembleView;

  /**
   * Must run on the main thread. source is the root view that contains every id used below,
   * usually the fragment's inflated layout.
   */
  @UiThread
  public Tab_Shouye_Fragment_ViewBinding(final Tab_Shouye_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source. A layout without one of these ids therefore fails here rather than later with a
    // null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleviewOne = Utils.findRequiredViewAsType(source, R.id.recycleview_one, "field 'recycleviewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.shouye_hotAssemble_recycleview, "field 'recyclerViewTwo'", RecyclerView.class);
    target.recyclerView_hotraking = Utils.findRequiredViewAsType(source, R.id.shouye_hotRaking, "field 'recyclerView_hotraking'", RecyclerView.class);
    target.recyclerView_choice = Utils.findRequiredViewAsType(source, R.id.shouye_choice_recycleview, "field 'recyclerView_choice'", RecyclerView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.shouye_noticeView, "field 'noticeView'", NoticeView.class);
    target.shop_recycleview = Utils.findRequiredViewAsType(source, R.id.shouye_explandListview, "field 'shop_recycleview'", RecyclerView.class);
    // For clickable views the lookup and the cast are split. findRequiredView fetches the view
    // once, castView types it for the fragment field, and the same untyped reference is also kept
    // in shouyeShopNumView.
    View view = Utils.findRequiredView(source, R.id.shouye_shopNum, "field 'shouyeShopNum' and method 'onViewClicked'");
    target.shouyeShopNum = Utils.castView(view, R.id.shouye_shopNum, "field 'shouyeShopNum'", TextView.class);
    shouyeShopNumView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so rapid repeated taps give one call. Every listener here forwards to the same
    // target.onViewClicked, which must tell the views apart by id; for example, a tap on
    // shouye_sales arrives with p0.getId() equal to R.id.shouye_sales.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each clickable view. Each one is stored in its own
    // field before the variable is reassigned, otherwise unbind could not reach the earlier
    // listeners.
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview' and method 'onViewClicked'");
    target.zhonghe_textview = Utils.castView(view, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview'", TextView.class);
    zongheTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_imageview, "field 'zonghe_imageview' and method 'onViewClicked'");
    target.zonghe_imageview = Utils.castView(view, R.id.shouye_zonghe_imageview, "field 'zonghe_imageview'", ImageView.class);
    zongheImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout' and method 'onViewClicked'");
    target.shouyePaixuLayout = Utils.castView(view, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout'", AutoLinearLayout.class);
    paixuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales, "field 'shouyeSales' and method 'onViewClicked'");
    target.shouyeSales = Utils.castView(view, R.id.shouye_sales, "field 'shouyeSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_distance, "field 'shouyeDistance' and method 'onViewClicked'");
    target.shouyeDistance = Utils.castView(view, R.id.shouye_distance, "field 'shouyeDistance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_recommend, "field 'shouyeRecommend' and method 'onViewClicked'");
    target.shouyeRecommend = Utils.castView(view, R.id.shouye_recommend, "field 'shouyeRecommend'", TextView.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, unlike the sort views around it, so a tap on it does not
    // reach onViewClicked.
    target.shouyeChoiceImage = Utils.findRequiredViewAsType(source, R.id.shouye_choice_image, "field 'shouyeChoiceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout' and method 'onViewClicked'");
    target.shouyeSalesLayout = Utils.castView(view, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_imageview' and method 'onViewClicked'");
    target.sales_imageview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    salesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_choice, "field 'jingxuan_layout' and method 'onViewClicked'");
    target.jingxuan_layout = Utils.castView(view, R.id.shouye_choice, "field 'jingxuan_layout'", AutoRelativeLayout.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound only as a field; clicks on it are not forwarded from here.
    target.juhuasuan_pic = Utils.findRequiredViewAsType(source, R.id.shouye_juhuasuan_imageview, "field 'juhuasuan_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_assemble, "field 'assemble_tv' and method 'onViewClicked'");
    target.assemble_tv = Utils.castView(view, R.id.shouye_assemble, "field 'assemble_tv'", TextView.class);
    assembleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last five lookups are field-only bindings with no listeners. They have no matching View
    // field, so unbind only nulls them.
    target.area_shop_layout = Utils.findRequiredViewAsType(source, R.id.shouye_layout_area_layout, "field 'area_shop_layout'", AutoRelativeLayout.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", AutoLinearLayout.class);
    target.noshop_rv = Utils.findRequiredViewAsType(source, R.id.shouye_noshop_rv, "field 'noshop_rv'", RecyclerView.class);
    target.guessLike_layout = Utils.findRequiredViewAsType(source, R.id.shouye_guesslike_layout, "field 'guessLike_layout'", LinearLayout.class);
    target.indexHeadview = Utils.findRequiredViewAsType(source, R.id.index_headview, "field 'indexHeadview'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first. A second call then finds null and
    // throws instead of running twice.
    Tab_Shouye_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-five fragment fields so the views can be released while the fragment itself
    // lives on. Fragment code that touches these fields after unbind sees null.
    target.banner = null;
    target.recycleviewOne = null;
    target.recyclerViewTwo = null;
    target.recyclerView_hotraking = null;
    target.recyclerView_choice = null;
    target.noticeView = null;
    target.shop_recycleview = null;
    target.shouyeShopNum = null;
    target.zhonghe_textview = null;
    target.zonghe_imageview = null;
    target.shouyePaixuLayout = null;
    target.shouyeSales = null;
    target.shouyeDistance = null;
    target.shouyeRecommend = null;
    target.shouyeChoiceImage = null;
    target.shouyeSalesLayout = null;
    target.sales_imageview = null;
    target.jingxuan_layout = null;
    target.juhuasuan_pic = null;
    target.assemble_tv = null;
    target.area_shop_layout = null;
    target.sort_layout = null;
    target.noshop_rv = null;
    target.guessLike_layout = null;
    target.indexHeadview = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reference the fragment. The View fields are then cleared too.
    shouyeShopNumView.setOnClickListener(null);
    shouyeShopNumView = null;
    zongheTextView.setOnClickListener(null);
    zongheTextView = null;
    zongheImageView.setOnClickListener(null);
    zongheImageView = null;
    paixuLayoutView.setOnClickListener(null);
    paixuLayoutView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    salesImageView.setOnClickListener(null);
    salesImageView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    assembleView.setOnClickListener(null);
    assembleView = null;
  }
}
