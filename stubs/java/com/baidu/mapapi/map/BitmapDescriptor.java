// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): an icon for the map (never drawn).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
