package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.dialogflow.DictationResult;

import java.util.List;

/**
 * Told how the voice processing goes: the state of the turn, the dictated results, the taps on
 * the microphone and the user's activity.
 */
public interface DialogFlowExtension$IVoiceProcessingListener {
    void onChangedState(DialogFlowExtension$ProcessingState state);

    void onChangingState(DialogFlowExtension$ProcessingState state);

    void onDictationDone();

    void onDictationPartialResult(List<DictationResult> results, DictationResult topResult);

    void onDictationResult(String text);

    void onRecorderClick();

    void onStoppedProcessing();

    void pokeInactivityMonitor();
}
