package com.ixnotec.balerion.logic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the network connection.
 */
public class NetworkStatusManager {
    private final Context _context;

    public NetworkStatusManager(Context context) {
        _context = context;
    }

    /** A network connection is up. */
    public boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
