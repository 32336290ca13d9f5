/*
 * Looks up AllOrder's annotated views by id under a source view and assigns them to its fields.
 * The two back controls are wired to onViewClicked with debouncing listeners that pass along the
 * clicked view, so the activity can switch on its id. unbind clears the fields and both listeners
 * and can run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AllOrder_ViewBinding implements Unbinder {
    private AllOrder target;

    /**
     * Keeps the back image so unbind can detach its listener.
     */
    private View view2131297278;

    /**
     * Keeps the back layout for the same purpose.
     */
    private View view2131296828;

    @UiThread
    public AllOrder_ViewBinding(AllOrder target) {
        // Defaults the lookup root to the activity's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllOrder_ViewBinding(final AllOrder target, View source) {
        this.target = target;

        View view;
        // A missing id makes this throw, with a message naming both the field and the click
        // method.
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
        target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; AllOrder decides what to do by its id.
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
        // Views with no click handling are found and cast in one step.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'right'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_collection_tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_collection_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw above.
        this.target = null;

        target.searchPageBack = null;
        target.helpYouFindBack = null;
        target.title_name = null;
        target.right = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners stops the views from calling back into the destroyed activity.
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
    }
}
