package com.ixnotec.balerion.logic.analytics;

import com.ixnotec.balerion.events.analytics.IAnalyticsSetTimeEvent;
import com.ixnotec.balerion.util.EventBus;

import java.util.UUID;

/**
 * Collects the application's analytics. The conversation's logging session (CCL) starts with the
 * user's first activity and is closed by its inactivity timeout; each session has its own id.
 */
public class AnalyticsManager {
    private long _lastCclActivity;
    private String _currentCclRpid;
    private String _lastCclRpid;

    public AnalyticsManager() {
        // Closes the logging session on its timeout.
        EventBus.register(this);
    }

    /** The user did something in the conversation's logging session. */
    public void onCclActivity() {
        _lastCclActivity = System.currentTimeMillis();
        if (_currentCclRpid == null) {
            _currentCclRpid = UUID.randomUUID().toString();
        }
    }

    /** The id of the logging session going on; null when there is none. */
    public String getCurrentCclRpid() {
        return _currentCclRpid;
    }

    /** The id of the last logging session closed; null when there is none. */
    public String getLastCclRpid() {
        return _lastCclRpid;
    }

    public void onEvent(IAnalyticsSetTimeEvent event) {
        if (event.getType() == IAnalyticsSetTimeEvent.Type.CCL_TIMEOUT && _currentCclRpid != null) {
            _lastCclRpid = _currentCclRpid;
            _currentCclRpid = null;
        }
    }
}
