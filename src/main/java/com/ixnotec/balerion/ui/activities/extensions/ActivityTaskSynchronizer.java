/*
 * Holds ActivityTasks and posts them to a Handler once enabled. Tasks enter through run(task),
 * which appends the task and sweeps the list. setEnabled(true) sweeps again, and
 * SynchronizerRunnable re-sweeps when a delayed task falls due. Each caller of the sweep holds
 * this instance's lock.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.os.Handler;

import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

class ActivityTaskSynchronizer {
    List<ActivityTask> _tasks;
    boolean isEnabled;
    Handler handler;
    final MainActivityExtension mainExtension;

    ActivityTaskSynchronizer(MainActivityExtension mainActivityExtension, Handler handler) {
        this.mainExtension = mainActivityExtension;
        this._tasks = new ArrayList();
        this.handler = handler;
    }

    /**
     * Each task is handled by state. Enabled and due: posted and removed. Enabled but early: left
     * in place with a re-sweep scheduled for the remaining time. Disabled: kept if queueable,
     * otherwise removed unrun. Removal happens after the loop, so the list is not changed while it
     * is iterated.
     */
    final void run() {
        List<ActivityTask> runList = new ArrayList();
        long currentTime = System.currentTimeMillis();
        for (ActivityTask task : this._tasks) {
            if (this.isEnabled) {
                // Example: a task created at 1000 with delay 500, swept at 1200, gives 1200 - 1500
                // = -300, so a re-sweep is posted 300 ms later.
                long delay = currentTime - (task.time + task.getDelay());
                if (delay >= 0) {
                    this.handler.post(task);
                    runList.add(task);
                } else {
                    DebugLog.debug(this, "Delaying BN Task[" + task.count + "]: " + task.getClass().getSimpleName());
                    // Each early task posts its own re-sweep, so several early tasks produce
                    // several sweeps; a sweep that finds nothing due changes nothing.
                    this.handler.postDelayed(new SynchronizerRunnable(this), -delay);
                }
            } else if (task.canBeQueued()) {
                DebugLog.debug(this, "Queuing BN Task[" + task.count + "]: " + task.getClass().getSimpleName());
            } else {
                DebugLog.debug(this, "Dropping BN Task[" + task.count + "]: " + task.getClass().getSimpleName());
                runList.add(task);
            }
        }
        for (ActivityTask task : runList) {
            this._tasks.remove(task);
        }
    }

    /**
     * Removes queued tasks that are instances of type, subclasses included. A null type does
     * nothing.
     */
    void clearTaskType(Class<?> type) {
        if (type != null) {
            synchronized (this) {
                List<ActivityTask> clearList = new ArrayList();
                for (ActivityTask task : this._tasks) {
                    if (type.isInstance(task)) {
                        clearList.add(task);
                    }
                }
                for (ActivityTask task : clearList) {
                    DebugLog.debug(this, "Clearing BN Task[" + task.count + "]: " + task.getClass().getSimpleName());
                    this._tasks.remove(task);
                }
            }
        }
    }

    void run(ActivityTask task) {
        synchronized (this) {
            this._tasks.add(task);
            run();
        }
    }

    /**
     * Enabling sweeps at once. Disabling only changes how later sweeps treat tasks and leaves
     * queued tasks in place.
     */
    void setEnabled(boolean enabled) {
        DebugLog.debug(this, "ActivityTaskSynchronizer::setEnabled=" + enabled + " _tasks.size()=" + this._tasks.size());
        synchronized (this) {
            this.isEnabled = enabled;
            if (this.isEnabled) {
                run();
            }
        }
    }
}
