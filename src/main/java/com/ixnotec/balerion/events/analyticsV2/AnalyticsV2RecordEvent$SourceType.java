package com.ixnotec.balerion.events.analyticsV2;

/**
 * What started a recording.
 */
public enum AnalyticsV2RecordEvent$SourceType {
    AUTO,
    WAKE_UP_WORD
}
