/*
 * Tracks the voice dialog lifecycle for the main activity extension and uses it to schedule
 * follow-up prompts. onUtterance marks a dialog as active and onFinished ends it. onFinished then
 * runs pending activity intents and clears the start-new-conversation exit flag. If no prompt is
 * pending and the dialog flow is idle, it schedules at most one of three prompts to run 5000 ms
 * later. onReady does a similar check based on the dialog-over service. The extension's
 * pending-dialog flag is set before each post and cleared by the runnable, so only one prompt is
 * scheduled at a time.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.analytics.AnalyticsSetTimeEvent;
import com.ixnotec.balerion.events.analytics.IAnalyticsSetTimeEvent;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.IDialogOverListener;
import com.ixnotec.balerion.ui.popup.ActivityIntentScheduler;
import com.ixnotec.balerion.ui.services.DialogOverEventService;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.unpublished.util.ServiceRegistry;

class MainActivityExtension$6 implements IDialogOverListener {
    /**
     * Set by onUtterance and cleared by onFinished. The delayed runnables read it through
     * isInDialog() to drop a prompt if speech began during the 5000 ms wait.
     */
    boolean isInDialog;
    final MainActivityExtension extension;

    MainActivityExtension$6(MainActivityExtension extension) {
        this.extension = extension;
        this.isInDialog = false;
    }

    @Override
    public boolean isInDialog() {
        return this.isInDialog;
    }

    @Override
    public void onFinished() {
        DebugLog.log(this, "IDialogOverListener:onFinished");
        this.isInDialog = false;
        ActivityIntentScheduler.runPending();
        MainActivityExtension.getExitFlags(this.extension).unset(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
        // Only the first matching branch is taken: enrollment, then rating (only while rating is
        // not done yet), then the upgrade reminder. If none match, nothing is scheduled and the
        // pending flag stays false.
        if (!MainActivityExtension.isPendingDialog(this.extension) && !this.extension.getDialogFlowExtension().isWorking()) {
            DebugLog.log(this, "_iDialogOverListener:onFinished: Dialog check");
            if (this.extension._settingsManager.get().shouldShowImplicitVBEnrollment()) {
                // The flag is set before posting so that another onFinished or onReady inside the
                // 5000 ms window cannot queue a second prompt.
                MainActivityExtension.setPendingDialog(this.extension, true);
                this.extension._handler.postDelayed(new MainActivityExtension$6$1(this), 5000);
            } else if (!this.extension._settingsManager.get().isAppRatingDone() && this.extension._settingsManager.get().shouldShowAppRating()) {
                MainActivityExtension.setPendingDialog(this.extension, true);
                this.extension._handler.postDelayed(new MainActivityExtension$6$2(this), 5000);
            } else if (this.extension._settingsManager.get().shouldShowUpgradeReminder()) {
                MainActivityExtension.setPendingDialog(this.extension, true);
                this.extension._handler.postDelayed(new MainActivityExtension$6$3(this), 5000);
            }
        }
        // These steps run whether or not a prompt was scheduled above, and they depend only on
        // this setting.
        if (this.extension._settingsManager.get().shouldUploadActivityLogs()) {
            this.extension._activityLogging.get().forceUpload();
            EventBus.post(new AnalyticsSetTimeEvent().setType(IAnalyticsSetTimeEvent.Type.DIALOG_FINISHED).build());
            this.extension._nonUiHelper.startCclInactivityTimeout();
        }
        MainActivityExtension.hideAccuracyCheckNotification(true);
    }

    @Override
    public void onReady() {
        ActivityIntentScheduler.runPending();
        // The service is looked up by name on each call. If it is absent, no prompt check is made,
        // although the pending intents have already run.
        DialogOverEventService dialogOverService = (DialogOverEventService) ServiceRegistry.getService("IOnDialogOverEventService");
        if (dialogOverService != null) {
            boolean inDialog = dialogOverService.isInDialog();
            DebugLog.log(this, "IDialogOverListener:onFinished:onReady(), inDialog = " + inDialog);
            // Unlike onFinished, this reads the in-dialog state from the service rather than this
            // listener's own flag. It does not check whether the dialog flow is working, and it
            // never schedules the upgrade reminder.
            if (!inDialog && !MainActivityExtension.isPendingDialog(this.extension)) {
                DebugLog.log(this, "_iDialogOverListener: onReady: Dialog check");
                if (this.extension._settingsManager.get().shouldShowImplicitVBEnrollment()) {
                    MainActivityExtension.setPendingDialog(this.extension, true);
                    this.extension._handler.postDelayed(new MainActivityExtension$6$4(this), 5000);
                } else if (!this.extension._settingsManager.get().isAppRatingDone() && this.extension._settingsManager.get().shouldShowAppRating()) {
                    MainActivityExtension.setPendingDialog(this.extension, true);
                    this.extension._handler.postDelayed(new MainActivityExtension$6$5(this), 5000);
                }
            }
        }
    }

    @Override
    public void onUtterance() {
        // Any prompt already posted will see this flag when its runnable fires and skip showing
        // itself.
        this.isInDialog = true;
    }
}
