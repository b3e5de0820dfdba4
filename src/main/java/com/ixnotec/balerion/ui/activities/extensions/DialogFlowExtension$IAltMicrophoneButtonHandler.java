/*
 * Callback for clicks on an alternative microphone button, given the clicked view.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.view.View;

public interface DialogFlowExtension$IAltMicrophoneButtonHandler {
    void onClick(View view);
}
