// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): something placed on the map.
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
