package com.ixnotec.balerion.ui.services;

import com.ixnotec.balerion.events.dialogflow.DictationResult;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$ProcessingState;

import java.util.List;

/**
 * The field that takes dictation: it gets the results as they come and says which processing
 * state the microphone is to take once dictation is done (null to leave it).
 */
public interface MicrophoneDictationCallback {
    DialogFlowExtension$ProcessingState handlePartialResult(List<DictationResult> results, DictationResult topResult);

    DialogFlowExtension$ProcessingState handleResult(String text);

    void finishDictation();
}
