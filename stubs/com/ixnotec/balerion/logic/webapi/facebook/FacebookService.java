/*
 * Stand-in for Facebook's sign-in service (the Facebook SDK's login); the real service cannot be
 * reached here and is not rebuilt. It shows its own sign-in dialog: Sign in gives a new access
 * token, Cancel (or leaving the dialog) gives none.
 */
package com.ixnotec.balerion.logic.webapi.facebook;

import android.app.Activity;
import android.app.AlertDialog;

import java.security.SecureRandom;

public class FacebookService {
    /** Told the sign-in's access token, or null when the user cancelled. */
    public interface LoginResult {
        void onResult(String accessToken);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public void login(Activity activity, LoginResult result) {
        new AlertDialog.Builder(activity)
                .setTitle("Facebook")
                .setMessage("Sign in to Facebook with this app?")
                .setPositiveButton("Sign in", (dialog, which) -> result.onResult(Long.toHexString(RANDOM.nextLong())))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> result.onResult(null))
                .show();
    }
}
