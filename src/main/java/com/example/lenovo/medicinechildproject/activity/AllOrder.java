/*
 * Shows the user's orders as five tabbed pages over a ViewPager: all, awaiting payment, awaiting
 * shipment, awaiting receipt and awaiting evaluation. onCreate binds the views, builds the tabs,
 * then reads "order_type" from the intent to preselect a tab. The tabs must exist before that
 * selection, which is why initTab runs first. Both back controls finish the activity.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TabLayoutAdapter;
import com.example.lenovo.medicinechildproject.orderfragment.AllOrder_Tab;
import com.example.lenovo.medicinechildproject.orderfragment.NoEvaulate;
import com.example.lenovo.medicinechildproject.orderfragment.NoOrigation;
import com.example.lenovo.medicinechildproject.orderfragment.NoShouhuo;
import com.example.lenovo.medicinechildproject.orderfragment.NoTakeOver;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class AllOrder extends AppCompatActivity {


    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView right;
    @BindView(R.id.my_collection_tab)
    TabLayout tabLayout;
    @BindView(R.id.my_collection_viewPager)
    ViewPager viewPager;

    /**
     * tabTitleName and fragments are parallel lists: the title at each index labels the fragment
     * at the same index.
     */
    private ArrayList<String> tabTitleName;
    private ArrayList<Fragment> fragments;
    private TabLayoutAdapter adapter;
    private String order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //除去系统自带的头部
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        bind = ButterKnife.bind(this);
        title_name.setText("我的订单");
        initTab();
        // Mapping of order_type to tab: "1" selects tab 1, "4" tab 2, "2" tab 3 and "3" tab 4.
        // Null or any other value leaves tab 0. For example, "2" selects index 3, the 待收货 tab.
        order_type = getIntent().getStringExtra("order_type");
        if (ObjectUtils.equals(order_type, "1")){
            tabLayout.getTabAt(1).select();
        }else if (ObjectUtils.equals(order_type, "2")){
            tabLayout.getTabAt(3).select();
        }else if (ObjectUtils.equals(order_type, "3")){
            tabLayout.getTabAt(4).select();
        }else if (ObjectUtils.equals(order_type, "4")){
            tabLayout.getTabAt(2).select();
        }
    }

    /**
     * The fragment order below must match the title order, or tabs get the wrong labels.
     */
    private void initTab() {
        tabTitleName = new ArrayList<>();
        tabTitleName.add("全部");
        tabTitleName.add("待付款");
        tabTitleName.add("待发货");
        tabTitleName.add("待收货");
        tabTitleName.add("待评价");
        fragments=new ArrayList<>();
        fragments.add(new AllOrder_Tab());
        fragments.add(new NoOrigation());
        fragments.add(new NoTakeOver());
        fragments.add(new NoShouhuo());
        fragments.add(new NoEvaulate());
        adapter=new TabLayoutAdapter(getSupportFragmentManager(),tabTitleName,fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's titles and keeps tab and page
        // selection in step. Selecting a tab in onCreate therefore also moves the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }


    /**
     * Both back controls do the same thing and close the screen.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields; the binding refuses a second unbind.
        bind.unbind();
    }
}
