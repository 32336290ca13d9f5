// Stand-in for the lzy ImagePicker (not served): the app's way of drawing a picked picture into an
// ImageView (the app supplies one to ImagePicker.setImageLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
