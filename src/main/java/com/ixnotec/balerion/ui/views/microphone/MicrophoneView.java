package com.ixnotec.balerion.ui.views.microphone;

import android.view.View;

/**
 * A view of the microphone button and its states: recording, processing, speaking (TTS),
 * pulsing, music; the power glow and the music hint.
 */
public interface MicrophoneView {
    void addOnClickListener(View.OnClickListener listener);

    void addOnTouchListener(View.OnTouchListener listener);

    void removeOnClickListener(View.OnClickListener listener);

    void removeOnTouchListener(View.OnTouchListener listener);

    void hidePowerGlow();

    boolean isSceneLoaded();

    void onBackKey();

    void onTtsAudioEnergyLevel(float level);

    void setMicrophoneOff();

    void setPower(float power);

    void showMusicHint();

    void startMicrophoneProcessing();

    void startMicrophonePulsing();

    void startMicrophoneRecording();

    void startMicrophoneTTS();

    void startMusicRecording();

    void stopMicrophoneProcessing();

    void stopMicrophoneRecording();

    void stopMicrophoneTTS();
}
