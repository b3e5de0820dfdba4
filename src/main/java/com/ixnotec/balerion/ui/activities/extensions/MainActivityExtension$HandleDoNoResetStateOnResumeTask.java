/*
 * Task that returns processing to READY on resume, except while the system is speaking or, when
 * asked, while a recording is starting.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$HandleDoNoResetStateOnResumeTask extends ActivityTask {
    boolean doNotResetStateOnResume;
    final MainActivityExtension extension;

    MainActivityExtension$HandleDoNoResetStateOnResumeTask(MainActivityExtension extension, boolean doNotResetStateOnResume) {
        super(extension);
        this.extension = extension;
        this.doNotResetStateOnResume = doNotResetStateOnResume;
    }

    @Override
    public void _run() {
        // READY is set unless the state is TALKING, or unless doNotResetStateOnResume is true and
        // the state is RECORDING_INITIATED. For example, false with RECORDING_INITIATED still
        // resets, and true with READING... any other state also resets.
        if (!doNotResetStateOnResume || extension.getDialogFlowExtension().state() != DialogFlowExtension$ProcessingState.RECORDING_INITIATED) {
            if (extension.getDialogFlowExtension().state() != DialogFlowExtension$ProcessingState.TALKING) {
                extension.changeProcessingState(DialogFlowExtension$ProcessingState.READY);
            }
        }
    }
}
