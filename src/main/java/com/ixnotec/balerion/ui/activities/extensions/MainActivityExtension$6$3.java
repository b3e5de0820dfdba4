/*
 * onFinished schedules this task 5000 ms ahead as its third choice, after enrollment and rating.
 * It shows the upgrade reminder only if the app is outside TABSEARCH, the dialog flow is READY and
 * the activity is fully resumed when it fires.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;

class MainActivityExtension$6$3 implements Runnable {
    final MainActivityExtension$6 listener;

    MainActivityExtension$6$3(MainActivityExtension$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Like the other delayed checks, the reminder is skipped once a new utterance started.
        if (MainActivityExtension.getApplicationState(this.listener.extension) != ApplicationState.TABSEARCH && this.listener.extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.READY && !this.listener.isInDialog() && MainActivityExtension.getActivityLifecycleState(this.listener.extension) == IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED) {
            MainActivityExtension.showUpgradeReminderDialog();
        }
        // Clearing the pending flag here closes the window that began when onFinished set it,
        // whatever the outcome of the check above.
        MainActivityExtension.setPendingDialog(this.listener.extension, false);
    }
}
