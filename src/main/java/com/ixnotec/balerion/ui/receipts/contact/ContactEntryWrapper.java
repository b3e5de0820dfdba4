/*
 * Holds one contact entry, fixed at construction; only this package can create one.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;

/**
 * The contact a contact card's item holds.
 */
public class ContactEntryWrapper {
    private final ICapContactEntry contact;

    ContactEntryWrapper(ICapContactEntry contact) {
        this.contact = contact;
    }

    public ICapContactEntry getContact() {
        return contact;
    }
}
