/*
 * Stand-in for the maker's synchronizer library (not published): the user's saved places, each
 * under one of LOCATION_KEYS, kept in the app's preferences. The real library also syncs them
 * with the user's cloud account; save(true) asks for that, which this stand-in cannot do, so it
 * only stores them on the device.
 */
package com.ixnotec.android.synchronizer.api.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocationPreferences {
    /** Slot 0 is home and slot 1 is work; the others hold the places the user names. */
    public static final String[] LOCATION_KEYS = {"home", "work", "location3", "location4", "location5",
            "location6", "location7", "location8", "location9", "location10"};
    private static final String PREFERENCES = "synchronizer_locations";
    private static final String LOCATIONS = "locations";
    private final Context _context;
    private final LinkedHashMap<String, UserLocation> _locations;

    public LocationPreferences(Context context) {
        this(load(context), context);
    }

    public LocationPreferences(LinkedHashMap<String, UserLocation> locations, Context context) {
        _context = context;
        _locations = locations;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static LinkedHashMap<String, UserLocation> load(Context context) {
        LinkedHashMap<String, UserLocation> locations = new LinkedHashMap<>();
        try {
            JSONArray json = new JSONArray(store(context).getString(LOCATIONS, "[]"));
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = json.getJSONObject(i);
                UserLocation location = new UserLocation(item.getString("label"), item.getInt("type"), item.getString("address"));
                if (item.has("latitude")) {
                    location.location = new Location(LocationPreferences.class.getName());
                    location.location.setLatitude(item.getDouble("latitude"));
                    location.location.setLongitude(item.getDouble("longitude"));
                }
                locations.put(item.isNull("key") ? null : item.getString("key"), location);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return locations;
    }

    /** The places by key, in the order they were saved; the caller may change the copy. */
    public LinkedHashMap<String, UserLocation> getLocations() {
        return new LinkedHashMap<>(_locations);
    }

    /** The key of each place by its label. */
    public Map<String, String> getKeysByLabel() {
        Map<String, String> keys = new LinkedHashMap<>();
        for (Map.Entry<String, UserLocation> entry : _locations.entrySet()) {
            keys.put(entry.getValue().label, entry.getKey());
        }
        return keys;
    }

    public void save(boolean sync) {
        JSONArray json = new JSONArray();
        try {
            for (Map.Entry<String, UserLocation> entry : _locations.entrySet()) {
                UserLocation location = entry.getValue();
                JSONObject item = new JSONObject().put("key", entry.getKey() == null ? JSONObject.NULL : entry.getKey())
                        .put("label", location.label).put("type", location.type).put("address", location.address);
                if (location.location != null) {
                    item.put("latitude", location.location.getLatitude()).put("longitude", location.location.getLongitude());
                }
                json.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store(_context).edit().putString(LOCATIONS, json.toString()).apply();
    }
}
