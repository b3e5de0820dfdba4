package com.ixnotec.androidcore.components.dialogflow;

import android.os.Handler;
import android.os.Looper;

import com.ixnotec.androidcore.usercommandlisteners.IRequestServerUserListener;
import com.ixnotec.androidcore.usercommandlisteners.IServerResponseListener;
import com.ixnotec.dragon.toolkit.core.data.Data;

/**
 * Stand-in for the maker's dialog-flow client, which sends a command to the dialog server and
 * hands its answer back later on the main thread, as a network answer would come. The server is
 * the in-process stand-in. A data request (a dictionary) is answered the same way; the answer's
 * data alone goes to a listener given with onSendData.
 */
public class DialogFlowClient implements IRequestServerUserListener<Object> {
    public interface Callback {
        void onResponse(DialogResponse response);
    }

    private final DialogServer _server;
    private final Handler _handler = new Handler(Looper.getMainLooper());
    /** The answers to a card's own data requests, which a new turn does not drop. */
    private final Handler _dataHandler = new Handler(Looper.getMainLooper());

    public DialogFlowClient(DialogServer server) {
        _server = server;
    }

    public void send(String command, Callback callback) {
        _handler.post(() -> callback.onResponse(_server.respond(command)));
    }

    public void sendData(Data.Dictionary request, Callback callback) {
        _handler.post(() -> callback.onResponse(_server.respond(request)));
    }

    @Override
    public void onSendData(IServerResponseListener<Object> listener, Data.Dictionary request) {
        _dataHandler.post(() -> listener.onResponse(_server.respond(request).widgetData));
    }

    /** Drops the answers not handed back yet. */
    public void cancel() {
        _handler.removeCallbacksAndMessages(null);
    }
}
