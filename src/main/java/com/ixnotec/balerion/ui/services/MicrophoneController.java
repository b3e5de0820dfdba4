package com.ixnotec.balerion.ui.services;

import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$ProcessingState;

/**
 * Lets a view take over the microphone: for dictation into a field, or to be told when
 * recording starts.
 */
public interface MicrophoneController {
    void overrideProcessingState(DialogFlowExtension$ProcessingState processingState);

    void setMicrophoneForDictation(boolean enabled, MicrophoneDictationCallback callback);

    void setMicrophoneStateListener(MicrophoneStateListener listener);
}
