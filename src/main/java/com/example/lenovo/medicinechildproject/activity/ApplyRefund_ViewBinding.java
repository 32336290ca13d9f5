/*
 * Connects ApplyRefund's fields to its layout views and forwards clicks on the two back controls
 * and the two refund options to onViewClicked. The constructor finds and casts each required view.
 * The four clickable ones are also kept, so that after nulling the activity's fields unbind can
 * remove their listeners. unbind throws if it is called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyRefund_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses null to detect a repeated call.
   */
  private ApplyRefund target;

  private View searchPageBackView;
  private View helpYouFindBackView;
  private View refundGoodsView;
  private View refundMoneyView;

  /**
   * Searches from the window's decor view, which contains the whole content layout.
   */
  @UiThread
  public ApplyRefund_ViewBinding(ApplyRefund target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefund_ViewBinding(final ApplyRefund target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Repeated clicks that arrive before the previous one is handled are dropped. The view is then
    // passed to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and right-hand text only need field assignment, so no view reference is stored for
    // them.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.righkt = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'righkt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_goods, "field 'refund_goods' and method 'onViewClicked'");
    target.refund_goods = Utils.castView(view, R.id.apply_refund_goods, "field 'refund_goods'", LinearLayout.class);
    refundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund_moey, "field 'refund_money' and method 'onViewClicked'");
    target.refund_money = Utils.castView(view, R.id.apply_refund_moey, "field 'refund_money'", LinearLayout.class);
    refundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefund target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.righkt = null;
    target.refund_goods = null;
    target.refund_money = null;

    // Each stored clickable view has its listener removed and its reference dropped.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    refundGoodsView.setOnClickListener(null);
    refundGoodsView = null;
    refundMoneyView.setOnClickListener(null);
    refundMoneyView = null;
  }
}
