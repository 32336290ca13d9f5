/*
 * Binds the QueryChuFang screen's web view, title views and back icon to its fields and sends
 * clicks on the back icon alone to its no-argument onViewClicked(). The constructor fails fast on
 * a missing or mistyped view; unbind, allowed once, clears the four fields and detaches the single
 * listener.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class QueryChuFang_ViewBinding implements Unbinder {
  private QueryChuFang target;

  private View view2131297278;

  @UiThread
  public QueryChuFang_ViewBinding(QueryChuFang target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryChuFang_ViewBinding(final QueryChuFang target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.chufang_webview, "field 'webView'", WebView.class);
    // helpYouFindBack is bound by type only, with no click listener, so taps on it are not
    // forwarded from this class.
    target.helpYouFindBack = Utils.findRequiredViewAsType(source, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryChuFang target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.searchPageBack = null;

    // Only one listener was attached, so only one needs removing.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
  }
}
