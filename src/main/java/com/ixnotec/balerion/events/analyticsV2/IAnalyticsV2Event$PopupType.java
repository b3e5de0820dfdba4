package com.ixnotec.balerion.events.analyticsV2;

/**
 * What popup was shown. The constant is the parameter's value, getKey its key.
 */
public enum IAnalyticsV2Event$PopupType {
    LOCATION_SHARING,
    AUTO_DIAL;

    public String getKey() {
        return "popup_type";
    }
}
