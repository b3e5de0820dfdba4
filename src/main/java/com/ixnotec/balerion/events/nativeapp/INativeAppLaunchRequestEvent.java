package com.ixnotec.balerion.events.nativeapp;

/**
 * Asks for an app outside this one to be opened, e.g. on a URL.
 */
public interface INativeAppLaunchRequestEvent {
    enum LaunchType {
        URL
    }

    LaunchType getLaunchType();

    String getUrl();
}
