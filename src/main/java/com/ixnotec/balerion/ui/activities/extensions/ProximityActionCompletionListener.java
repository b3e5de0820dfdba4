/*
 * Counterpart of NormalActionCompletionListener for the proximity-action synchronizer. On
 * completion it enables the activity task synchronizer and resets only the RESUMED and FOCUSED
 * ready flags to false, leaving CREATED untouched.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.CompletionListener;
import com.ixnotec.balerion.util.DebugLog;

class ProximityActionCompletionListener implements CompletionListener {
    final MainActivityExtension mainExtension;

    ProximityActionCompletionListener(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
    }

    public void onComplete() {
        DebugLog.debug(this, "_proximityActionSynchronizer.onComplete");
        this.mainExtension._activityTaskSynchronizer.setEnabled(true);
        MainActivityExtension.getProximityActionSynchronizer(this.mainExtension).setReady(ActivityReadySynchronizer$Event.RESUMED, false);
        MainActivityExtension.getProximityActionSynchronizer(this.mainExtension).setReady(ActivityReadySynchronizer$Event.FOCUSED, false);
    }
}
