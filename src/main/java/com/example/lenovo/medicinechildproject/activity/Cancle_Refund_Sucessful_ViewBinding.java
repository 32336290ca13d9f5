/*
 * Connects Cancle_Refund_Sucessful's annotated fields to the views of its layout and sends clicks
 * on the two back controls to its onViewClicked. The constructor looks up each id under a source
 * view, checks the view's type and stores it on the target. unbind reverses this by nulling those
 * fields and detaching both listeners, and it may run only once for each binding.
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

public class Cancle_Refund_Sucessful_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
   */
  private Cancle_Refund_Sucessful target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  @UiThread
  public Cancle_Refund_Sucessful_ViewBinding(Cancle_Refund_Sucessful target) {
    // With no source given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Cancle_Refund_Sucessful_ViewBinding(final Cancle_Refund_Sucessful target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the id is missing. A layout without
    // the view therefore breaks at bind time, not later on first use.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    // The cast checks that the view really is an AutoLinearLayout. A mismatch between layout and
    // field fails here with the field name in the message.
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no listener, so they are only looked up and cast to the field's declared
    // type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.consultTalk = Utils.findRequiredViewAsType(source, R.id.consult_talk, "field 'consultTalk'", LinearLayout.class);
    target.consultRefundShopname = Utils.findRequiredViewAsType(source, R.id.consult_refund_shopname, "field 'consultRefundShopname'", TextView.class);
    target.consultType = Utils.findRequiredViewAsType(source, R.id.consult_type, "field 'consultType'", TextView.class);
    target.consultRefundMoney = Utils.findRequiredViewAsType(source, R.id.consult_refund_money, "field 'consultRefundMoney'", TextView.class);
    target.consultCause = Utils.findRequiredViewAsType(source, R.id.consult_cause, "field 'consultCause'", TextView.class);
    target.consultGoodsName = Utils.findRequiredViewAsType(source, R.id.consult_goodsName, "field 'consultGoodsName'", TextView.class);
    target.consultOrderNum = Utils.findRequiredViewAsType(source, R.id.consult_orderNum, "field 'consultOrderNum'", TextView.class);
    target.consultApplyTime = Utils.findRequiredViewAsType(source, R.id.consult_apply_time, "field 'consultApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cancle_Refund_Sucessful target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated call hits the guard above even if the rest of
    // this method were to fail.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.helpYouFindRight = null;
    target.consultTalk = null;
    target.consultRefundShopname = null;
    target.consultType = null;
    target.consultRefundMoney = null;
    target.consultCause = null;
    target.consultGoodsName = null;
    target.consultOrderNum = null;
    target.consultApplyTime = null;

    // Removing the listeners stops later taps from calling into an activity that has been
    // destroyed.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
