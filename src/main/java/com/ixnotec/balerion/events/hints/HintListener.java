package com.ixnotec.balerion.events.hints;

/**
 * Registered with the HintsManager to follow the hints; it declares no callback of its own.
 */
public interface HintListener {
}
