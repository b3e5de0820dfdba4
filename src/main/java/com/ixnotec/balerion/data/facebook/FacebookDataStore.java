package com.ixnotec.balerion.data.facebook;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps of the user's Facebook account: the session's access token.
 */
public class FacebookDataStore {
    private final SharedPreferences _preferences;

    public FacebookDataStore(Context context) {
        _preferences = context.getSharedPreferences("facebook", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return _preferences.getString("access_token", null);
    }

    public void setAccessToken(String token) {
        _preferences.edit().putString("access_token", token).apply();
    }
}
