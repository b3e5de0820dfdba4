package com.ixnotec.balerion.ui.util;

/**
 * The things an activity waits for before it acts.
 */
public enum ActivityReadySynchronizer$Event {
    CREATED,
    RESUMED,
    FOCUSED,
    AUDIO_FOCUS_INIT,
    ResourcesAvailable,
    SettingsCreated,
    TtsInitComplete
}
