package com.ixnotec.balerion.logic.webapi.twitter;

/**
 * Hears whether a PIN was traded for an access token.
 */
public interface TwitterAuthListener {
    void onComplete(boolean result);
}
