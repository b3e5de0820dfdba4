package com.ixnotec.balerion.logic.network;

import android.content.Context;

/**
 * The state of the network connection.
 */
public class NetworkStatusManager {
    private final Context _context;

    public NetworkStatusManager(Context context) {
        _context = context;
    }
}
