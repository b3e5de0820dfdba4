/*
 * Stand-in for Twitter's sign-in service (the OAuth PIN flow) and the two REST calls the app makes
 * with its token, follow and verify_credentials; the real service cannot be reached here. It is
 * not Twitter: it issues request tokens, shows each one's PIN on its own authorization page (a
 * data: URL), trades that PIN, once, for an access token, and accepts only the access tokens it
 * issued.
 */
package com.ixnotec.balerion.logic.webapi.twitter;

import android.net.Uri;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TwitterService {
    private static final Map<String, String> PINS = new ConcurrentHashMap<>();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final SecureRandom RANDOM = new SecureRandom();

    public String getRequestToken() {
        String requestToken = Long.toHexString(RANDOM.nextLong());
        PINS.put(requestToken, String.format(Locale.US, "%07d", RANDOM.nextInt(10_000_000)));
        return requestToken;
    }

    public String getAuthorizationUrl(String requestToken) throws TwitterError {
        String pin = PINS.get(requestToken);
        if (pin == null) {
            throw new TwitterError("Unknown request token");
        }
        return "data:text/html," + Uri.encode("<html><body><p>The app may now use your account."
                + " Enter this PIN in the app:</p><code id=\"oauth_pin\">" + pin + "</code></body></html>");
    }

    public String getAccessToken(String requestToken, String pin) throws TwitterError {
        if (requestToken == null || pin == null || !PINS.remove(requestToken, pin)) {
            throw new TwitterError("Invalid PIN");
        }
        String accessToken = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        TOKENS.add(accessToken);
        return accessToken;
    }

    public void follow(String accessToken, String screenName) throws TwitterError {
        verifyCredentials(accessToken);
    }

    public void verifyCredentials(String accessToken) throws TwitterError {
        if (accessToken == null || !TOKENS.contains(accessToken)) {
            throw new TwitterError("Invalid or expired token");
        }
    }
}
