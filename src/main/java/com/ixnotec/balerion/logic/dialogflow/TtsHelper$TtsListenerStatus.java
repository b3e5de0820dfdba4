package com.ixnotec.balerion.logic.dialogflow;

/**
 * How a speech ended: spoken to the end, stopped before, or failed.
 */
public enum TtsHelper$TtsListenerStatus {
    Success,
    Stopped,
    Error
}
