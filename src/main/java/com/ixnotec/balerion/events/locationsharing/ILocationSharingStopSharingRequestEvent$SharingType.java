package com.ixnotec.balerion.events.locationsharing;

/**
 * Which sharing a stop request ends: ours with the given peers, theirs with us, or every sharing.
 */
public enum ILocationSharingStopSharingRequestEvent$SharingType {
    SHARE_LOCATION_WITH_OTHERS,
    OTHERS_SHARING_LOCATION_WITH_US,
    ALL
}
