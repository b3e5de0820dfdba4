package com.ixnotec.balerion.events.analyticsV2;

/**
 * What happened in the popup. The constant is the parameter's value, getKey its key.
 */
public enum IAnalyticsV2Event$PopupSubEvent {
    LOCATION_SHARE,
    SUBSCRIBE_REQUEST,
    DIAL;

    public String getKey() {
        return "popup_sub_event";
    }
}
