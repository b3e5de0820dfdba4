package com.ixnotec.balerion.events.analyticsV2;

/**
 * Reports the user's answer to the accuracy check and the question asked; the built event is the
 * builder itself.
 */
public class AccuracyCheckEventBuilder {
    private String _message;
    private AnalyticsV2AccuracyCheckEvent$UserResponseType _userResponse;

    public AccuracyCheckEventBuilder setMessage(String message) {
        _message = message;
        return this;
    }

    public AccuracyCheckEventBuilder setUserResponse(AnalyticsV2AccuracyCheckEvent$UserResponseType userResponse) {
        _userResponse = userResponse;
        return this;
    }

    public AccuracyCheckEventBuilder build() {
        return this;
    }

    public String getMessage() {
        return _message;
    }

    public AnalyticsV2AccuracyCheckEvent$UserResponseType getUserResponse() {
        return _userResponse;
    }
}
