/*
 * Passes the fragments and tab titles to TabLayoutAdapter, swapping them into that constructor's
 * titles-then-fragments order.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 两个包裹的物流页:每页一个Fragment,标题为快递公司名。
 */
public class MyFragmentPagerAdapter extends TabLayoutAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleName) {
        super(fm, titleName, fragments);
    }
}
