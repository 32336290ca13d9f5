/*
 * Feeds a ViewPager with fragments and tab titles from two lists held by reference, where the
 * title at index i labels the fragment at index i.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的订单、我的关注的页签:标题和Fragment按下标一一对应。
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private List<String> tabTitleName;
    private List<Fragment> fragments;

    public TabLayoutAdapter(FragmentManager fm, List<String> tabTitleName, List<Fragment> fragments) {
        super(fm);
        this.tabTitleName = tabTitleName;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list only, so the title list must be at least as
        // long or getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleName.get(position);
    }
}
