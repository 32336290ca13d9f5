// Stand-in for the Mango image viewer (not served): one image for the viewer, by its address (a URL
// or a file path) and its kind (1, a plain picture, is the only kind the app passes).
package com.jelly.mango;

public class MultiplexImage {

    final String path;
    final int type;

    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
