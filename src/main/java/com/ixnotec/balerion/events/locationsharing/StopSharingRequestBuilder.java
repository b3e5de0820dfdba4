/*
 * Holds a stop-sharing request whose setters return the same object; build() returns it unchanged,
 * so the object posted is the builder itself.
 */
package com.ixnotec.balerion.events.locationsharing;

import java.util.ArrayList;

/**
 * A request to stop location sharing, posted on the EventBus; it is its own builder.
 */
public class StopSharingRequestBuilder {
    private ILocationSharingStopSharingRequestEvent$SharingType _sharingType;
    /**
     * Empty until setPeerIds replaces it, so getPeerIds() gives null only if null is passed in.
     */
    private ArrayList<String> _peerIds = new ArrayList<>();

    public StopSharingRequestBuilder setSharingType(ILocationSharingStopSharingRequestEvent$SharingType sharingType) {
        _sharingType = sharingType;
        return this;
    }

    public StopSharingRequestBuilder setPeerIds(ArrayList<String> peerIds) {
        _peerIds = peerIds;
        return this;
    }

    public ILocationSharingStopSharingRequestEvent$SharingType getSharingType() {
        return _sharingType;
    }

    public ArrayList<String> getPeerIds() {
        return _peerIds;
    }

    public StopSharingRequestBuilder build() {
        return this;
    }
}
