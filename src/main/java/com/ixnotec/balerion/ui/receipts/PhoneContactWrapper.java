/*
 * Adapts a chips RecipientEntry to the contact type of the text-message command. The name passes
 * through unchanged and the entry's destination serves as the phone number; both are read from the
 * entry on each call.
 */
package com.ixnotec.balerion.ui.receipts;

import com.android.ex.chips.RecipientEntry;
import com.ixnotec.androidcore.usercommandlisteners.ISmsUserListener;

/**
 * A recipient of the phone field, as the text-message command takes it.
 */
class PhoneContactWrapper implements ISmsUserListener.SmsContact {
    final ReceiptEditableTextViewPhone field;
    final RecipientEntry entry;

    PhoneContactWrapper(ReceiptEditableTextViewPhone field, RecipientEntry entry) {
        this.field = field;
        this.entry = entry;
    }

    @Override
    public String getName() {
        return entry.getName();
    }

    @Override
    public String getPhoneNumber() {
        return entry.getDestination();
    }
}
