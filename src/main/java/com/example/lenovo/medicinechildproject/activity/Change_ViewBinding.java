/*
 * Binds the Change screen by filling nineteen activity fields from the window or from a given root
 * view. Thirteen of those views get debounced listeners that all call the activity's
 * onViewClicked(View), and each of them is also saved in a field of this object. unbind later uses
 * those saved views to remove the listeners after the activity's references are nulled. Six views
 * are only looked up: titleName, changeClearCacheOne, changeClearNum, bind_apliay, nick_Name and
 * wx_bind. The constructor must finish before unbind, and unbind works once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class Change_ViewBinding implements Unbinder {
  private Change target;

  /**
   * Thirteen saved views, one per click binding, in the same order the constructor attaches them
   * and unbind detaches them.
   */
  private View helpYouFindBackView;

  private View headPicView;

  private View changePicTextView;

  private View changeClearCacheLayoutView;

  private View changeClearBtnView;

  private View changeQuitLoginView;

  private View searchPageBackView;

  private View changeZhifuPayLayoutView;

  private View changeWxpayLayoutView;

  private View changeChangePassLayoutView;

  private View changeChangePhoneLayoutView;

  private View changeMessageLayoutView;

  private View changeNickLayoutView;

  @UiThread
  public Change_ViewBinding(Change target) {
    // Uses the decor view as the search root, so call it after setContentView, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_ViewBinding(final Change target, View source) {
    // target is captured by every anonymous listener below, so each listener keeps the activity
    // reachable until unbind removes it.
    this.target = target;

    View view;
    // Each click binding follows one pattern: find the view by id, cast it to the field's type,
    // save it here, then attach the listener. castView throws if the layout's view is of another
    // type.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared header title id help_you_find_name goes into titleName on this screen.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_head_pic, "field 'headPic' and method 'onViewClicked'");
    // headPic must be a CircleImageView from the project's utils package, so a plain ImageView at
    // change_head_pic would fail the cast.
    target.headPic = Utils.castView(view, R.id.change_head_pic, "field 'headPic'", CircleImageView.class);
    headPicView = view;
    // headPic and changePicText have separate listeners, and p0 carries which of the two was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pic_text, "field 'changePicText' and method 'onViewClicked'");
    target.changePicText = Utils.castView(view, R.id.change_pic_text, "field 'changePicText'", TextView.class);
    changePicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-cache row and change_clear_btn below are two listeners on different views, both
    // reaching onViewClicked and told apart only by id.
    view = Utils.findRequiredView(source, R.id.change_clearCache_layout, "field 'changeClearCacheLayout' and method 'onViewClicked'");
    target.changeClearCacheLayout = Utils.castView(view, R.id.change_clearCache_layout, "field 'changeClearCacheLayout'", RelativeLayout.class);
    changeClearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // changeClearCacheOne and changeClearNum take no clicks, so they are fetched with the typed
    // lookup and need no saved view.
    target.changeClearCacheOne = Utils.findRequiredViewAsType(source, R.id.change_clearCache_one, "field 'changeClearCacheOne'", TextView.class);
    target.changeClearNum = Utils.findRequiredViewAsType(source, R.id.change_clear_num, "field 'changeClearNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_clear_btn, "field 'changeClearBtn' and method 'onViewClicked'");
    target.changeClearBtn = Utils.castView(view, R.id.change_clear_btn, "field 'changeClearBtn'", TextView.class);
    changeClearBtnView = view;
    // Because the debounce flag is shared by all DebouncingOnClickListener instances, a tap on
    // this button blocks a near-simultaneous tap on any other bound control until the posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_quit_login, "field 'changeQuitLogin' and method 'onViewClicked'");
    target.changeQuitLogin = Utils.castView(view, R.id.change_quit_login, "field 'changeQuitLogin'", TextView.class);
    changeQuitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_page_back is bound in addition to help_you_find_back, and both reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The changeZhifuPayLayout, changeWxpayLayout, changeChangePassLayout,
    // changeChangePhoneLayout, changeMessageLayout and changeNickLayout rows are all cast to
    // RelativeLayout. Changing one to another layout type in the XML means changing the field type
    // too.
    view = Utils.findRequiredView(source, R.id.change_zhifuPay_layout, "field 'changeZhifuPayLayout' and method 'onViewClicked'");
    target.changeZhifuPayLayout = Utils.castView(view, R.id.change_zhifuPay_layout, "field 'changeZhifuPayLayout'", RelativeLayout.class);
    changeZhifuPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_wxpay_layout, "field 'changeWxpayLayout' and method 'onViewClicked'");
    target.changeWxpayLayout = Utils.castView(view, R.id.change_wxpay_layout, "field 'changeWxpayLayout'", RelativeLayout.class);
    changeWxpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_changePass_layout, "field 'changeChangePassLayout' and method 'onViewClicked'");
    target.changeChangePassLayout = Utils.castView(view, R.id.change_changePass_layout, "field 'changeChangePassLayout'", RelativeLayout.class);
    changeChangePassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_changePhone_layout, "field 'changeChangePhoneLayout' and method 'onViewClicked'");
    target.changeChangePhoneLayout = Utils.castView(view, R.id.change_changePhone_layout, "field 'changeChangePhoneLayout'", RelativeLayout.class);
    changeChangePhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_message_layout, "field 'changeMessageLayout' and method 'onViewClicked'");
    target.changeMessageLayout = Utils.castView(view, R.id.change_message_layout, "field 'changeMessageLayout'", RelativeLayout.class);
    changeMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_nick_layout, "field 'changeNickLayout' and method 'onViewClicked'");
    target.changeNickLayout = Utils.castView(view, R.id.change_nick_layout, "field 'changeNickLayout'", RelativeLayout.class);
    changeNickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three remaining TextViews are display-only, and a missing id among them still throws,
    // after every listener above has been attached.
    target.bind_apliay = Utils.findRequiredViewAsType(source, R.id.bind_apliay_tv, "field 'bind_apliay'", TextView.class);
    target.nick_Name = Utils.findRequiredViewAsType(source, R.id.change_nickName, "field 'nick_Name'", TextView.class);
    target.wx_bind = Utils.findRequiredViewAsType(source, R.id.change_wxbind, "field 'wx_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Change target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail at the check rather than null
    // the fields twice.
    this.target = null;

    // Nineteen fields are cleared, matching every assignment in the constructor, so a new binding
    // needs a matching line here.
    target.helpYouFindBack = null;
    target.titleName = null;
    target.headPic = null;
    target.changePicText = null;
    target.changeClearCacheLayout = null;
    target.changeClearCacheOne = null;
    target.changeClearNum = null;
    target.changeClearBtn = null;
    target.changeQuitLogin = null;
    target.searchPageBack = null;
    target.changeZhifuPayLayout = null;
    target.changeWxpayLayout = null;
    target.changeChangePassLayout = null;
    target.changeChangePhoneLayout = null;
    target.changeMessageLayout = null;
    target.changeNickLayout = null;
    target.bind_apliay = null;
    target.nick_Name = null;
    target.wx_bind = null;

    // Listener removal runs after the fields are nulled, which is why each clickable view had to
    // be saved in this object.
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    changePicTextView.setOnClickListener(null);
    changePicTextView = null;
    changeClearCacheLayoutView.setOnClickListener(null);
    changeClearCacheLayoutView = null;
    changeClearBtnView.setOnClickListener(null);
    changeClearBtnView = null;
    changeQuitLoginView.setOnClickListener(null);
    changeQuitLoginView = null;
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    changeZhifuPayLayoutView.setOnClickListener(null);
    changeZhifuPayLayoutView = null;
    changeWxpayLayoutView.setOnClickListener(null);
    changeWxpayLayoutView = null;
    changeChangePassLayoutView.setOnClickListener(null);
    changeChangePassLayoutView = null;
    changeChangePhoneLayoutView.setOnClickListener(null);
    changeChangePhoneLayoutView = null;
    changeMessageLayoutView.setOnClickListener(null);
    changeMessageLayoutView = null;
    changeNickLayoutView.setOnClickListener(null);
    changeNickLayoutView = null;
  }
}
