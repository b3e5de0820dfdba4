package com.ixnotec.balerion.events.other;

/**
 * The state of a headset's or dock's media button.
 */
public enum IMediaButtonStateChangedEvent$State {
    PRESSED,
    RELEASED
}
