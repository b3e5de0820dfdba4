package com.ixnotec.balerion.ui.views.conversation;

/**
 * A peer's shared location for the map: where, who, and until when it is shared.
 */
public class LocationShareEvent {
    public final Double lon;
    public final Double lat;
    public final String peerId;
    public final String userName;
    public final long endTime;

    public LocationShareEvent(Double lon, Double lat, String peerId, String userName, long endTime) {
        this.lon = lon;
        this.lat = lat;
        this.peerId = peerId;
        this.userName = userName;
        this.endTime = endTime;
    }
}
