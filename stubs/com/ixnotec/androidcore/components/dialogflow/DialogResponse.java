package com.ixnotec.androidcore.components.dialogflow;

/**
 * Stand-in for the maker's dialog-flow client: the dialog server's answer to one command, the
 * user's turn as the server understood it and the system's turn. Either may be null.
 */
public final class DialogResponse {
    public final String userTurn;
    public final String systemTurn;
    /** The answer ends the dialog: the server asks nothing back. */
    public final boolean terminal;

    public DialogResponse(String userTurn, String systemTurn, boolean terminal) {
        this.userTurn = userTurn;
        this.systemTurn = systemTurn;
        this.terminal = terminal;
    }
}
