package com.ixnotec.balerion.ui.services;

/**
 * Tells where the main activity is in its lifecycle.
 */
public interface IActivityStateService {
    IActivityStateService$ActivityLifecycleState getState();
}
