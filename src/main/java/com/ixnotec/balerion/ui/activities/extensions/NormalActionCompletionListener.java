/*
 * Handles completion of the normal-action synchronizer. It enables the activity task synchronizer,
 * which sweeps held tasks, then resets the CREATED, RESUMED and FOCUSED ready flags of the
 * normal-action synchronizer to false.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.CompletionListener;
import com.ixnotec.balerion.util.DebugLog;

class NormalActionCompletionListener implements CompletionListener {
    final MainActivityExtension mainExtension;

    NormalActionCompletionListener(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
    }

    public void onComplete() {
        DebugLog.debug(this, "_normalActionSynchronizer.onComplete");
        // Enabling comes first, so queued tasks are swept before the ready flags are cleared.
        this.mainExtension._activityTaskSynchronizer.setEnabled(true);
        MainActivityExtension.getNormalActionSynchronizer(this.mainExtension).setReady(ActivityReadySynchronizer$Event.CREATED, false);
        MainActivityExtension.getNormalActionSynchronizer(this.mainExtension).setReady(ActivityReadySynchronizer$Event.RESUMED, false);
        MainActivityExtension.getNormalActionSynchronizer(this.mainExtension).setReady(ActivityReadySynchronizer$Event.FOCUSED, false);
    }
}
