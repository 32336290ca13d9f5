/*
 * Binds the SearchPage activity's views to its fields, sends clicks on four of those views to the
 * activity's onViewClicked, and undoes all of it in unbind. The constructor finds each view by
 * resource id under a source view and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field, so unbind can detach the listener later. Butter Knife's
 * Utils lookups throw if a required view is missing or has the wrong type, and the description
 * string names the field in that error. unbind works once; a second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.FlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchPage_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SearchPage target;

  /**
   * Holds the back view so its click listener can be removed in unbind; the next three fields do
   * the same for the search text, clear and search-back views.
   */
  private View view2131297278;

  private View view2131297281;

  private View view2131297280;

  private View view2131297261;

  @UiThread
  public SearchPage_ViewBinding(SearchPage target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPage_ViewBinding(final SearchPage target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast for the field, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.search_page_back, "field 'back'", ImageView.class);
    view2131297278 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before it forwards one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler; the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Fields that take no clicks use findRequiredViewAsType, which finds and casts in one step and
    // keeps no reference here.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'layout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search_textview' and method 'onViewClicked'");
    target.search_textview = Utils.castView(view, R.id.search_page_textview, "field 'search_textview'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowlayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.search_page_empty, "field 'empty'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowlayout'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycleivew, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    view2131297261 = view;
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
    SearchPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails fast at the check above.
    this.target = null;

    target.back = null;
    target.editText = null;
    target.layout = null;
    target.search_textview = null;
    target.hotFlowlayout = null;
    target.empty = null;
    target.historyFlowlayout = null;
    target.recyclerView = null;
    target.searchBack = null;

    // The anonymous listeners capture the activity, so they are detached here to stop the views
    // from keeping it reachable.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
