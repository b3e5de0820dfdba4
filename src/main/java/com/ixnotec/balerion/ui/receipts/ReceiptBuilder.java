package com.ixnotec.balerion.ui.receipts;

import com.ixnotec.balerion.ui.receipts.tabsearch.TabSearchReceipt;

/**
 * Builds a ReceiptEvent.
 */
public class ReceiptBuilder {
    private ReceiptEvent.Type _type;
    private ConversationItem _link;

    public ReceiptBuilder clearCurrentReceipt() {
        _type = ReceiptEvent.Type.CLEARCURRENTRECEIPT;
        return this;
    }

    public ReceiptBuilder resetReceipts() {
        _type = ReceiptEvent.Type.RESETRECEIPTS;
        return this;
    }

    public ReceiptBuilder closeReceipts() {
        _type = ReceiptEvent.Type.CLOSERECEIPTS;
        return this;
    }

    /** A link card: the page at url opens in the browser page, with its title and tab label. */
    public ReceiptBuilder withLink(String url, String title, String label, boolean keepsPreviousDomain) {
        _type = ReceiptEvent.Type.LINK;
        _link = new TabSearchReceipt(url, title, label, keepsPreviousDomain);
        return this;
    }

    public ReceiptEvent build() {
        ReceiptEvent event = new ReceiptEvent(_type);
        event.link = _link;
        return event;
    }
}
