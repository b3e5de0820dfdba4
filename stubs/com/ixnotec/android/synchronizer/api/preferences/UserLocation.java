/*
 * Stand-in for the maker's synchronizer library (not published): one of the user's saved places,
 * as LocationPreferences keeps it.
 */
package com.ixnotec.android.synchronizer.api.preferences;

import android.location.Location;

public class UserLocation {
    public final String label;
    public final int type;
    public final String address;
    /** Where the address lies, when it was geocoded; else null. */
    public Location location;

    public UserLocation(String label, int type, String address) {
        this.label = label;
        this.type = type;
        this.address = address;
    }
}
