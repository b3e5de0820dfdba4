package com.ixnotec.balerion.events.phrasespotter;

/**
 * The engine's answer to the final processing: whether its model adapted to the enrolled voice.
 */
public class PSAdaptElvisResponse {
    private final boolean _success;

    public PSAdaptElvisResponse(boolean success) {
        _success = success;
    }

    public boolean isSuccess() {
        return _success;
    }
}
