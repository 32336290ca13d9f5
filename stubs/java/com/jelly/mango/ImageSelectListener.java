// Stand-in for the Mango image viewer (not served): told the index of the image the viewer shows
// after the user swipes to it.
package com.jelly.mango;

public interface ImageSelectListener {
    void select(int index);
}
