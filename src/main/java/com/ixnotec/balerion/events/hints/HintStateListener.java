package com.ixnotec.balerion.events.hints;

/**
 * Registered with the HintsManager to follow whether hints are shown; it declares no callback of
 * its own.
 */
public interface HintStateListener {
}
