/*
 * Runs the resume-time auto-record step for a main activity extension: it posts a
 * start-recording-on-resume sequencer event, logs, clears the extension's
 * start-recording-on-resume flag, and then queues a job on the background job runner that starts
 * auto recording with the AUTO source.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2RecordEvent$SourceType;
import com.ixnotec.balerion.logic.sequencer.SequencerEvent;
import com.ixnotec.balerion.logic.sequencer.types.EventTypes;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.background.BackgroundJob;

class MainActivityExtension$StartRecordingOnResumeTask extends ActivityTask
{
  final MainActivityExtension extension;

  MainActivityExtension$StartRecordingOnResumeTask(MainActivityExtension extension)
  {
    super(extension);
    this.extension = extension;
  }

  @Override
  public void _run()
  {
    EventBus.post(new SequencerEvent(EventTypes.START_RECORDING_ON_RESUME));
    DebugLog.debug(this.extension, "startRecording");
    // The flag is cleared before the job is queued, so it already reads false while the job waits
    // to run.
    MainActivityExtension.setStartRecordingOnResume(this.extension, false);
    // The recording itself is started on the background job runner
    this.extension._backgroundJobRunnerManager.get().submit(new BackgroundJob(0, "StartAutoRecordJob")
    {
      public void run()
      {
        extension.getDialogFlowExtension().startAutoRecording(AnalyticsV2RecordEvent$SourceType.AUTO);
        // Posted only after startAutoRecording has returned, and from the job runner rather than
        // from the caller of _run.
        EventBus.post(new SequencerEvent(EventTypes.AUTO_RECORDING_STARTED));
      }
    });
  }
}
