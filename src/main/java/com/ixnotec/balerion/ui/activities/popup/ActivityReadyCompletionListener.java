/*
 * Completion callback for TemplateRecordingPopupActivity's readiness synchronizer: it builds the
 * activity's view, then marks ResourcesAvailable incomplete again.
 */
package com.ixnotec.balerion.ui.activities.popup;

import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.CompletionListener;

/**
 * Handles the ActivityReadySynchronizer's completion listener for the template recording activity
 */
class ActivityReadyCompletionListener implements CompletionListener {

  final TemplateRecordingPopupActivity activity;

  ActivityReadyCompletionListener(TemplateRecordingPopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    this.activity.setupView();
    // The reset comes after setupView, so the view is configured before the event is cleared.
    this.activity.setActionComplete(ActivityReadySynchronizer$Event.ResourcesAvailable, false);
  }
}
