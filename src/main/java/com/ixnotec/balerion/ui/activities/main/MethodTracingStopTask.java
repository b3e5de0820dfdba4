/*
 * Runnable that ends the Android method trace; MethodTracingTask posts it 30 seconds after
 * starting the trace.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.os.Debug;

class MethodTracingStopTask implements Runnable {

    final MethodTracingTask task;


    MethodTracingStopTask(MethodTracingTask task) {
        this.task = task;
    }


    public void run() {
        Debug.stopMethodTracing();
    }

}
