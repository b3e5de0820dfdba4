/*
 * Turns a media button press into a click on the main activity's record button, going through the
 * main activity extension's mic helper.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.other.IMediaButtonStateChangedEvent$State;
import com.ixnotec.balerion.events.other.MediaButtonStateEvent;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.util.EventSubscriber;

class MediaButtonExtension$EventHandler extends EventSubscriber
{
  final MediaButtonExtension extension;

  MediaButtonExtension$EventHandler(MediaButtonExtension extension)
  {
    super();
    this.extension = extension;
  }
  
  public void onEvent(MediaButtonStateEvent event)
  {
    // Acts only on the PRESSED state, and only when the extension's parent is a MainActivity.
    // Other states and other parents are ignored.
    if ((event.getState() == IMediaButtonStateChangedEvent$State.PRESSED) && ((this.extension.parent() instanceof MainActivity)))
    {
      MainActivity activity = (MainActivity)this.extension.parent();
      // If the extension or its mic helper is missing, the click is skipped without any error.
      if ((activity != null) && (activity.getMainActivityExtension() != null) && (activity.getMainActivityExtension().getMicHelper() != null)) {
        activity.getMainActivityExtension().getMicHelper().clickRecordButton();
      }
    }
  }
}
