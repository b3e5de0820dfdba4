package com.ixnotec.balerion.logic.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * The client's identity towards the assistant's service: the application, user and device ids,
 * kept across runs, and the id of the current session.
 */
public class CoreManager {
    private static final String PREFERENCES = "core";
    private final SharedPreferences _ids;
    private final SharedPreferences _settings;
    private final String _sessionId = UUID.randomUUID().toString();

    public CoreManager(Context context) {
        _ids = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        _settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String id(String name) {
        String id = _ids.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            _ids.edit().putString(name, id).apply();
        }
        return id;
    }

    public String getSessionId() {
        return _sessionId;
    }

    public String getUpId() {
        return id("upId");
    }

    public String getAppId() {
        return id("appId");
    }

    public String getUserId() {
        return id("userId");
    }

    /** Forgets every setting and id, so the application starts again as newly installed. */
    public void resetApplication() {
        _settings.edit().clear().apply();
        _ids.edit().clear().apply();
    }
}
