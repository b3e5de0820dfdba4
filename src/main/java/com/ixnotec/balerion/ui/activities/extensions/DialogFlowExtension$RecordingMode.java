/*
 * Two recording modes for dictation: automatic or manual.
 */
package com.ixnotec.balerion.ui.activities.extensions;

public enum DialogFlowExtension$RecordingMode {
    AUTO_DICTATION,
    MANUAL_DICTATION
}
