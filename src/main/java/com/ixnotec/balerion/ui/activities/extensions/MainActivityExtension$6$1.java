/*
 * onFinished schedules this task 5000 ms ahead to show the implicit VB enrollment prompt. It shows
 * the prompt only if, at that moment, the app is not in TABSEARCH, the dialog flow is READY, no
 * utterance has started and the activity is fully resumed.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;

class MainActivityExtension$6$1 implements Runnable {
    final MainActivityExtension$6 listener;

    MainActivityExtension$6$1(MainActivityExtension$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (MainActivityExtension.getApplicationState(this.listener.extension) != ApplicationState.TABSEARCH && this.listener.extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.READY && !this.listener.isInDialog() && MainActivityExtension.getActivityLifecycleState(this.listener.extension) == IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED) {
            MainActivityExtension.showImplicitVBEnrollmentDialog();
        }
        // The pending flag is cleared whether or not the prompt appeared, so a later onFinished or
        // onReady can schedule a new check.
        MainActivityExtension.setPendingDialog(this.listener.extension, false);
    }
}
