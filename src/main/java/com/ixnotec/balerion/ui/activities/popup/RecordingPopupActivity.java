package com.ixnotec.balerion.ui.activities.popup;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$IVoiceProcessingListener;
import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer;
import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.CompletionListener;

/**
 * Base of the popups the user answers by voice: a view with Send and Cancel buttons and a
 * microphone, built once the events the popup waits for (initActionSynchronizer) are complete.
 * The settings and the resources are there once the popup is created. A voice popup does not
 * start during a phone call.
 */
public abstract class RecordingPopupActivity extends PopupActivity implements View.OnClickListener {
    private final RecordingPopupMicrophoneBarHelper _microphoneBar =
            new RecordingPopupMicrophoneBarHelper(view -> onMicrophoneClick(), RecordingPopupMicrophoneBarHelper$ActivityType.SmsPopup);
    private ActivityReadySynchronizer _actionSynchronizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionComplete(ActivityReadySynchronizer$Event.SettingsCreated, true);
        setActionComplete(ActivityReadySynchronizer$Event.ResourcesAvailable, true);
    }

    void initActionSynchronizer(CompletionListener listener, ActivityReadySynchronizer$Event[] events) {
        _actionSynchronizer = new ActivityReadySynchronizer(listener, events);
    }

    void setActionComplete(ActivityReadySynchronizer$Event event, boolean complete) {
        _actionSynchronizer.setReady(event, complete);
    }

    /** Not during a call; with notify set, the user is told why. */
    boolean canStart(boolean notify) {
        int mode = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getMode();
        boolean canStart = mode != AudioManager.MODE_IN_CALL && mode != AudioManager.MODE_IN_COMMUNICATION;
        if (!canStart && notify) {
            Toast.makeText(this, StringResources.popup_not_during_call, Toast.LENGTH_SHORT).show();
        }
        return canStart;
    }

    /**
     * Shows the layout with its Send and Cancel buttons (popup_send, popup_cancel) labelled and
     * its microphone bar; with recordOnStart the microphone is started as if tapped, with
     * spotPhrases the popup listens for its phrases.
     */
    void configureRecordingPopupView(int layoutRes, int sendLabelRes, int cancelLabelRes, boolean recordOnStart, boolean spotPhrases) {
        setContentView(layoutRes);
        Button send = findViewById(IdResources.popup_send);
        send.setText(sendLabelRes);
        send.setOnClickListener(this);
        Button cancel = findViewById(IdResources.popup_cancel);
        cancel.setText(cancelLabelRes);
        cancel.setOnClickListener(this);
        _microphoneBar.switchMicBar(findViewById(IdResources.micbar));
        _microphoneBar.showMicrophoneBar();
        _microphoneBar.showMicrophoneElements();
        if (recordOnStart) {
            onMicrophoneClick();
        }
        if (spotPhrases) {
            startWakeUp();
        }
    }

    /** The voice processing the microphone hands its taps to; none while no reply is dictated. */
    public abstract DialogFlowExtension$IVoiceProcessingListener getVoiceProcessingListener();

    void onMicrophoneClick() {
        setUserInteractionDetected();
        DialogFlowExtension$IVoiceProcessingListener listener = getVoiceProcessingListener();
        if (listener != null) {
            listener.onRecorderClick();
        }
    }
}
