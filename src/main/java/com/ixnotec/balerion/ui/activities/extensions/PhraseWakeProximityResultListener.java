/*
 * Receives the proximity result of the check started in onPhraseDetected. Only NORMAL mode acts.
 * It clears the record-on-resume and start-new-conversation exit flags, marks the lock screen to
 * be bypassed, acquires the screen lock and posts a PROXIMITY wake lock request.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.wakelock.IWakeLockRequestEvent;
import com.ixnotec.balerion.events.wakelock.WakeLockRequestBuilder;
import com.ixnotec.balerion.logic.proximityDetector.IProximityDetectorManager;
import com.ixnotec.balerion.logic.proximityDetector.ProximityResultListener;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.util.EventBus;

class PhraseWakeProximityResultListener implements ProximityResultListener {
    final ActivityIsPhraseWakeableImpl wakeable;

    PhraseWakeProximityResultListener(ActivityIsPhraseWakeableImpl activityIsPhraseWakeableImpl) {
        this.wakeable = activityIsPhraseWakeableImpl;
    }

    @Override
    public void onResult(IProximityDetectorManager.Mode mode) {
        // Non-NORMAL results leave the exit flags, lock screen and wake locks unchanged.
        if (mode == IProximityDetectorManager.Mode.NORMAL) {
            MainActivityExtension.getExitFlags(this.wakeable.mainExtension).unset(ExitFlags$Flags.FLAG_RECORD_ON_RESUME);
            MainActivityExtension.getExitFlags(this.wakeable.mainExtension).unset(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
            this.wakeable.mainExtension.getUnlockScreenExtension().setLockScreenToBeBypassed(true);
            this.wakeable.mainExtension.getUnlockScreenExtension().acquireScreenLock();
            EventBus.post(new WakeLockRequestBuilder().setType(IWakeLockRequestEvent.WakelockType.PROXIMITY).build());
        }
    }
}
