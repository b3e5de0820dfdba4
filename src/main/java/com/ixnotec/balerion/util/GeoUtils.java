package com.ixnotec.balerion.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.maps.GeoPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds where an address is: on the device with Android's geocoder, or with the online geocoding
 * service. Both block; call them off the main thread.
 */
public final class GeoUtils {
    private static final int MAX_RESULTS = 5;

    private GeoUtils() {
    }

    /** The places the device's geocoder finds for the address; empty when it finds none or fails. */
    public static List<GeoPoint> getGeoPoints(Context context, String address) {
        List<GeoPoint> points = new ArrayList<>();
        try {
            List<Address> found = new Geocoder(context).getFromLocationName(address, MAX_RESULTS);
            if (found != null) {
                for (Address place : found) {
                    points.add(toGeoPoint(place.getLatitude(), place.getLongitude()));
                }
            }
        } catch (IOException e) {
            DebugLog.w(GeoUtils.class, "geocoder failed: " + e);
        }
        return points;
    }

    /** The first place the online geocoder finds for the address; null when it finds none. */
    public static GeoPoint geocode(String address) throws UnsupportedEncodingException, JSONException {
        JSONObject answer = new JSONObject(GeocodingServer.get("address=" + URLEncoder.encode(address, "UTF-8")));
        JSONArray results = answer.getJSONArray("results");
        if (results.length() == 0) {
            return null;
        }
        JSONObject location = results.getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
        return toGeoPoint(location.getDouble("lat"), location.getDouble("lng"));
    }

    private static GeoPoint toGeoPoint(double latitude, double longitude) {
        return new GeoPoint((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6));
    }
}
