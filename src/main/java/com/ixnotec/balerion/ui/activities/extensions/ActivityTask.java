/*
 * Base for deferred activity work that ActivityTaskSynchronizer holds and posts. Each task records
 * its creation time and a count taken from a shared counter. Subclasses can override getDelay to
 * wait, or canBeQueued to be dropped while the synchronizer is disabled. run logs and then calls
 * _run.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.util.DebugLog;

abstract class ActivityTask implements Runnable {
    final int count;
    final MainActivityExtension mainExtension;
    final long time;

    abstract void _run();

    /**
     * Default true: while the synchronizer is disabled, the task stays in its list instead of
     * being dropped.
     */
    boolean canBeQueued() {
        return true;
    }

    /**
     * Milliseconds after creation before the task may run; 0 lets it run on the first enabled
     * sweep.
     */
    long getDelay() {
        return 0;
    }

    ActivityTask(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
        this.time = System.currentTimeMillis();
        // The shared counter is incremented and its new value stored as this task's count, which
        // appears in the synchronizer's log lines.
        synchronized (MainActivityExtension._activityTaskCount) {
            MainActivityExtension._activityTaskCount = Integer.valueOf(MainActivityExtension._activityTaskCount.intValue() + 1);
            this.count = MainActivityExtension._activityTaskCount.intValue();
        }
    }

    @Override
    public final void run() {
        DebugLog.debug(this, "Running BN Task[" + this.count + "]: " + getClass().getSimpleName() + " delay=" + getDelay());
        _run();
    }
}
