package com.ixnotec.androidcore.components.dialogflow;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's dialog-flow client, which sends a command to the dialog server and
 * hands its answer back later on the main thread, as a network answer would come. The server is
 * the in-process stand-in.
 */
public class DialogFlowClient {
    public interface Callback {
        void onResponse(DialogResponse response);
    }

    private final DialogServer _server;
    private final Handler _handler = new Handler(Looper.getMainLooper());

    public DialogFlowClient(DialogServer server) {
        _server = server;
    }

    public void send(String command, Callback callback) {
        _handler.post(() -> callback.onResponse(_server.respond(command)));
    }

    /** Drops the answers not handed back yet. */
    public void cancel() {
        _handler.removeCallbacksAndMessages(null);
    }
}
