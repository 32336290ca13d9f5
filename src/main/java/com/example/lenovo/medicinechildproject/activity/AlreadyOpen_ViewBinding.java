/*
 * Binds AlreadyOpen's five annotated fields to views found by id under a source view. Clicks on
 * three of them, both back controls and the openshop text, reach onViewClicked through debouncing
 * listeners that pass along the clicked view. Each click-wired view is also kept in its own field
 * so unbind can detach its listener. unbind then nulls the activity's fields and can run only
 * once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlreadyOpen_ViewBinding implements Unbinder {
    private AlreadyOpen target;

    /**
     * Keeps the back image so unbind can detach its listener.
     */
    private View view2131297278;

    /**
     * Keeps the back layout so unbind can detach its listener.
     */
    private View view2131296828;

    /**
     * Keeps the openshop text so unbind can detach its listener.
     */
    private View view2131297071;

    @UiThread
    public AlreadyOpen_ViewBinding(AlreadyOpen target) {
        // Defaults the lookup root to the activity's decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlreadyOpen_ViewBinding(final AlreadyOpen target, View source) {
        this.target = target;

        View view;
        // A missing required id throws, with a message naming the field and the click method.
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
        target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The title and right-hand text have no click handling, so they are only found and cast.
        target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
        target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
        // The openshop text gets the same listener; the activity tells it apart from the back
        // controls by its id.
        view = Utils.findRequiredView(source, R.id.openshop_tv, "field 'openshopTv' and method 'onViewClicked'");
        target.openshopTv = Utils.castView(view, R.id.openshop_tv, "field 'openshopTv'", TextView.class);
        view2131297071 = view;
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
        AlreadyOpen target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchPageBack = null;
        target.helpYouFindBack = null;
        target.title = null;
        target.helpYouFindRight = null;
        target.openshopTv = null;

        // Listeners are removed so the views no longer call into the destroyed activity.
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
    }
}
