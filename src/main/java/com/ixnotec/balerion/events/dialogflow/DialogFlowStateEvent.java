package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog flow went into a state.
 */
public class DialogFlowStateEvent implements IDialogFlowStateEvent {
    private final State _state;

    public DialogFlowStateEvent(State state) {
        _state = state;
    }

    @Override
    public State getState() {
        return _state;
    }
}
