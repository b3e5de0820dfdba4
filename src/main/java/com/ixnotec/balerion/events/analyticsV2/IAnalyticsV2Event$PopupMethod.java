package com.ixnotec.balerion.events.analyticsV2;

/**
 * How the popup came up or was acted on. The constant is the parameter's value, getKey its key.
 */
public enum IAnalyticsV2Event$PopupMethod {
    AUTOMATIC,
    BUTTON;

    public String getKey() {
        return "popup_method";
    }
}
