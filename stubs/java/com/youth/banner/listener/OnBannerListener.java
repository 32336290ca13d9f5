// Stand-in for the Banner library 1.4.x (com.youth.banner, not served): told which picture
// (0-based) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
