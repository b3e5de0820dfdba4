package com.ixnotec.balerion.events.analyticsV2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A popup was launched. Each launch has the next sequence id; the popup's later events carry it
 * (popup_seq_id), which ties them to this launch.
 */
public class AnalyticsV2PopupLaunchEvent {
    private static final AtomicInteger _lastSequenceId = new AtomicInteger();
    private final int _sequenceId = _lastSequenceId.incrementAndGet();

    public int getSequenceId() {
        return _sequenceId;
    }
}
