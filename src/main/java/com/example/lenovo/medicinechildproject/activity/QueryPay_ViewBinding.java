/*
 * Binds the QueryPay screen's views to its fields and sends clicks on seven of them, including the
 * four share entries, to its onViewClicked(View). The constructor looks up each view under a
 * source view and throws IllegalStateException naming the field if a view is missing or of the
 * wrong type. It stores each clickable view privately. unbind may run once: it clears the target
 * reference, then the thirteen bound fields, then each listener, in that order.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class QueryPay_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as spent.
   */
  private QueryPay target;

  /**
   * One stored view per click binding, kept only for detaching its listener in unbind.
   */
  private View view2131297278;

  private View view2131296828;

  private View view2131297181;

  private View view2131297125;

  private View view2131297115;

  private View view2131297122;

  private View view2131297121;

  @UiThread
  public QueryPay_ViewBinding(QueryPay target) {
    // The default source is the decor view, so setContentView must already have run;
    // QueryPay.onCreate ensures this by binding after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPay_ViewBinding(final QueryPay target, View source) {
    this.target = target;

    View view;
    // search_page_back gets a listener even though QueryPay sets it GONE, and a GONE view receives
    // no taps.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // Every listener forwards the clicked view so onViewClicked can dispatch on its id; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in one call and are not stored here.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.queryLine = Utils.findRequiredViewAsType(source, R.id.query_line, "field 'queryLine'", TextView.class);
    target.queryPic = Utils.findRequiredViewAsType(source, R.id.query_pic, "field 'queryPic'", ImageView.class);
    target.paySucessfulText = Utils.findRequiredViewAsType(source, R.id.pay_sucessful_text, "field 'paySucessfulText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query_fanhui, "field 'queryFanhui' and method 'onViewClicked'");
    target.queryFanhui = Utils.castView(view, R.id.query_fanhui, "field 'queryFanhui'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.queryShareText = Utils.findRequiredViewAsType(source, R.id.query_share_text, "field 'queryShareText'", TextView.class);
    // The four share views are wired like the rest; what a click does depends only on the switch
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_weixin_share, "field 'payWeixinShare' and method 'onViewClicked'");
    target.payWeixinShare = Utils.castView(view, R.id.pay_weixin_share, "field 'payWeixinShare'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_cicle_share, "field 'payCicleShare' and method 'onViewClicked'");
    target.payCicleShare = Utils.castView(view, R.id.pay_cicle_share, "field 'payCicleShare'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_qq_share, "field 'payQqShare' and method 'onViewClicked'");
    target.payQqShare = Utils.castView(view, R.id.pay_qq_share, "field 'payQqShare'", TextView.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_kongjian_share, "field 'payKongjianShare' and method 'onViewClicked'");
    target.payKongjianShare = Utils.castView(view, R.id.pay_kongjian_share, "field 'payKongjianShare'", TextView.class);
    view2131297121 = view;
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
    // Copying to a local before clearing the field lets one check both reject a second call and
    // still reach the target.
    QueryPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in QueryPay meets null instead of a view from a
    // torn-down layout.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.queryLine = null;
    target.queryPic = null;
    target.paySucessfulText = null;
    target.queryFanhui = null;
    target.queryShareText = null;
    target.payWeixinShare = null;
    target.payCicleShare = null;
    target.payQqShare = null;
    target.payKongjianShare = null;

    // Each listener captures target; removing them keeps the views from holding the activity
    // reachable after unbind.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
