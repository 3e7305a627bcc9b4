// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): keyword search in a city over the
// stand-in places file (name or address contains the keyword; "长沙" matches "长沙市"), at most 10
// places, delivered on the main thread to the listener set at delivery time; destroy drops the listener.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int PAGE_CAPACITY = 10;
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final String city = cityName(option.city);
        final String keyword = option.keyword == null ? "" : option.keyword.trim();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiInfo> pois = new ArrayList<>();
                for (StandInPlaces.Place p : StandInPlaces.all()) {
                    boolean inCity = city.isEmpty() || city.equals(cityName(p.city));
                    boolean matches = contains(p.name, keyword) || contains(p.address, keyword);
                    if (inCity && matches && pois.size() < PAGE_CAPACITY) {
                        pois.add(p.toPoiInfo());
                    }
                }
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(pois));
                }
            }
        });
        return true;
    }

    private static String cityName(String city) {
        String name = city == null ? "" : city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }
}
