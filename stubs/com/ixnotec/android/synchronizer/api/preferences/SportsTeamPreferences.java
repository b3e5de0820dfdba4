/*
 * Stand-in for the maker's synchronizer library (not published): the sports teams the user
 * follows, team key to team name, kept in the app's preferences. The real library also syncs them
 * with the user's cloud account; save(true) asks for that, which this stand-in cannot do, so it
 * only stores them on the device.
 */
package com.ixnotec.android.synchronizer.api.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SportsTeamPreferences {
    private static final String PREFERENCES = "synchronizer_sports_teams";
    private static final String TEAMS = "teams";
    private final Context _context;
    private final Map<String, String> _teams;

    public SportsTeamPreferences(Context context) {
        this(null, context);
    }

    public SportsTeamPreferences(Map<String, String> teams, Context context) {
        _context = context;
        _teams = teams;
    }

    private SharedPreferences store() {
        return _context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public Map<String, String> load() {
        Map<String, String> teams = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(store().getString(TEAMS, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                teams.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return teams;
    }

    public void save(boolean sync) {
        store().edit().putString(TEAMS, new JSONObject(_teams).toString()).apply();
    }
}
