package com.ixnotec.balerion.ui.activities.extensions;

/**
 * Where the current turn of the dialog is: ready for one, a recording asked for and under way,
 * the recording or command being processed, the system speaking, or an error.
 */
public enum DialogFlowExtension$ProcessingState {
    READY,
    RECORDING_INITIATED,
    RECORDING,
    PROCESSING,
    TALKING,
    ERROR
}
