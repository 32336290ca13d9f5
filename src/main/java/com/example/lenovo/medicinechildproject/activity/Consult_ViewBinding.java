/*
 * Connects Consult's fields to views in its layout and routes clicks on four of them to
 * Consult.onViewClicked. The constructor resolves each id, checks its type and stores it on the
 * activity. The views that take clicks are also kept in this object, so unbind can remove their
 * listeners after clearing the activity's fields. unbind may run only once per instance.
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

public class Consult_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private Consult target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  private View cancleRefundView;

  private View consultAddressView;

  @UiThread
  public Consult_ViewBinding(Consult target) {
    // Searches from the window's decor view, so this form works only after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Consult_ViewBinding(final Consult target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field and method in the message. A layout that lacks one of these views therefore stops
    // binding at once.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops a click that comes while a previous one is still being
    // handled. The same onViewClicked receives every clicked view and tells them apart by id.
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
    // The ten fields from titleName to consultApplyTime are display-only. They are bound without
    // listeners and keep no extra reference here.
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
    // cancleRefund opens the refund dialog in Consult, so debouncing here stops a double tap from
    // showing two dialogs.
    view = Utils.findRequiredView(source, R.id.cancle_refund, "field 'cancleRefund' and method 'onViewClicked'");
    target.cancleRefund = Utils.castView(view, R.id.cancle_refund, "field 'cancleRefund'", TextView.class);
    cancleRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_address, "field 'consultAddress' and method 'onViewClicked'");
    target.consultAddress = Utils.castView(view, R.id.consult_address, "field 'consultAddress'", TextView.class);
    consultAddressView = view;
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
    Consult target = this.target;
    // Guards against a second call: target is nulled below before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are nulled so the activity stops referencing its views.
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
    target.cancleRefund = null;
    target.consultAddress = null;

    // The four saved views are the only ones with listeners, so only they need
    // setOnClickListener(null) before their references are dropped.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    cancleRefundView.setOnClickListener(null);
    cancleRefundView = null;
    consultAddressView.setOnClickListener(null);
    consultAddressView = null;
  }
}
