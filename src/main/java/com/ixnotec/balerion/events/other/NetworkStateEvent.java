package com.ixnotec.balerion.events.other;

/**
 * Posted when the network connection comes or goes.
 */
public class NetworkStateEvent {
    private final boolean _connected;

    public NetworkStateEvent(boolean connected) {
        _connected = connected;
    }

    public boolean isConnected() {
        return _connected;
    }
}
