package com.ixnotec.balerion.ui.receipts;

import android.os.Bundle;

/**
 * What the dialog flow tells the conversation: a new conversation, a turn, a card, a domain, the
 * web results, speech, … The fields that a type does not use stay unset.
 */
public class DialogFlowConversationEvent {
    public enum Type {
        ONCLEARCURRENTRECEIPT,
        ONNEWCONVERSATION,
        ONDIALOGTIMEOUT,
        ONNEWDOMAIN,
        ONRECEIPTEVENT,
        ONRECEIPTCAUSINGEXIT,
        ONRECEIPTBUTTON,
        ONRECEIPT,
        ONCONVERSATION,
        ONTABSEARCHMODEFROMURL,
        ONCONVERSATIONMODE,
        ONTABSEARCHMODE,
        ONTTS,
        ONCANCELDIALOG,
        ONFEEDBACKNOTIFICATIONPANELHACK
    }

    public final Type type;
    public DomainResource domainResource;
    /** ONCONVERSATION: the turn. */
    public ConversationItem conversation;
    /** The card the event is about; a TabSearchReceipt for ONTABSEARCHMODE. */
    public ConversationItem receipt;
    public ReceiptButton button;
    /** ONRECEIPTEVENT: the action of the card to run. */
    public String action;
    public String url;
    public String text;
    public Bundle extras;
    public boolean cancelTts;
    public boolean resetConversationOnStop;
    public boolean resetConversationOnPause;
    public boolean fromTabSearch;
    public boolean success;
    public boolean preserveConversation;
    public boolean scheduleFeedbackCheck;

    public DialogFlowConversationEvent(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DialogFlowConversationEvent " + type;
    }
}
