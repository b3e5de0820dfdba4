package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.cronjob.CronJobManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.ui.ActivityReferenceCountManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Gives the screen the app-wide managers of location, timed jobs and activities in use.
 */
public class ManagersExtension extends ActivityExtension {
    Lazy<LocationManager> _locationManager;
    Lazy<CronJobManager> _cronJobManager;
    Lazy<ActivityReferenceCountManager> _activityReferenceCountManager;

    public ManagersExtension(Activity parent) {
        super("ManagersExtension", parent);
    }
}
