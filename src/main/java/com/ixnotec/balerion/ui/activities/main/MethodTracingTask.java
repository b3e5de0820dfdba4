/*
 * Starts a method trace named dma.trace with a 500,000,000-byte buffer, and posts a stop task to
 * the same thread 30 seconds later.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.os.Debug;
import android.os.Handler;

final class MethodTracingTask implements Runnable {


    public void run() {
        Debug.startMethodTracing("dma.trace", 500 * 1000000);
        Handler handler = new Handler();
        handler.postDelayed(new MethodTracingStopTask(this), 30 * 1000);
    }

}
