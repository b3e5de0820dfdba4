/*
 * Subscribes to two bus events: it keeps the latest driver-mode state, and when the main content
 * is ready it enables the extension's main-content layout task synchronizer.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.other.DriverModeEvent;
import com.ixnotec.balerion.events.other.MainContentReadyEvent;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$StickyEventHandler extends EventSubscriber
{
  final MainActivityExtension extension;

  MainActivityExtension$StickyEventHandler(MainActivityExtension extension)
  {
    super();
    this.extension = extension;
  }

  /**
   * False until the first DriverModeEvent arrives, then always the value from the most recent one.
   */
  boolean driverModeStatus = false;

  public void onEvent(DriverModeEvent event)
  {
    this.driverModeStatus = event.isDriverModeOn();
  }

  public void onEvent(MainContentReadyEvent event)
  {
    this.extension._mainContentLayoutTaskSynchronizer.setEnabled(true);
    // Runs only after the synchronizer has been enabled.
    EventBus.removeSticky(event);
  }
}
