package com.ixnotec.balerion.ui.receipts;

/**
 * A request about the cards of the conversation, made with ReceiptBuilder.
 */
public class ReceiptEvent {
    public enum Type {
        /** The card shown last goes. */
        CLEARCURRENTRECEIPT,
        /** No card is the one shown any more; the cards stay. */
        RESETRECEIPTS,
        /** The cards take no more input. */
        CLOSERECEIPTS,
        /** A web page opens in the browser page. */
        LINK
    }

    public final Type type;
    /** LINK: the page. */
    public ConversationItem link;

    public ReceiptEvent(Type type) {
        this.type = type;
    }
}
