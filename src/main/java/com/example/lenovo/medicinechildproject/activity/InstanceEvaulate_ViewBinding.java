/*
 * Binds InstanceEvaulate's fields to views under a root view and sends clicks on the search back
 * arrow, the header back area and the submit button to its onViewClicked. Each lookup is required,
 * so the constructor fails if the layout lacks an id or a view has a different type. unbind nulls
 * every bound field, detaches the three listeners, and may run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.hedgehog.ratingbar.RatingBar;
import com.zhy.autolayout.AutoLinearLayout;

public class InstanceEvaulate_ViewBinding implements Unbinder {
  private InstanceEvaulate target;

  /**
   * The three clickable views are held here so unbind can still reach them after the target's
   * fields are cleared.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View mineFeedSubmitView;

  @UiThread
  public InstanceEvaulate_ViewBinding(InstanceEvaulate target) {
    // Searches from the decor view, so binding must come after setContentView, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstanceEvaulate_ViewBinding(final InstanceEvaulate target, View source) {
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
    // The header back area is a layout rather than an image, and it is cast to AutoLinearLayout to
    // match its declared field type.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_pic, "field 'imageView'", ImageView.class);
    // Both rating bars are bound here before onCreate calls initRatingbar, which sets listeners on
    // these fields.
    target.describe_bar = Utils.findRequiredViewAsType(source, R.id.describe_ratingbar, "field 'describe_bar'", RatingBar.class);
    target.lenve = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_lenve, "field 'lenve'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.instance_evaulate_edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.evaulateCheckbox = Utils.findRequiredViewAsType(source, R.id.evaulate_checkbox, "field 'evaulateCheckbox'", CheckBox.class);
    target.shopscore = Utils.findRequiredViewAsType(source, R.id.taansport_servce_ratingbar, "field 'shopscore'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.mine_feed_submit, "field 'mineFeedSubmit' and method 'onViewClicked'");
    target.mineFeedSubmit = Utils.castView(view, R.id.mine_feed_submit, "field 'mineFeedSubmit'", Button.class);
    mineFeedSubmitView = view;
    // Uses the same debouncing listener as the back views, so a click that arrives while the
    // previous one is still being debounced is dropped before it can trigger a second submit.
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
    InstanceEvaulate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.imageView = null;
    target.describe_bar = null;
    target.lenve = null;
    target.edit = null;
    target.recyclerView = null;
    target.evaulateCheckbox = null;
    target.shopscore = null;
    target.mineFeedSubmit = null;

    // Listeners are detached after the fields are nulled, using the view references kept in this
    // object.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    mineFeedSubmitView.setOnClickListener(null);
    mineFeedSubmitView = null;
  }
}
