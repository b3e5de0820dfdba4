package com.ixnotec.balerion.events.dialogflow;

/**
 * The state the dialog flow went into.
 */
public interface IDialogFlowStateEvent {
    enum State {
        /** No turn is going on: the dialog waits for the user. */
        IDLE
    }

    State getState();
}
