package com.ixnotec.balerion.ui.activities.extensions;

/**
 * Told when the main screen has been inactive for its timeout.
 */
public interface ActivityTimeoutExtension$Listener {
    void doAction();
}
