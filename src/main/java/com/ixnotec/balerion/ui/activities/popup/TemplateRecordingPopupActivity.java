/*
 * Abstract base for recording popups that builds its view only after the activity-ready
 * synchronizer completes. The view uses the incoming-SMS popup layout with send and cancel labels.
 * Pause and resume toggle the TtsInitComplete event, and the phrase spotting helper listens for
 * reply, send, cancel and repeat phrases.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.view.View;

import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.activities.PhraseSpotterHelper;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension$IVoiceProcessingListener;
import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.DebugLog;

public abstract class TemplateRecordingPopupActivity extends RecordingPopupActivity implements View.OnClickListener {

  //***** Members *****//

  DialogFlowExtension$IVoiceProcessingListener _iVoiceProcessingListener;

  //***** Construction / destruction *****//

  public TemplateRecordingPopupActivity() {
    // ActivityReadyCompletionListener calls setupView when the synchronizer completes, so the view
    // is never built in the constructor.
    initActionSynchronizer(new ActivityReadyCompletionListener(this),
        new ActivityReadySynchronizer$Event[]{ActivityReadySynchronizer$Event.ResourcesAvailable,
        ActivityReadySynchronizer$Event.SettingsCreated,
        ActivityReadySynchronizer$Event.TtsInitComplete}
    );
  }

  //***** Interfaces *****//

  protected PhraseSpotterHelper createPhraseSpottingHelper() {
    // Passes this activity both as the owner and as the Context, together with the settings object
    // taken from _settingsManager.
    return new CustomPhraseSpottingHelper(this, this, _settingsManager.get());
  }

  public DialogFlowExtension$IVoiceProcessingListener getVoiceProcessingListener() {
    return _iVoiceProcessingListener;
  }

  //***** Methods *****//

  @Override
  protected void onPause() {
    super.onPause();
    // When canStart(false) is false the event is left unchanged; otherwise pausing marks
    // TtsInitComplete incomplete and resuming marks it complete again.
    if (!canStart(false)) {
      return;
    }
    DebugLog.debug(this, "onPause");
    setActionComplete(ActivityReadySynchronizer$Event.TtsInitComplete, false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!canStart(false)) {
      return;
    }
    DebugLog.debug(this, "onResume");
    setActionComplete(ActivityReadySynchronizer$Event.TtsInitComplete, true);
  }

  /**
   * Sets up the view for the activity.
   */
  void setupView() {
    configureRecordingPopupView(LayoutResources.popup_incomingsmsmessage_view, StringResources.dialog_new_message_send, StringResources.dialog_new_message_cancel, false, true);
  }
}
