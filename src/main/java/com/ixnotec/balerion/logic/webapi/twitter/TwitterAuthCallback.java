package com.ixnotec.balerion.logic.webapi.twitter;

import android.os.Bundle;

/**
 * Hears the authorization page: the PIN it shows (in the bundle, key "PIN"), its cancelling, or
 * an error.
 */
public interface TwitterAuthCallback {
    void onCancel();

    void onComplete(Bundle values);

    void onError(TwitterError error);
}
