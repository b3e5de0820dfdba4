package com.ixnotec.balerion.util.tasks;

import com.ixnotec.balerion.util.DebugLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a worker thread, off the main thread; a task posts what it has
 * to show back to its views.
 */
public class TaskRunner {
    private static final TaskRunner SHARED = new TaskRunner();

    private final ExecutorService _executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    /** The runner the cards share. */
    public static TaskRunner shared() {
        return SHARED;
    }

    public void execute(Runnable task) {
        _executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                DebugLog.error(TaskRunner.this, "task failed: " + task, e);
            }
        });
    }
}
