package com.ixnotec.balerion.events.wakelock;

/**
 * A wake-lock request, its own builder: setType returns it, and build() hands it over for posting.
 */
public class WakeLockRequestBuilder implements IWakeLockRequestEvent {
    private WakelockType _type;

    public WakeLockRequestBuilder setType(WakelockType type) {
        _type = type;
        return this;
    }

    @Override
    public WakelockType getType() {
        return _type;
    }

    public WakeLockRequestBuilder build() {
        return this;
    }
}
