package com.ixnotec.balerion.ui.services;

/**
 * Tells whether the screen is turning.
 */
public interface OrientationStateProvider {
    boolean isOrientationChanging();
}
