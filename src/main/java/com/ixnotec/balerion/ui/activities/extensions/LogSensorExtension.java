/*
 * Activity extension registered under the ID LogSensorExtension that posts a freshly built
 * SensorLogEvent on the event bus each time the activity resumes; pausing does nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.events.sensorlog.resource.SensorLogEvent;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.util.EventBus;

public class LogSensorExtension extends ActivityExtension {
    public static final String ID = "LogSensorExtension";
    private String _currentCclRootParentId = null;

    public LogSensorExtension(Activity activity) {
        super(ID, activity);
    }

    protected void onResume() {
        EventBus.post(new SensorLogEvent().build());
    }

    protected void onPause() {
    }
}
