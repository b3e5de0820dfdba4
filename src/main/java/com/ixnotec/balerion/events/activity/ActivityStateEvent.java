package com.ixnotec.balerion.events.activity;

import android.content.res.Configuration;

import com.ixnotec.balerion.events.QueuableEvent;

/**
 * Posted when the activity's state or configuration changes; carries the new configuration.
 */
public class ActivityStateEvent implements QueuableEvent {
    private final Configuration _configuration;

    public ActivityStateEvent(Configuration configuration) {
        _configuration = configuration;
    }

    public Configuration getConfiguration() {
        return _configuration;
    }
}
