package com.ixnotec.balerion.ui.activities.extensions;

/**
 * Told when the app's audio focus handling is set up.
 */
public interface AudioFocusExtension$Listener {
    void onInit();
}
