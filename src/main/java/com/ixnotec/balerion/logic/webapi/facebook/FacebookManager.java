package com.ixnotec.balerion.logic.webapi.facebook;

import android.content.Context;

/**
 * The user's Facebook account, as the app signs in to it.
 */
public class FacebookManager {
    private final Context _context;

    public FacebookManager(Context context) {
        _context = context;
    }
}
