/*
 * Setters fill the launch type and URL and return the same object; build() returns it as the event
 * interface, with no copy.
 */
package com.ixnotec.balerion.events.nativeapp;

/**
 * Builds a launch request; the built event is the builder itself.
 */
public class NativeAppLaunchRequestBuilder implements INativeAppLaunchRequestEvent {
    private LaunchType _launchType;
    private String _url;

    public NativeAppLaunchRequestBuilder setLaunchType(LaunchType launchType) {
        _launchType = launchType;
        return this;
    }

    public NativeAppLaunchRequestBuilder setUrl(String url) {
        _url = url;
        return this;
    }

    /**
     * Setting a field after build() changes the event already returned.
     */
    public INativeAppLaunchRequestEvent build() {
        return this;
    }

    @Override
    public LaunchType getLaunchType() {
        return _launchType;
    }

    @Override
    public String getUrl() {
        return _url;
    }
}
