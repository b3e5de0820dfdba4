package com.ixnotec.androidcore.components.dialogflow;

/**
 * Stand-in for the dialog (language-understanding) server. It understands nothing and knows no
 * answers: the user's turn is the command as it was sent, trimmed, and the system's turn repeats
 * it back. Each answer ends the dialog. A blank command gives no turn at all.
 */
public class DialogServer {
    public DialogResponse respond(String command) {
        String said = command == null ? "" : command.trim();
        if (said.isEmpty()) {
            return new DialogResponse(null, null, true);
        }
        return new DialogResponse(said, "You said: " + said, true);
    }
}
