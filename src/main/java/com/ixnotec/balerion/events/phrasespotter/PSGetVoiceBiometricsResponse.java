package com.ixnotec.balerion.events.phrasespotter;

/**
 * The engine's answer to a voice-biometrics status request.
 */
public class PSGetVoiceBiometricsResponse {
    /** INIALIZED: voice biometrics runs and can enroll. */
    public enum Status {
        INIALIZED,
        NOT_INITIALIZED
    }

    private final Status _status;

    public PSGetVoiceBiometricsResponse(Status status) {
        _status = status;
    }

    public Status getStatus() {
        return _status;
    }
}
