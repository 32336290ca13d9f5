/*
 * Finds the Add_Reicept activity's views inside a root view and assigns them to its fields. Clicks
 * on the back, save and two mode-tab views are routed to the activity's onViewClicked, matching
 * the ids in its @OnClick list. Those four clickable views are kept in fields so unbind can detach
 * their listeners and clear every field it set.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class Add_Reicept_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so a second unbind throws instead of clearing
   * fields twice.
   */
  private Add_Reicept target;

  /**
   * These four view fields hold the clickable views only so unbind can remove their listeners
   * later.
   */
  private View view2131297373;

  private View view2131297371;

  private View view2131296466;

  private View view2131296463;

  @UiThread
  public Add_Reicept_ViewBinding(Add_Reicept target) {
    // Searches the whole window through the decor view, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Reicept_ViewBinding(final Add_Reicept target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method if the id is absent, and castView
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.shopcar_fanhui, "field 'fanhui'", ImageView.class);
    view2131297373 = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so rapid
    // double taps on save or delete-style actions trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'receipt_save' and method 'onViewClicked'");
    target.receipt_save = Utils.castView(view, R.id.shopcar_empty, "field 'receipt_save'", TextView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_unit, "field 'billUnit' and method 'onViewClicked'");
    target.billUnit = Utils.castView(view, R.id.bill_unit, "field 'billUnit'", TextView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_person, "field 'billPerson' and method 'onViewClicked'");
    target.billPerson = Utils.castView(view, R.id.bill_person, "field 'billPerson'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views are only looked up and type-checked; they get no listener, so no
    // reference is kept for unbind.
    target.banlanceNum = Utils.findRequiredViewAsType(source, R.id.untl_bill_banlanceNum, "field 'banlanceNum'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.nashuiren_number, "field 'edit_number'", EditText.class);
    target.util_layout = Utils.findRequiredViewAsType(source, R.id.receipt_util, "field 'util_layout'", LinearLayout.class);
    target.person_layout = Utils.findRequiredViewAsType(source, R.id.receipt_person_layout, "field 'person_layout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.bill_edit, "field 'editText'", EditText.class);
    // delete_bill is bound without a listener here; the activity attaches its own listener in
    // onCreate, and unbind does not remove it.
    target.delete_bill = Utils.findRequiredViewAsType(source, R.id.delete_bill, "field 'delete_bill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Reicept target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.receipt_save = null;
    target.billUnit = null;
    target.billPerson = null;
    target.banlanceNum = null;
    target.edit_number = null;
    target.util_layout = null;
    target.person_layout = null;
    target.editText = null;
    target.delete_bill = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // anonymous listener before the stored view is dropped.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
