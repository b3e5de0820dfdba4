package com.ixnotec.balerion.util.background;

/**
 * A unit of work for BackgroundJobRunnerManager, run once on its worker thread.
 */
public abstract class BackgroundJob implements Runnable {
    private final int _id;
    private final String _name;

    public BackgroundJob() {
        this(0, null);
    }

    public BackgroundJob(int id, String name) {
        _id = id;
        _name = name;
    }

    @Override
    public String toString() {
        return (_name != null ? _name : getClass().getName()) + "#" + _id;
    }
}
