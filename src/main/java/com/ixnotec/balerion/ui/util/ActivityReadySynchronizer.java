package com.ixnotec.balerion.ui.util;

import com.ixnotec.balerion.util.CompletionListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Waits for a set of events; its listener is told each time the last of them becomes ready.
 * Events it does not wait for are ignored.
 */
public class ActivityReadySynchronizer {
    private final CompletionListener _listener;
    private final Set<ActivityReadySynchronizer$Event> _awaited;
    private final Set<ActivityReadySynchronizer$Event> _ready = EnumSet.noneOf(ActivityReadySynchronizer$Event.class);

    public ActivityReadySynchronizer(CompletionListener listener, ActivityReadySynchronizer$Event... events) {
        _listener = listener;
        _awaited = EnumSet.copyOf(Arrays.asList(events));
    }

    public void setReady(ActivityReadySynchronizer$Event event, boolean ready) {
        if (!_awaited.contains(event)) {
            return;
        }
        boolean complete;
        synchronized (this) {
            boolean wasComplete = _ready.containsAll(_awaited);
            if (ready) {
                _ready.add(event);
            } else {
                _ready.remove(event);
            }
            complete = !wasComplete && _ready.containsAll(_awaited);
        }
        if (complete) {
            _listener.onComplete();
        }
    }
}
