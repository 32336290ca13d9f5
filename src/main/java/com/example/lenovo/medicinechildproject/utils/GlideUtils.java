package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.lenovo.medicinechildproject.R;

/**
 * Glide 图片加载: shop() loads a network picture with the default picture while it loads or when it
 * fails; load() shows a bundled picture.
 */
public class GlideUtils {

    private static final GlideUtils instance = new GlideUtils();

    private final RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.default_pic)
            .error(R.drawable.default_pic);

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return instance;
    }

    /**
     * 加载网络图片 (商品、店铺、头像).
     */
    public void shop(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载本地资源图片.
     */
    public void load(int resId, ImageView imageView, Context context) {
        Glide.with(context).load(resId).into(imageView);
    }
}
