/*
 * Delayed re-sweep posted by ActivityTaskSynchronizer for tasks not yet due. It takes the
 * synchronizer's lock before sweeping, as every other sweep caller does.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class SynchronizerRunnable implements Runnable {
    final ActivityTaskSynchronizer synchronizer;

    SynchronizerRunnable(ActivityTaskSynchronizer activityTaskSynchronizer) {
        this.synchronizer = activityTaskSynchronizer;
    }

    @Override
    public void run() {
        synchronized (this.synchronizer) {
            this.synchronizer.run();
        }
    }
}
