// Stand-in for the Mango image viewer (not served): set the images, the one to start at and a
// listener, then open(context) shows them full screen in a dialog (MangoViewer) that swipes between
// them; no activity has to be declared.
package com.jelly.mango;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Mango {

    private static List<MultiplexImage> images;
    private static int position;
    private static ImageSelectListener imageSelectListener;

    private Mango() {
    }

    public static void setImages(List<MultiplexImage> images) {
        Mango.images = images;
    }

    public static void setPosition(int position) {
        Mango.position = position;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        Mango.imageSelectListener = listener;
    }

    /** Shows the images set before; throws when there are none. */
    public static void open(Context context) throws Exception {
        if (images == null || images.isEmpty()) {
            throw new Exception("Mango: no images to show");
        }
        int start = Math.max(0, Math.min(images.size() - 1, position));
        new MangoViewer(context, new ArrayList<>(images), start, imageSelectListener).show();
    }
}
