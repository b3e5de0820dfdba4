/*
 * A voice-processing listener that receives state changes, dictation results, recorder clicks and
 * inactivity pokes and only logs a line for each, discarding every argument. getListener creates
 * one shared instance on its first call and returns the same object on all later calls.
 */
package com.ixnotec.balerion.ui.activities.main.baselistener;

import com.ixnotec.balerion.events.dialogflow.DictationResult;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$IVoiceProcessingListener;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$ProcessingState;
import com.ixnotec.balerion.util.DebugLog;

import java.util.List;

public class BaseVoiceProcessingListener implements DialogFlowExtension$IVoiceProcessingListener {
    public static final String TAG = "NOTIMPLEMENTED ";

    private static BaseVoiceProcessingListener _baseVoiceProcessingListener;

    /**
     * The first call fills the static field; later calls find it non-null and hand back that same
     * object.
     */
    public static BaseVoiceProcessingListener getListener() {
        if (_baseVoiceProcessingListener == null) {
            _baseVoiceProcessingListener = new BaseVoiceProcessingListener();

        }
        return _baseVoiceProcessingListener;
    }

    /**
     * processingState is never read, so the log records that a change happened but not which state
     * was reached.
     */
    public void onChangedState(DialogFlowExtension$ProcessingState processingState) {
        DebugLog.log(this, TAG + "onChangedState");
    }

    public void onChangingState(DialogFlowExtension$ProcessingState processingState) {
        DebugLog.log(this, TAG + "onUtterance");
    }

    public void onStoppedProcessing() {
        DebugLog.log(this, TAG + "onStoppedProcessing");
    }

    public void onDictationDone() {
        DebugLog.log(this, TAG + "onDictationDone");
    }

    /**
     * The dictated text is discarded; only the callback name reaches the log, so the log never
     * shows what was said.
     */
    public void onDictationResult(String dictationResult) {
        DebugLog.log(this, TAG + "onDictationResult");
    }

    /**
     * Neither the list of partial results nor the single result is inspected.
     */
    public void onDictationPartialResult(List<DictationResult> dictationResults, DictationResult dictationResult) {
        DebugLog.log(this, TAG + "onDictationPartialResult");
    }

    public void onRecorderClick() {
        DebugLog.log(this, TAG + "onRecorderClick");
    }

    public void pokeInactivityMonitor() {
        DebugLog.log(this, TAG + "pokeInactivityMonitor");
    }
}
