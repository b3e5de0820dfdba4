package com.ixnotec.balerion.events.other;

/**
 * Asks for the help screen; it says whether the user asked by voice.
 */
public class ShowHelpEvent {
    private final boolean _byVoice;

    public ShowHelpEvent(boolean byVoice) {
        _byVoice = byVoice;
    }

    public boolean isByVoice() {
        return _byVoice;
    }
}
