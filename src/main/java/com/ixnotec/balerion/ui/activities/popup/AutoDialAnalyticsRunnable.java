/*
 * Posts one popup analytics event to the EventBus recording that the auto-dial popup's dial button
 * was used. The event is tagged with the owner activity's popup launch sequence id.
 */
package com.ixnotec.balerion.ui.activities.popup;

import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2EventBuilder;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$EventNameType;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupMethod;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupSubEvent;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupType;
import com.ixnotec.balerion.util.EventBus;

/**
 * Sends the analytics event for the popup AutoDial action.
 */
class AutoDialAnalyticsRunnable implements Runnable {

  final AutoDialAnalyticsHandler owner;

  AutoDialAnalyticsRunnable(AutoDialAnalyticsHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The array alternates keys and values: each enum contributes getKey() followed by toString().
    // The sequence id is turned into text by string concatenation and stored under the key
    // popup_seq_id.
    EventBus.post(new AnalyticsV2EventBuilder()
        .build(IAnalyticsV2Event$EventNameType.POPUP,
            new String[]{IAnalyticsV2Event$PopupType.AUTO_DIAL.getKey(), IAnalyticsV2Event$PopupType.AUTO_DIAL.toString(),
            IAnalyticsV2Event$PopupSubEvent.DIAL.getKey(), IAnalyticsV2Event$PopupSubEvent.DIAL.toString(),
            IAnalyticsV2Event$PopupMethod.BUTTON.getKey(), IAnalyticsV2Event$PopupMethod.BUTTON.toString(),
            "popup_seq_id", "" + owner.activity._popupLaunchEvent.getSequenceId()}));
  }
}
