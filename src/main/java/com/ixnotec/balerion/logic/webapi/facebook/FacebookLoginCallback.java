package com.ixnotec.balerion.logic.webapi.facebook;

import com.ixnotec.balerion.util.DebugLog;

/**
 * Told how a Facebook sign-in ended. connectFailed: Facebook could not be reached when the
 * sign-in started, which fails it; currentAccessToken: the token held then, if any.
 */
public class FacebookLoginCallback {
    final boolean _connectFailed;
    private final String _currentAccessToken;

    public FacebookLoginCallback(boolean connectFailed, String currentAccessToken) {
        _connectFailed = connectFailed;
        _currentAccessToken = currentAccessToken;
    }

    public void onCancel() {
        DebugLog.debug(this, "sign-in cancelled");
    }

    public void onFailure() {
        DebugLog.debug(this, "sign-in failed, connectFailed=" + _connectFailed);
    }

    public void onSuccess() {
        DebugLog.debug(this, "signed in, " + (_currentAccessToken == null ? "first token" : "token renewed"));
    }
}
