/*
 * Binds Chat's annotated views and click handlers. The constructor finds each view by id, assigns
 * it into the activity's fields and attaches a debounced click listener to the two back controls
 * and the send button. unbind nulls those fields, detaches the listeners and works only once.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Chat_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Chat target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View sendView;

  @UiThread
  public Chat_ViewBinding(Chat target) {
    // Searches the whole window from its decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chat_ViewBinding(final Chat target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debounced listener drops clicks that repeat before the main loop re-enables it, so a
    // double tap calls onViewClicked once.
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
    // These three views take no clicks, so they are only found and cast.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'listView'", ListView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send_button, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.chat_send_button, "field 'send'", Button.class);
    sendView = view;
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
    Chat target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields first, then detaches the listeners so the views no longer hold
    // the activity.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.listView = null;
    target.input = null;
    target.send = null;

    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
