/*
 * Runnable that posts one POPUP analytics event to the EventBus, describing an automatically shown
 * location-sharing popup and tagged with the launch sequence id of the parent's activity.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$EventNameType;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupMethod;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupSubEvent;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event$PopupType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2EventBuilder;
import com.ixnotec.balerion.util.EventBus;

class LSPopupActivity$3$1 implements Runnable
{
    final LSPopupActivity$3 parent;
    
    LSPopupActivity$3$1(final LSPopupActivity$3 parent) {
        this.parent = parent;
    }
    
    public void run() {
        // The array reads as alternating key and value entries, with each enum giving its getKey()
        // and then its toString(). The last pair is popup_seq_id, whose number is turned into a
        // string by appending an empty string, so 42 becomes "42". _popupLaunchEvent is read when
        // run executes, so it must be set by then.
        EventBus.post(new AnalyticsV2EventBuilder().build(IAnalyticsV2Event$EventNameType.POPUP, new String[] { IAnalyticsV2Event$PopupType.LOCATION_SHARING.getKey(), IAnalyticsV2Event$PopupType.LOCATION_SHARING.toString(), IAnalyticsV2Event$PopupSubEvent.LOCATION_SHARE.getKey(), IAnalyticsV2Event$PopupSubEvent.LOCATION_SHARE.toString(), IAnalyticsV2Event$PopupMethod.AUTOMATIC.getKey(), IAnalyticsV2Event$PopupMethod.AUTOMATIC.toString(), "popup_seq_id", parent.activity._popupLaunchEvent.getSequenceId() + "" }));
    }
}
