/*
 * Runnable that posts one POPUP analytics event to the EventBus for an automatically shown
 * location-sharing subscribe-request popup. The event carries the sequence id of the parent
 * activity's launch event.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$EventNameType;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupMethod;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupSubEvent;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2EventBuilder;
import com.ixnotec.balerion.util.EventBus;

class LSRequestSubscribePopupActivity$8$1 implements Runnable
{
    final LSRequestSubscribePopupActivity$8 parent;
    
    LSRequestSubscribePopupActivity$8$1(final LSRequestSubscribePopupActivity$8 parent) {
        this.parent = parent;
    }
    
    public void run() {
        // Entries alternate key and value: getKey() then toString() for the type, sub-event and
        // method enums, then popup_seq_id with the sequence id made a string by concatenation, so
        // 7 becomes "7". _popupLaunchEvent must be non-null when this runs.
        EventBus.post(new AnalyticsV2EventBuilder().build(IAnalyticsV2Event$EventNameType.POPUP, new String[] { IAnalyticsV2Event$PopupType.LOCATION_SHARING.getKey(), IAnalyticsV2Event$PopupType.LOCATION_SHARING.toString(), IAnalyticsV2Event$PopupSubEvent.SUBSCRIBE_REQUEST.getKey(), IAnalyticsV2Event$PopupSubEvent.SUBSCRIBE_REQUEST.toString(), IAnalyticsV2Event$PopupMethod.AUTOMATIC.getKey(), IAnalyticsV2Event$PopupMethod.AUTOMATIC.toString(), "popup_seq_id", parent.activity._popupLaunchEvent.getSequenceId() + "" }));
    }
}
