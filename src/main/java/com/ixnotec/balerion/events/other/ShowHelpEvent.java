package com.ixnotec.balerion.events.other;

/**
 * Asks for the help screen; its flag says whether the user asked by voice. It is its own builder.
 */
public class ShowHelpEvent {
    private boolean _byVoice;

    public ShowHelpEvent() {
    }

    public ShowHelpEvent(boolean byVoice) {
        _byVoice = byVoice;
    }

    public ShowHelpEvent setByVoice(boolean byVoice) {
        _byVoice = byVoice;
        return this;
    }

    public ShowHelpEvent build() {
        return this;
    }

    public boolean isByVoice() {
        return _byVoice;
    }
}
