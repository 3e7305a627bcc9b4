// Stand-in for the Baidu location SDK (com.baidu.location): a device without GPS or network
// location. Each start() (and requestLocation() while started) reports one fix at the point given by
// the system properties stub.location.lat / stub.location.lng (default: Wuyi Square, Changsha), on
// the main thread, to every registered listener. The address is that of the nearest place in the
// stand-in places file (within 1 km; none farther out). Unparsable coordinates give locType 62.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final double DEFAULT_LAT = 28.1960;
    private static final double DEFAULT_LNG = 112.9770;
    private static final double ADDRESS_RADIUS_METRES = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Asks for one more fix; 0 when one will come, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(report);
        return 0;
    }

    private static BDLocation currentFix() {
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "" + DEFAULT_LAT));
            location.longitude = Double.parseDouble(System.getProperty("stub.location.lng", "" + DEFAULT_LNG));
        } catch (NumberFormatException e) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.radius = 40f;
        List<StandInPlaces.Place> near = StandInPlaces.near(location.latitude, location.longitude, ADDRESS_RADIUS_METRES);
        if (!near.isEmpty()) {
            StandInPlaces.Place place = near.get(0);
            location.addrStr = place.address;
            location.locationDescribe = "在" + place.name + "附近";
            location.street = place.street;
            location.district = place.district;
            location.city = place.city;
            location.country = "中国";
            location.cityCode = place.cityCode;
        }
        return location;
    }
}
