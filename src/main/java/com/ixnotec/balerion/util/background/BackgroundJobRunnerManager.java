/*
 * Queues each submitted job on a single daemon worker thread per manager, so jobs run one at a
 * time in the order they were submitted. A job's RuntimeException is logged, and the next job
 * still runs.
 */
package com.ixnotec.balerion.util.background;

import com.ixnotec.balerion.util.DebugLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted jobs one after another on a worker thread, off the main thread.
 */
public class BackgroundJobRunnerManager {
    private final ExecutorService _executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundJobRunner");
        // A daemon thread does not keep the process's VM from exiting while it waits for jobs.
        thread.setDaemon(true);
        return thread;
    });

    public void submit(final BackgroundJob job) {
        DebugLog.debug(this, "submit " + job);
        _executor.execute(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                DebugLog.error(BackgroundJobRunnerManager.this, "job failed: " + job, e);
            }
        });
    }
}
