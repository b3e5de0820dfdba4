/*
 * Posts an analytics event named record_from_file, with the parameter audio_file set to the
 * control's file name.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.analytics.AnalyticsEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class DialogFlowExtension$FileAudioControl$2 implements Runnable {
    final DialogFlowExtension$FileAudioControl fileAudioControl;

    DialogFlowExtension$FileAudioControl$2(DialogFlowExtension$FileAudioControl fileAudioControl) {
        this.fileAudioControl = fileAudioControl;
    }

    @Override
    public void run() {
        // _filename is read when run executes, not when the task is created, so a name changed in
        // between is the one reported.
        EventBus.post(new AnalyticsEventBuilder().setLoggingType(IAnalyticsEvent$LoggingType.DEFAULT).setName("record_from_file").addParameters(new String[]{"audio_file", fileAudioControl._filename}).build());
    }
}
