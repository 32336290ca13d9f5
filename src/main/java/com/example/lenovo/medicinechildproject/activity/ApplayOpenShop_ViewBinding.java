/*
 * Connects ApplayOpenShop's view fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view in the given source, casts it to the
 * field's type and assigns it. Views that handle clicks are also kept in private fields and given
 * a listener. unbind reverses this by nulling the activity's fields and removing those listeners,
 * and it may be called only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplayOpenShop_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null target marks the bindings as cleared.
   */
  private ApplayOpenShop target;

  /**
   * Kept only so that unbind can remove the click listeners from these five views.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View selectLayoutView;
  private View submitView;
  private View contentTvView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public ApplayOpenShop_ViewBinding(ApplayOpenShop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayOpenShop_ViewBinding(final ApplayOpenShop target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming this field and method when the id is absent, so a
    // missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView checks the type and fails with the given description if the view is not an
    // ImageView.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap does not run onViewClicked twice.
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
    // Views without click handling are found and cast in one call and need no stored reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.select_address = Utils.findRequiredViewAsType(source, R.id.applay_select_address, "field 'select_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applay_shop_selectAdd, "field 'select_layout' and method 'onViewClicked'");
    target.select_layout = Utils.castView(view, R.id.applay_shop_selectAdd, "field 'select_layout'", LinearLayout.class);
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailes_address = Utils.findRequiredViewAsType(source, R.id.applay_address, "field 'detailes_address'", ClearEditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.applay_shopName, "field 'shopName'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.applay_name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.applay_phone, "field 'phone'", ClearEditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.applay_input_tv, "field 'input_tv'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.applay_banlance_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_apliay_btn, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.bind_apliay_btn, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service text is both a bound field and a click target, so it gets the same forwarding
    // listener as the buttons.
    view = Utils.findRequiredView(source, R.id.mine_business_service, "field 'content_tv' and method 'onViewClicked'");
    target.content_tv = Utils.castView(view, R.id.mine_business_service, "field 'content_tv'", TextView.class);
    contentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplayOpenShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.select_address = null;
    target.select_layout = null;
    target.detailes_address = null;
    target.shopName = null;
    target.name = null;
    target.phone = null;
    target.input_tv = null;
    target.tv_num = null;
    target.submit = null;
    target.content_tv = null;

    // Removing the listeners drops their references to the activity along with the stored view
    // references.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    contentTvView.setOnClickListener(null);
    contentTvView = null;
  }
}
