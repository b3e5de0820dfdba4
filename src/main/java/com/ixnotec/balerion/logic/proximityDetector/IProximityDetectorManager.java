package com.ixnotec.balerion.logic.proximityDetector;

/**
 * Tells whether something is close to the screen, such as the user's ear.
 */
public interface IProximityDetectorManager {
}
