package com.ixnotec.balerion.events.other;

/**
 * Posted sticky when driver mode is turned on or off.
 */
public class DriverModeEvent {
    private final boolean _driverModeOn;

    public DriverModeEvent(boolean driverModeOn) {
        _driverModeOn = driverModeOn;
    }

    public boolean isDriverModeOn() {
        return _driverModeOn;
    }
}
