package com.ixnotec.balerion.ui.services;

/**
 * Where the main activity is in its lifecycle. The states in which it is not resumed come first,
 * so that comparing with PAUSED by order tells whether it is resumed.
 */
public enum IActivityStateService$ActivityLifecycleState {
    DESTROYED,
    CREATED,
    STOPPED,
    PAUSED,
    RESUMED,
    RESUMED_FULLY_RESUMED
}
