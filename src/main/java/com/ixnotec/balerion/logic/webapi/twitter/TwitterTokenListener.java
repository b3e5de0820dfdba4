package com.ixnotec.balerion.logic.webapi.twitter;

/**
 * Hears the check of the stored access token: null when it is good, else the error.
 */
public interface TwitterTokenListener {
    void onComplete(String error);
}
