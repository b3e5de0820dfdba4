/*
 * Wraps the cap of a dialog receipt context as a contact entry for the single-contact card.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * The card of one contact of a dialog answer.
 */
public class ContactWrapperContext extends ReceiptAction {
    private final ContactEntryWrapper entryWrapper;

    public ContactWrapperContext(ReceiptContext receiptContext) {
        super(receiptContext);
        // A cap that is not a contact entry fails here with a ClassCastException; a null cap is
        // wrapped as null.
        entryWrapper = new ContactEntryWrapper((ICapContactEntry) receiptContext.getCap());
    }

    public ContactEntryWrapper getEntryWrapper() {
        return entryWrapper;
    }
}
