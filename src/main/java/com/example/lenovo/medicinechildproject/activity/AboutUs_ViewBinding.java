/*
 * Binds the AboutUs screen's nine view fields and routes clicks on seven of them to one handler,
 * the activity's onViewClicked(View). Clickable views are looked up with findRequiredView and cast
 * separately, so each can be kept here, while the two plain text views use findRequiredViewAsType.
 * The constructor does every lookup in a fixed order and stops at the first missing or wrongly
 * typed view. unbind nulls the activity fields, then detaches each saved listener, and may run
 * only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  /**
   * One saved View per click binding, the same object stored in the matching activity field, kept
   * so unbind can still reach it after that field is nulled.
   */
  private View mineAboutUsHideView;

  private View helpYouFindBackView;

  private View searchPageBackView;

  private View mineAboutUsServiceView;

  private View mineAboutUsGuideView;

  private View mineAboutUsVersionView;

  private View mineAboutUsChangeView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    // The decor view is the search root, so this form works only once the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    // A failure here leaves the activity untouched, but a failure further down leaves earlier
    // fields already assigned and their listeners attached.
    view = Utils.findRequiredView(source, R.id.mine_about_us_hide, "field 'mineAboutUsHide' and method 'onViewClicked'");
    target.mineAboutUsHide = Utils.castView(view, R.id.mine_about_us_hide, "field 'mineAboutUsHide'", RelativeLayout.class);
    mineAboutUsHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the passed view p0 is the only thing that
        // tells the handler which control was tapped.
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
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared title id help_you_find_name is assigned to title_name here, while other screens
    // bind the same id to differently named fields.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_about_us_service, "field 'mineAboutUsService' and method 'onViewClicked'");
    target.mineAboutUsService = Utils.castView(view, R.id.mine_about_us_service, "field 'mineAboutUsService'", RelativeLayout.class);
    mineAboutUsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_guide, "field 'mineAboutUsGuide' and method 'onViewClicked'");
    target.mineAboutUsGuide = Utils.castView(view, R.id.mine_about_us_guide, "field 'mineAboutUsGuide'", RelativeLayout.class);
    mineAboutUsGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_version, "field 'mineAboutUsVersion' and method 'onViewClicked'");
    target.mineAboutUsVersion = Utils.castView(view, R.id.mine_about_us_version, "field 'mineAboutUsVersion'", RelativeLayout.class);
    mineAboutUsVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // about_us_version is a TextView separate from the clickable mine_about_us_version row, and
    // only the row has a listener.
    target.about_version = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'about_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_about_us_change, "field 'mineAboutUsChange' and method 'onViewClicked'");
    target.mineAboutUsChange = Utils.castView(view, R.id.mine_about_us_change, "field 'mineAboutUsChange'", RelativeLayout.class);
    mineAboutUsChangeView = view;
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
    AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException at the check
    // above.
    this.target = null;

    target.mineAboutUsHide = null;
    target.helpYouFindBack = null;
    target.searchPageBack = null;
    target.title_name = null;
    target.mineAboutUsService = null;
    target.mineAboutUsGuide = null;
    target.mineAboutUsVersion = null;
    target.about_version = null;
    target.mineAboutUsChange = null;

    // Listeners are cleared only after the fields, and the saved views stay reachable because they
    // are this object's own fields.
    mineAboutUsHideView.setOnClickListener(null);
    mineAboutUsHideView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    mineAboutUsServiceView.setOnClickListener(null);
    mineAboutUsServiceView = null;
    mineAboutUsGuideView.setOnClickListener(null);
    mineAboutUsGuideView = null;
    mineAboutUsVersionView.setOnClickListener(null);
    mineAboutUsVersionView = null;
    mineAboutUsChangeView.setOnClickListener(null);
    mineAboutUsChangeView = null;
  }
}
