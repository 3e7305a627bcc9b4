// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker on the map (never drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    int zIndex;
    boolean draggable;

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
