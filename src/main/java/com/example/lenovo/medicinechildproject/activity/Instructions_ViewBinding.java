/*
 * Wires an Instructions screen to its layout. The constructor finds the title text, the WebView
 * and two back controls inside the given root view and stores them in the target's fields. Both
 * back controls forward their clicks to target.onViewClicked(View). unbind() reverses this only
 * once: it clears the target's fields and the listeners held here, and a second call throws.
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
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

public class Instructions_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a null value means the binding has
   * already been released.
   */
  private Instructions target;

  private View helpYouFindBackView;

  private View searchPageBackView;

  @UiThread
  public Instructions_ViewBinding(Instructions target) {
    // With only an activity given, the search root is its window's decor view, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Instructions_ViewBinding(final Instructions target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Throws an exception naming the field and method if the id is missing from source, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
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
    Instructions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.webview = null;
    target.helpYouFindBack = null;
    target.searchPageBack = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which capture
    // target, alive.
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
  }
}
