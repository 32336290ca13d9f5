/*
 * Connects a MineFragment to its inflated layout. It looks up each bound view by id, casts it to
 * the field's type, and attaches listeners to 22 clickable views that all forward to the
 * fragment's onViewClicked. Each clickable view is kept in a field of its own, so unbind can
 * detach its listener later. The constructor takes the fragment and its layout root. unbind
 * reverses every step and may run only once.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Each of these views holds a listener that captures target. Keeping a reference to every one of
   * them lets unbind remove those listeners.
   */
  private View mineHeadView;

  private View mineNicknameView;

  private View mineMessageView;

  private View mineSettingView;

  private View mineBalanceLayoutView;

  private View mineCoinLayoutView;

  private View mineCrashView;

  private View mineAllOrderView;

  private View mineOrderPaymentView;

  private View mineOrderDeliverView;

  private View mineOrderReceiveView;

  private View mineOrderCommentView;

  private View mineAddressView;

  private View mineCollectionView;

  private View mineFootView;

  private View mineFansView;

  private View mineInviteView;

  private View mineFeedbackView;

  private View mineReplyView;

  private View mineBusinessView;

  private View mineOpenShopView;

  private View mineAboutView;

  /**
   * source is the layout root. A lookup of any missing id throws here, so a layout that lacks one
   * of these ids fails as soon as MineFragment binds.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string only serves the error message that names the field and method tied to
    // a missing id.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'head' and method 'onViewClicked'");
    // castView throws if the view found under mine_head is not an ImageView.
    target.head = Utils.castView(view, R.id.mine_head, "field 'head'", ImageView.class);
    mineHeadView = view;
    // A debouncing listener drops rapid repeat taps. doClick passes the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes this same call, so all routing by id takes
        // place inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Like head, the nickname is both a display field and a click target that opens Change once
    // the user is logged in.
    view = Utils.findRequiredView(source, R.id.mine_nickname, "field 'nickName' and method 'onViewClicked'");
    target.nickName = Utils.castView(view, R.id.mine_nickname, "field 'nickName'", TextView.class);
    mineNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_message has no fragment field, only a click route. Once logged in, it opens
    // Conversation.
    view = Utils.findRequiredView(source, R.id.mine_message, "method 'onViewClicked'");
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The setting entry shares its case with head and nickname in onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable area is the mine_balance_layout id. The balance text under mine_balance is
    // bound separately below and has no listener.
    view = Utils.findRequiredView(source, R.id.mine_balance_layout, "method 'onViewClicked'");
    mineBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coin_layout, "method 'onViewClicked'");
    mineCoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Once logged in, this id opens Balance_Crash.
    view = Utils.findRequiredView(source, R.id.mine_crash, "method 'onViewClicked'");
    mineCrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This entry calls goOrder(null), so AllOrder opens without an order_type extra.
    view = Utils.findRequiredView(source, R.id.mine_all_order, "method 'onViewClicked'");
    mineAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-state entries pass order_type "1" (payment), "4" (deliver), "2" (receive) and
    // "3" (comment) to AllOrder.
    view = Utils.findRequiredView(source, R.id.mine_order_payment, "method 'onViewClicked'");
    mineOrderPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_deliver, "method 'onViewClicked'");
    mineOrderDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_receive, "method 'onViewClicked'");
    mineOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_comment, "method 'onViewClicked'");
    mineOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address, "method 'onViewClicked'");
    mineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_foot, "method 'onViewClicked'");
    mineFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans, "method 'onViewClicked'");
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite, "method 'onViewClicked'");
    mineInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onViewClicked'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_reply, "method 'onViewClicked'");
    mineReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_business, "method 'onViewClicked'");
    mineBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The screen this opens depends on the shoptypes value from the latest profile response.
    view = Utils.findRequiredView(source, R.id.mine_open_shop, "method 'onViewClicked'");
    mineOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only click that onViewClicked handles before its login check.
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onViewClicked'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six display-only fields follow. findRequiredViewAsType does the lookup and the cast in one
    // step, and no listener is set on these views.
    target.balance = Utils.findRequiredViewAsType(source, R.id.mine_balance, "field 'balance'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.mine_coin, "field 'coin'", TextView.class);
    target.paymentNum = Utils.findRequiredViewAsType(source, R.id.mine_order_payment_num, "field 'paymentNum'", TextView.class);
    target.deliverNum = Utils.findRequiredViewAsType(source, R.id.mine_order_deliver_num, "field 'deliverNum'", TextView.class);
    target.receiveNum = Utils.findRequiredViewAsType(source, R.id.mine_order_receive_num, "field 'receiveNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.mine_order_comment_num, "field 'commentNum'", TextView.class);
  }

  /**
   * MineFragment.onDestroyView calls this once and then drops its reference to the binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the views after its view hierarchy is
    // destroyed.
    target.head = null;
    target.nickName = null;
    target.balance = null;
    target.coin = null;
    target.paymentNum = null;
    target.deliverNum = null;
    target.receiveNum = null;
    target.commentNum = null;

    // Removing each listener drops the reference to target that it captured. The field is then
    // nulled.
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    mineNicknameView.setOnClickListener(null);
    mineNicknameView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineBalanceLayoutView.setOnClickListener(null);
    mineBalanceLayoutView = null;
    mineCoinLayoutView.setOnClickListener(null);
    mineCoinLayoutView = null;
    mineCrashView.setOnClickListener(null);
    mineCrashView = null;
    mineAllOrderView.setOnClickListener(null);
    mineAllOrderView = null;
    mineOrderPaymentView.setOnClickListener(null);
    mineOrderPaymentView = null;
    mineOrderDeliverView.setOnClickListener(null);
    mineOrderDeliverView = null;
    mineOrderReceiveView.setOnClickListener(null);
    mineOrderReceiveView = null;
    mineOrderCommentView.setOnClickListener(null);
    mineOrderCommentView = null;
    mineAddressView.setOnClickListener(null);
    mineAddressView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineFootView.setOnClickListener(null);
    mineFootView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineInviteView.setOnClickListener(null);
    mineInviteView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineReplyView.setOnClickListener(null);
    mineReplyView = null;
    mineBusinessView.setOnClickListener(null);
    mineBusinessView = null;
    mineOpenShopView.setOnClickListener(null);
    mineOpenShopView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
  }
}
