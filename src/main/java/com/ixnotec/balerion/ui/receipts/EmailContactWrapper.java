/*
 * Adapts a chips RecipientEntry to the contact type of the e-mail command. The name passes through
 * unchanged and the entry's destination serves as the address; both are read from the entry on
 * each call.
 */
package com.ixnotec.balerion.ui.receipts;

import com.android.ex.chips.RecipientEntry;
import com.ixnotec.androidcore.usercommandlisteners.IEmailUserListener;

/**
 * A recipient of the e-mail field, as the e-mail command takes it.
 */
class EmailContactWrapper implements IEmailUserListener.EmailContact {
    final ReceiptEditableTextViewEmail field;
    final RecipientEntry entry;

    EmailContactWrapper(ReceiptEditableTextViewEmail field, RecipientEntry entry) {
        this.field = field;
        this.entry = entry;
    }

    @Override
    public String getName() {
        return entry.getName();
    }

    @Override
    public String getEmailAddress() {
        return entry.getDestination();
    }
}
