/*
 * Binds the AboutUsWeb screen by looking up four views and assigning them to the activity's
 * fields. The two back controls get debounced click listeners that forward to the activity's
 * onViewClicked, and the title TextView and the WebView are only stored. The clickable views are
 * also kept in this object, so unbind can detach their listeners after the activity's fields are
 * nulled. Call the constructor first and unbind once.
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

public class AboutUsWeb_ViewBinding implements Unbinder {
  private AboutUsWeb target;

  /**
   * Held apart from the target field so the listener can still be removed in unbind, after
   * target.searchPageBack is set to null.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  @UiThread
  public AboutUsWeb_ViewBinding(AboutUsWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsWeb_ViewBinding(final AboutUsWeb target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before a posted re-enable runs.
    // Its on/off flag is shared by every such listener, so one tap blocks taps on the others for
    // that moment.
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
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    // The WebView type is the one from com.tencent.smtt.sdk, not android.webkit.WebView, and the
    // activity field must have that type for the cast to hold.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", com.tencent.smtt.sdk.WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsWeb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.name = null;
    target.webview = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
