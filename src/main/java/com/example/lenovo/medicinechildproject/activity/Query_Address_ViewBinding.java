/*
 * Binds a Query_Address screen to its layout. It finds two back controls, a title, a status text
 * and a ListView in the root view and assigns them to the target's fields. Both back controls send
 * clicks to target.onViewClicked(View), which closes the screen for either id. unbind() may run
 * once: it clears the five fields and removes both listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Query_Address_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it and uses it to reject a second release.
   */
  private Query_Address target;

  private View searchPageBackView;

  private View helpYouFindBackView;

  @UiThread
  public Query_Address_ViewBinding(Query_Address target) {
    // Uses the activity's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Query_Address_ViewBinding(final Query_Address target, View source) {
    this.target = target;

    View view;
    // A missing search_page_back throws here, with a message that names the field and method.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so one fast double tap calls onViewClicked once.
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
    // The title, status text and list need no listener; they are looked up and type-checked in one
    // call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.locating = Utils.findRequiredViewAsType(source, R.id.query_address_locating, "field 'locating'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.query_address_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query_Address target = this.target;
    // Once target has been nulled, any further unbind() throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.locating = null;
    target.listView = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
  }
}
