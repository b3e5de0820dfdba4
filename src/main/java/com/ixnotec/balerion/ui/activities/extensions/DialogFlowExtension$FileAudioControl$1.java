/*
 * Streams recorded audio to a file through the base recorder source, adding one automation log
 * event whenever the source closes.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.androidcore.base.debug.AutomationLog;
import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.audio.sources.StreamingFileRecorderSource;

class DialogFlowExtension$FileAudioControl$1 extends StreamingFileRecorderSource {
    final DialogFlowExtension$FileAudioControl fileAudioControl;

    DialogFlowExtension$FileAudioControl$1(DialogFlowExtension$FileAudioControl fileAudioControl, AudioType audioType, int bufferSize, String filename, boolean overwrite) {
        super(audioType, bufferSize, filename, overwrite);
        this.fileAudioControl = fileAudioControl;
    }

    @Override
    protected void handleSourceClosed(boolean cancelled) {
        // Logged before the base close handling, so the event is recorded for both cancelled and
        // completed closes.
        AutomationLog.event(20);
        super.handleSourceClosed(cancelled);
    }
}
