// Stand-in for the Banner library 1.4.x (com.youth.banner, not served): makes the ImageView for
// one banner page and loads a picture (whatever object was given to setImages) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
