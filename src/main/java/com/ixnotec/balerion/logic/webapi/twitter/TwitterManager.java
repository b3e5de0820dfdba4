package com.ixnotec.balerion.logic.webapi.twitter;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.DebugLog;

/**
 * The app's Twitter client: signs in by PIN, keeps the access token in the settings, follows the
 * assistant's account and checks the token. Its calls block: make them off the main thread.
 */
public class TwitterManager {
    /** The account the app offers to follow once signed in. */
    static final String ASSISTANT_ACCOUNT = "balerion";

    private final SettingsManager _settings;
    private final TwitterService _service;
    private String _requestToken;

    public TwitterManager(SettingsManager settings, TwitterService service) {
        _settings = settings;
        _service = service;
    }

    /** Starts a sign-in: the page where the user authorizes the app and is shown a PIN. */
    public String getAuthorizationUrl() throws TwitterError {
        _requestToken = _service.getRequestToken();
        return _service.getAuthorizationUrl(_requestToken);
    }

    /** Trades the PIN for an access token and stores it. */
    public void authorizeWithPin(String pin, TwitterAuthListener listener) {
        try {
            _settings.setTwitterToken(_service.getAccessToken(_requestToken, pin));
            listener.onComplete(true);
        } catch (TwitterError e) {
            DebugLog.warn(this, "PIN refused: " + e.getMessage());
            listener.onComplete(false);
        }
    }

    public void follow(TwitterFollowListener listener) {
        try {
            _service.follow(_settings.getTwitterToken(), ASSISTANT_ACCOUNT);
            listener.onComplete(true);
        } catch (TwitterError e) {
            DebugLog.warn(this, "follow failed: " + e.getMessage());
            listener.onComplete(false);
        }
    }

    public void checkToken(TwitterTokenListener listener) {
        try {
            _service.verifyCredentials(_settings.getTwitterToken());
            listener.onComplete(null);
        } catch (TwitterError e) {
            listener.onComplete(e.getMessage());
        }
    }
}
