/*
 * Binds an Invite_Fridends screen to its layout. It looks up a title, a ViewPager and four
 * clickable controls under one root view and writes them into the target's fields. Each of the
 * four clickable controls (back row, poster, copy and back icon) shares one handler,
 * target.onViewClicked(View), which receives the clicked view so it can branch on its id. The
 * views that carry listeners are also kept here so that unbind() can detach them. unbind() may run
 * once; it nulls the target's fields before it removes the listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Invite_Fridends_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this to reject
   * a second call.
   */
  private Invite_Fridends target;

  private View helpYouFindBackView;

  private View inviteFriendsPosterView;

  private View inviteFriendsCopyView;

  private View searchPageBackView;

  @UiThread
  public Invite_Fridends_ViewBinding(Invite_Fridends target) {
    // Searches the activity's decor view, so every id below must be present in the content view
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Invite_Fridends_ViewBinding(final Invite_Fridends target, View source) {
    this.target = target;

    View view;
    // Views that also get a click listener are first fetched as plain View, then cast, so the same
    // reference can be kept for unbind().
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    // All four listeners pass the clicked view through, so one onViewClicked method in the target
    // tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups that need no listener fetch and cast in one step; a missing id or a wrong widget
    // type throws here.
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The poster and copy texts are clickable in the same way as the two back controls and share
    // the same handler.
    view = Utils.findRequiredView(source, R.id.invite_friends_poster, "field 'inviteFriendsPoster' and method 'onViewClicked'");
    target.inviteFriendsPoster = Utils.castView(view, R.id.invite_friends_poster, "field 'inviteFriendsPoster'", TextView.class);
    inviteFriendsPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_copy, "field 'inviteFriendsCopy' and method 'onViewClicked'");
    target.inviteFriendsCopy = Utils.castView(view, R.id.invite_friends_copy, "field 'inviteFriendsCopy'", TextView.class);
    inviteFriendsCopyView = view;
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
    Invite_Fridends target = this.target;
    // Guards against a double release: the first call nulls target, so any later call fails fast
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fields lets the target drop its references to the views once the screen is torn
    // down.
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.viewpager = null;
    target.inviteFriendsPoster = null;
    target.inviteFriendsCopy = null;
    target.searchPageBack = null;

    // Each stored view loses its listener and then its reference, in the same order as in
    // construction.
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    inviteFriendsPosterView.setOnClickListener(null);
    inviteFriendsPosterView = null;
    inviteFriendsCopyView.setOnClickListener(null);
    inviteFriendsCopyView = null;
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
  }
}
