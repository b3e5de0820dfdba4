package com.ixnotec.balerion.logic.locationsharing;

import com.ixnotec.balerion.StringResources;

/**
 * The location-sharing server addresses a build uses when none is set: release, then debug.
 */
public final class LocationSharingDefaults {
    public static final int[] SERVER_URL_DEFAULTS = {
            StringResources.a2a_server_url_release, StringResources.a2a_server_url_debug};

    private LocationSharingDefaults() {
    }
}
