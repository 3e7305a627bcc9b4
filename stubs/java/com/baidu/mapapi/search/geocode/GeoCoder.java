// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode): reverse geocoding answered
// from the stand-in places file (places within 3 km, nearest first), delivered on the main thread
// to the listener set at delivery time; destroy drops the listener.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final double RADIUS_METRES = 3000;
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option == null ? null : option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiInfo> pois = new ArrayList<>();
                if (point != null) {
                    for (StandInPlaces.Place p : StandInPlaces.near(point.latitude, point.longitude, RADIUS_METRES)) {
                        pois.add(p.toPoiInfo());
                    }
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(pois));
                }
            }
        });
        return true;
    }
}
