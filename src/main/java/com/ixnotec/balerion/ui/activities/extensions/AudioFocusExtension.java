package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.audiofocus.AudioFocusManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Holds the audio focus while the screen is in front; its listener is told once the focus
 * handling is set up.
 */
public class AudioFocusExtension extends ActivityExtension {
    Lazy<AudioFocusManager> _audioFocusManager;
    Lazy<BluetoothManager> _bluetoothManager;
    private final AudioFocusExtension$Listener _listener;

    public AudioFocusExtension(Activity parent, AudioFocusExtension$Listener listener) {
        super("AudioFocusExtension", parent);
        _listener = listener;
    }

    @Override
    protected void onCreate() {
        _audioFocusManager.get();
        _listener.onInit();
    }

    @Override
    protected void onResume() {
        _audioFocusManager.get().requestFocus();
    }

    @Override
    protected void onPause() {
        _audioFocusManager.get().abandonFocus();
    }
}
