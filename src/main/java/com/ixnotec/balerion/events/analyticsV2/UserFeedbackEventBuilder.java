/*
 * Takes the request type and the accepted answer through chained setters, each returning this.
 * Either field left unset reads back as null from its getter.
 */
package com.ixnotec.balerion.events.analyticsV2;

/**
 * Reports the user's answer to a request for feedback; the built event is the builder itself.
 */
public class UserFeedbackEventBuilder {
    private AnalyticsV2UserFeedbackEvent$RequestType _requestType;
    private AnalyticsV2UserFeedbackEvent$AcceptedType _acceptedType;

    public UserFeedbackEventBuilder setRequestType(AnalyticsV2UserFeedbackEvent$RequestType requestType) {
        _requestType = requestType;
        return this;
    }

    public UserFeedbackEventBuilder setAcceptedType(AnalyticsV2UserFeedbackEvent$AcceptedType acceptedType) {
        _acceptedType = acceptedType;
        return this;
    }

    /**
     * Returns this without copying, so a setter called after build changes the event already
     * handed out.
     */
    public UserFeedbackEventBuilder build() {
        return this;
    }

    public AnalyticsV2UserFeedbackEvent$RequestType getRequestType() {
        return _requestType;
    }

    public AnalyticsV2UserFeedbackEvent$AcceptedType getAcceptedType() {
        return _acceptedType;
    }
}
