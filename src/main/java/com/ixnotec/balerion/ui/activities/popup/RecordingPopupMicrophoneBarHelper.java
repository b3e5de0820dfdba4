package com.ixnotec.balerion.ui.activities.popup;

import android.view.View;

import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;

/**
 * The microphone bar of a voice popup, and the kind of screen it is on.
 */
public class RecordingPopupMicrophoneBarHelper extends MicrophoneBarHelper {
    private final RecordingPopupMicrophoneBarHelper$ActivityType _activityType;

    public RecordingPopupMicrophoneBarHelper(View.OnClickListener clickListener, RecordingPopupMicrophoneBarHelper$ActivityType activityType) {
        super(clickListener, (view, event) -> false);
        _activityType = activityType;
    }

    public RecordingPopupMicrophoneBarHelper$ActivityType getActivityType() {
        return _activityType;
    }
}
