// Stand-in for the Baidu location SDK (not rebuilt): told each location fix, on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
