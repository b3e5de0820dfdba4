package com.ixnotec.balerion.events.phrasespotter;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.IVoiceBiometricsEnrollListener$RecordState;
import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;

/**
 * What the engine reports while it records an enrollment utterance: the recorder started or
 * stopped (STATE_CHANGE), the input level (RMS), the utterance was enrolled (ENROLLED) or could
 * not be used (ENROLLMENT_ERROR).
 */
public class PSVBEnrollmentResponse {
    public enum EventType {
        ENROLLMENT_ERROR,
        RMS,
        ENROLLED,
        STATE_CHANGE
    }

    private final EventType _eventType;
    private final VoiceBiometricsError _error;
    private final int _rms;
    private final IVoiceBiometricsEnrollListener$RecordState _recordState;

    public PSVBEnrollmentResponse(EventType eventType, VoiceBiometricsError error, int rms, IVoiceBiometricsEnrollListener$RecordState recordState) {
        _eventType = eventType;
        _error = error;
        _rms = rms;
        _recordState = recordState;
    }

    public EventType getEventType() {
        return _eventType;
    }

    public VoiceBiometricsError getError() {
        return _error;
    }

    public int getRms() {
        return _rms;
    }

    public IVoiceBiometricsEnrollListener$RecordState getRecordState() {
        return _recordState;
    }
}
