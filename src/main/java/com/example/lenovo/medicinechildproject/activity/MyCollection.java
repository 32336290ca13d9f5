/*
 * Shows the user's follows (我的关注) as three swipeable pages for goods, shops and brands, under a
 * tab strip. onCreate binds the views, sets the title and calls inittab. inittab builds a title
 * list and a fragment list, hands both to a TabLayoutAdapter on the ViewPager and links the tab
 * strip to that pager. Both back controls and the system back key close the activity.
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

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.TabLayoutAdapter;
import com.example.lenovo.medicinechildproject.footfragment.Brand_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Goods_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Shop_Collection;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

/**
 * 我的关注Activity
 */

public class MyCollection extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.my_collection_tab)
    TabLayout tabLayout;
    @BindView(R.id.my_collection_viewPager)
    ViewPager viewPager;
    /**
     * Handle returned by ButterKnife.bind, which onDestroy uses to release the bound views.
     */
    private Unbinder bind;
    private ArrayList<String> tabTitleName;
    private ArrayList<Fragment> fragments;
    private TabLayoutAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, so it comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        bind = ButterKnife.bind(this);
        title_name.setText("我的关注");
        inittab();
    }

    /**
     * Titles and fragments are paired by position: index 0 is 商品 with Goods_Collection, 1 is 店铺
     * with Shop_Collection and 2 is 品牌 with Brand_Collection. Adding to one list without the other
     * breaks the pairing.
     */
    private void inittab() {
        tabTitleName= new ArrayList<> ();
        tabTitleName.add ("商品");
        tabTitleName.add ("店铺");
        tabTitleName.add ("品牌");
        fragments=new ArrayList<> ();
        fragments.add (new Goods_Collection ());
        fragments.add (new Shop_Collection ());
        fragments.add (new Brand_Collection ());

        adapter = new TabLayoutAdapter (getSupportFragmentManager (),tabTitleName,fragments);
        viewPager.setAdapter (adapter);
        //设置默认页面
        viewPager.setCurrentItem (0);
        //覆盖上去
        tabLayout.setupWithViewPager (viewPager);

        // Runs after the pager has its adapter, so the tabs are made from the adapter's titles in
        // the same order as the pages.
        tabLayout.setTabsFromPagerAdapter (adapter);

    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the activity's references to the layout's views;
        // bind is set in onCreate, so it is not null here.
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
