package com.ixnotec.balerion.logic.sequencer;

import com.ixnotec.balerion.logic.sequencer.types.EventTypes;

/**
 * Reports that a step of the start-up sequence has happened.
 */
public class SequencerEvent {
    private final EventTypes _type;

    public SequencerEvent(EventTypes type) {
        _type = type;
    }

    public EventTypes getType() {
        return _type;
    }
}
