package com.ixnotec.balerion.logic.sequencer.types;

/**
 * The steps of the app's start-up sequence that are reported as they happen.
 */
public enum EventTypes {
    START_RECORDING_ON_RESUME,
    AUTO_RECORDING_STARTED,
    PHRASE_WAKEUP
}
