package com.ixnotec.balerion.events.hints;

/**
 * The HintListener of a screen that shows the hints.
 */
public interface HintEventListener extends HintListener {
}
