package com.ixnotec.balerion.ui.services;

import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension$IMicrophoneVisibilityListener;

/**
 * Gives the means to hide and show the microphone bar.
 */
public interface MicrophoneVisibilityProvider {
    MainActivityExtension$IMicrophoneVisibilityListener getListener();
}
