package com.ixnotec.balerion.logic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.ixnotec.balerion.events.other.NetworkStateEvent;
import com.ixnotec.balerion.util.EventBus;

/**
 * The state of the network connection: a NetworkStateEvent is posted each time the default
 * network comes or goes, on the main thread.
 */
public class NetworkStatusManager {
    private final Context _context;

    public NetworkStatusManager(Context context) {
        _context = context;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBus.post(new NetworkStateEvent(true));
            }

            @Override
            public void onLost(Network network) {
                EventBus.post(new NetworkStateEvent(false));
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /** A network connection is up. */
    public boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
