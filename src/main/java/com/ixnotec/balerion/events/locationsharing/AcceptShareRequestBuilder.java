package com.ixnotec.balerion.events.locationsharing;

/**
 * The user accepts a peer's offer to share their location, posted on the EventBus; it is its own
 * builder.
 */
public class AcceptShareRequestBuilder {
    private String _from;
    private String _phoneNumber;
    private boolean _liveUpdate;

    public AcceptShareRequestBuilder setFrom(String from) {
        _from = from;
        return this;
    }

    public AcceptShareRequestBuilder setPhoneNumber(String phoneNumber) {
        _phoneNumber = phoneNumber;
        return this;
    }

    /** The peer's location is followed as it moves, not only where it was shared. */
    public AcceptShareRequestBuilder setLiveUpdate(boolean liveUpdate) {
        _liveUpdate = liveUpdate;
        return this;
    }

    public String getFrom() {
        return _from;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public boolean isLiveUpdate() {
        return _liveUpdate;
    }

    public AcceptShareRequestBuilder build() {
        return this;
    }
}
