/*
 * onFinished schedules this task 5000 ms ahead to offer the app rating prompt. The prompt appears
 * only if the same four conditions still hold when it fires: not in TABSEARCH, dialog flow READY,
 * no utterance started, and activity fully resumed.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;

class MainActivityExtension$6$2 implements Runnable {
    final MainActivityExtension$6 listener;

    MainActivityExtension$6$2(MainActivityExtension$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (MainActivityExtension.getApplicationState(this.listener.extension) != ApplicationState.TABSEARCH && this.listener.extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.READY && !this.listener.isInDialog() && MainActivityExtension.getActivityLifecycleState(this.listener.extension) == IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED) {
            MainActivityExtension.showAppRatingDialog();
        }
        // The flag is reset even when the prompt is skipped; otherwise no further prompt could
        // ever be scheduled.
        MainActivityExtension.setPendingDialog(this.listener.extension, false);
    }
}
