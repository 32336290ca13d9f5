// Stand-in for the Baidu location SDK (not rebuilt): there is no positioning here. start() and
// requestLocation() deliver one network fix (BDLocation.TypeNetWorkLocation) to the registered
// listeners on the main looper. The place comes from system properties, read at each fix:
// location.province, location.city, location.district, location.street, location.streetNumber,
// location.lat, location.lng (bd09ll); by default 浙江省杭州市西湖区文三路90号 at 30.2825, 120.1360.
// (The real client repeats the fix every scan span; this one answers once per call.)
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    /** Asks for a fix now; 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentLocation() {
        Address address;
        if (option.isNeedAddress) {
            address = new Address("中国",
                    System.getProperty("location.province", "浙江省"),
                    System.getProperty("location.city", "杭州市"),
                    System.getProperty("location.district", "西湖区"),
                    System.getProperty("location.street", "文三路"),
                    System.getProperty("location.streetNumber", "90号"));
        } else {
            address = new Address(null, null, null, null, null, null);
        }
        double lat = Double.parseDouble(System.getProperty("location.lat", "30.2825"));
        double lng = Double.parseDouble(System.getProperty("location.lng", "120.1360"));
        return new BDLocation(lat, lng, 40f, BDLocation.TypeNetWorkLocation, address);
    }
}
