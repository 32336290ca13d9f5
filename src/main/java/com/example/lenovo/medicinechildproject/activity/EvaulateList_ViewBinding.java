/*
 * Assigns EvaulateList's five view fields from its layout and hooks the two back controls to the
 * activity's onViewClicked through debounced listeners. The title, the right-hand header text and
 * the RecyclerView are only looked up, so only the two back views are saved, for unbind to clear
 * their listeners. unbind nulls the fields first and can run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaulateList_ViewBinding implements Unbinder {
  private EvaulateList target;

  /**
   * Saved copies of the clickable views, needed because unbind nulls target's fields before
   * detaching listeners.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  @UiThread
  public EvaulateList_ViewBinding(EvaulateList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaulateList_ViewBinding(final EvaulateList target, View source) {
    this.target = target;

    View view;
    // If search_page_back is absent or is not an ImageView, this throws before any field is set.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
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
    // help_you_find_right is bound as a plain TextView with no click binding here, so this class
    // gives its taps nowhere to go.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    // The view at rv must be android.support.v7.widget.RecyclerView or a subclass for the cast to
    // pass.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaulateList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the null check above reject any later call.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.rv = null;

    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
