/*
 * Pages through a list of image URLs. It creates one full-size FIT_CENTER ImageView per page and
 * loads it through GlideUtils. The ViewPager calls instantiateItem and destroyItem as pages enter
 * and leave range.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 邀请好友的海报轮播,每页一张海报图片。
 */
public class ViewPagerAdpter extends PagerAdapter {
    private List<String> data;
    private Context context;

    public ViewPagerAdpter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page object matches
        // only its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.getInstance().shop(data.get(position), imageView, context);
        // The page view must be added to the container here, because PagerAdapter leaves attaching
        // it to the adapter.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, so pages that go out of range do not pile
        // up in the container.
        container.removeView((View) object);
    }
}
