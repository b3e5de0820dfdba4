/*
 * Names what can switch driver mode, each constant holding a lowercase string that getSource()
 * returns.
 */
package com.ixnotec.balerion.events.settings;

/**
 * What turned driver mode on or off.
 */
public enum IDriverModeToggleEvent$TOGGLE_SOURCE {
    SETTINGS("settings"),
    WIRED_HEADSET("wired_headset"),
    BLUETOOTH("bluetooth"),
    CAR_DOCK("car_dock"),
    LOCATION("location");

    /**
     * Fixed per constant, e.g. CAR_DOCK gives "car_dock".
     */
    private final String _source;

    IDriverModeToggleEvent$TOGGLE_SOURCE(String source) {
        _source = source;
    }

    public String getSource() {
        return _source;
    }
}
