/*
 * Binds the FeedBack form by finding seven views in the layout and assigning them to the activity.
 * They are a back image and back row, a title, a counter text, a RecyclerView, a submit Button and
 * an EditText. The back controls and the submit button get debounced listeners that all call
 * onViewClicked, and those three views are saved here so unbind can remove the listeners. Lookups
 * run in a fixed order and stop at the first failure.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FeedBack_ViewBinding implements Unbinder {
  private FeedBack target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  /**
   * The submit button as found, kept so its listener can be taken off after target.submit is
   * nulled.
   */
  private View submitView;

  @UiThread
  public FeedBack_ViewBinding(FeedBack target) {
    // The one-argument form is for an activity whose content is set, while the two-argument form
    // accepts any root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack_ViewBinding(final FeedBack target, View source) {
    this.target = target;

    View view;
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
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.mineFeedNum = Utils.findRequiredViewAsType(source, R.id.mine_feed_num, "field 'mineFeedNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Submitting shares onViewClicked with the back controls, and the debounce drops a quick
    // second tap, which also stops a double submit within that window.
    view = Utils.findRequiredView(source, R.id.mine_feed_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.mine_feed_submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineFeed is looked up last, so a missing mine_feed id throws only after all three listeners
    // are in place.
    target.mineFeed = Utils.findRequiredViewAsType(source, R.id.mine_feed, "field 'mineFeed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws at the null check.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.mineFeedNum = null;
    target.recyclerView = null;
    target.submit = null;
    target.mineFeed = null;

    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    // Taking the listener off the saved button stops taps from calling into the activity after
    // unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
