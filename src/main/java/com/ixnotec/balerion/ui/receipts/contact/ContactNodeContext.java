package com.ixnotec.balerion.ui.receipts.contact;

import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * One contact of a card that lists several, as the contact's rows act on it.
 */
public class ContactNodeContext extends ReceiptAction {
    private final ContactEntryWrapper entryWrapper;

    public ContactNodeContext(ReceiptAction list, ICapContactEntry contact) {
        super(list.request());
        entryWrapper = new ContactEntryWrapper(contact);
    }

    public ContactEntryWrapper getEntryWrapper() {
        return entryWrapper;
    }
}
