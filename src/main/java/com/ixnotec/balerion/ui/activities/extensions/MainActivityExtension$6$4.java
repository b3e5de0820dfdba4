/*
 * onReady schedules this task 5000 ms ahead for the implicit VB enrollment prompt. It repeats the
 * checks done by the onFinished variant: outside TABSEARCH, dialog flow READY, no utterance
 * started, and activity fully resumed.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;

class MainActivityExtension$6$4 implements Runnable {
    final MainActivityExtension$6 listener;

    MainActivityExtension$6$4(MainActivityExtension$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (MainActivityExtension.getApplicationState(this.listener.extension) != ApplicationState.TABSEARCH && this.listener.extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.READY && !this.listener.isInDialog() && MainActivityExtension.getActivityLifecycleState(this.listener.extension) == IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED) {
            MainActivityExtension.showImplicitVBEnrollmentDialog();
        }
        // The flag is always released at the end, so the next onFinished or onReady is free to
        // schedule another prompt.
        MainActivityExtension.setPendingDialog(this.listener.extension, false);
    }
}
