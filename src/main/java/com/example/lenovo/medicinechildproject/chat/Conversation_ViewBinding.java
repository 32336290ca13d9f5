/*
 * Binds and unbinds Conversation's FrameLayout field. The constructor looks the view up by ID and
 * stores it in the activity, and unbind clears both the activity's field and its own reference.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class Conversation_ViewBinding implements Unbinder {
  private Conversation target;

  @UiThread
  public Conversation_ViewBinding(Conversation target) {
    // Searching the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Conversation_ViewBinding(Conversation target, View source) {
    this.target = target;

    // If the ID is missing or the view is not a FrameLayout, this lookup throws instead of leaving
    // the field null.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.conversation_framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Conversation target = this.target;
    // A second unbind fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
