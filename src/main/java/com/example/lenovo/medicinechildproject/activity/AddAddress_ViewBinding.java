/*
 * Looks up the views of an AddAddress screen inside a root view and stores them in the activity's
 * fields. It also routes clicks on eight of those views to the activity's single onViewClicked
 * method. Each clickable view is kept in its own field, so unbind can later detach the listener it
 * was given. Construction does all the lookups, and one later call to unbind undoes them: it
 * clears the activity's fields and detaches the listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class AddAddress_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private AddAddress target;

  /**
   * Each of the eight view fields holds one clickable view only so that unbind can remove its
   * click listener; views without a listener are not kept here.
   */
  private View view2131297278;

  private View view2131296828;

  private View view2131296334;

  private View view2131296337;

  private View view2131296332;

  private View view2131296661;

  private View view2131297289;

  private View view2131296339;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found; setContentView must already have run, or the required lookups fail.
   */
  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress_ViewBinding(final AddAddress target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is of the
    // expected class.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297278 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same activity method and passes itself as p0, so the
        // single handler can tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the class
    // check in one call; no reference is kept, because there is no listener to remove later.
    target.head_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'head_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.addaddress_name, "field 'name'", ClearEditText.class);
    target.radioBoy = Utils.findRequiredViewAsType(source, R.id.radio_boy, "field 'radioBoy'", RadioButton.class);
    target.radioGiril = Utils.findRequiredViewAsType(source, R.id.radio_giril, "field 'radioGiril'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.address_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.addaddress_phone, "field 'phone'", EditText.class);
    // The address text view both fills a field and takes clicks, so it goes through the two-step
    // lookup plus a listener, like the other clickable views.
    view = Utils.findRequiredView(source, R.id.addaddress_dizhi, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.addaddress_dizhi, "field 'add_address'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.door = Utils.findRequiredViewAsType(source, R.id.addaddress_door, "field 'door'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addaddress_next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.addaddress_next, "field 'next'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_harvest, "field 'havestlayout' and method 'onViewClicked'");
    target.havestlayout = Utils.castView(view, R.id.add_address_harvest, "field 'havestlayout'", LinearLayout.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_address, "field 'delete_address' and method 'onViewClicked'");
    target.delete_address = Utils.castView(view, R.id.delete_address, "field 'delete_address'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_add_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(view, R.id.select_add_layout, "field 'address_layout'", LinearLayout.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_image, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.address_image, "field 'imageView'", ImageView.class);
    view2131296339 = view;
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
    // The target is copied to a local variable and the field is cleared first, so the null check
    // can catch a repeated unbind before any field is touched.
    AddAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the layout after unbind; any later
    // use of these fields in the activity then throws a NullPointerException.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.head_name = null;
    target.name = null;
    target.radioBoy = null;
    target.radioGiril = null;
    target.radioGroup = null;
    target.phone = null;
    target.add_address = null;
    target.door = null;
    target.next = null;
    target.havestlayout = null;
    target.delete_address = null;
    target.address_layout = null;
    target.imageView = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener; the stored view reference is then dropped too.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
