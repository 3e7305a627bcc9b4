// Part of the Baidu SDK stand-in (not in the real SDK): the places the stand-in geocoder, POI search
// and location client answer from, read from the JSON file named by the system property
// stub.places.file (default stubs/data/places.json under the working directory).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the place list once and filters it by haversine distance; near() keeps places within the
 * radius, nearest first.
 */
public final class StandInPlaces {

    public static class Place {
        public String name;
        public String address;
        public String city;
        public String district;
        public String street;
        public String cityCode;
        public double lat;
        public double lng;

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = new LatLng(lat, lng);
            return info;
        }
    }

    private static List<Place> places;

    private StandInPlaces() {
    }

    /**
     * A missing or bad file is logged and cached as an empty list, so later calls don't retry.
     */
    public static synchronized List<Place> all() {
        if (places == null) {
            String file = System.getProperty("stub.places.file", "stubs/data/places.json");
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                places = new Gson().fromJson(in, new TypeToken<List<Place>>() {
                }.getType());
            } catch (Exception e) {
                System.err.println("places data not readable (" + file + "): " + e);
            }
            if (places == null) {
                places = new ArrayList<>();
            }
        }
        return places;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> near(final double lat, final double lng, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            if (distance(lat, lng, p.lat, p.lng) <= radius) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return found;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Earth radius 6,371,000 m, so 0.01° of latitude gives about 1112 m.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
