package com.ixnotec.balerion.events.dialogflowrequests;

import com.ixnotec.dragon.toolkit.core.data.Data;

/**
 * Asks for a data request (a dictionary) to be sent to the dialog server; the cards of its answer
 * join the conversation.
 */
public class DialogFlowRequestEvent {
    private Data.Dictionary _dictionary;
    private String _requestId;

    public DialogFlowRequestEvent setDictionary(Data.Dictionary dictionary) {
        _dictionary = dictionary;
        return this;
    }

    public DialogFlowRequestEvent setRequestId(String requestId) {
        _requestId = requestId;
        return this;
    }

    public Data.Dictionary getDictionary() {
        return _dictionary;
    }

    public String getRequestId() {
        return _requestId;
    }
}
