package com.ixnotec.balerion.util.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Work that must run on the UI thread: post() queues it there.
 */
public abstract class UiRunnable implements Runnable {
    public void post() {
        new Handler(Looper.getMainLooper()).post(this);
    }
}
