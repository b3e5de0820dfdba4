package com.ixnotec.balerion.events.dialogflowrequests;

import com.ixnotec.dragon.toolkit.core.data.Data;

/**
 * A request for the dialog server made by the app itself, as structured data; it is its own
 * builder.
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
