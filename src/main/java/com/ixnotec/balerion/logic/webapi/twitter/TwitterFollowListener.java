package com.ixnotec.balerion.logic.webapi.twitter;

/**
 * Hears whether following an account worked.
 */
public interface TwitterFollowListener {
    void onComplete(boolean result);
}
