package com.ixnotec.balerion.events.other;

/**
 * Posted when a headset's or dock's media button is pressed or released.
 */
public class MediaButtonStateEvent {
    private final IMediaButtonStateChangedEvent$State _state;

    public MediaButtonStateEvent(IMediaButtonStateChangedEvent$State state) {
        _state = state;
    }

    public IMediaButtonStateChangedEvent$State getState() {
        return _state;
    }
}
