package com.ixnotec.balerion.logic.webapi.facebook;

import android.app.Activity;

import com.ixnotec.balerion.data.facebook.FacebookDataStore;

/**
 * The app's Facebook session: signs in through Facebook's service and keeps the access token in
 * the FacebookDataStore.
 */
public class FacebookManager {
    private final FacebookDataStore _store;
    private final FacebookService _service;

    public FacebookManager(FacebookDataStore store, FacebookService service) {
        _store = store;
        _service = service;
    }

    /** The session's access token, or null when not signed in. */
    public String getAccessToken() {
        return _store.getAccessToken();
    }

    public void login(Activity activity, FacebookLoginCallback callback) {
        if (callback._connectFailed) {
            callback.onFailure();
            return;
        }
        _service.login(activity, token -> {
            if (token == null) {
                callback.onCancel();
            } else {
                _store.setAccessToken(token);
                callback.onSuccess();
            }
        });
    }

    public void logout() {
        _store.setAccessToken(null);
    }
}
