/*
 * Email version of the chip-based receipt field. It turns recipient entries into email contacts
 * and supplies the adapter for suggestions. prepareContactList takes the pending recipientEntries
 * list from the base class when one is set, and the chips passed in otherwise. It wraps each entry
 * in an EmailContactWrapper. The finished list replaces contactList in one assignment.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.ixnotec.androidcore.usercommandlisteners.IEmailUserListener;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ReceiptEditableTextViewEmail extends ReceiptEditableTextViewMultiAutoComplete<IEmailUserListener.EmailContact> {
    public ReceiptEditableTextViewEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the new contacts in a local list and assigns it only at the end, so contactList keeps
     * its old value until the loops finish. It also records each entry's name, contact id,
     * destination and data id in a debug string. With no pending list and null spans, the result
     * is an empty list, not null.
     */
    @Override
    protected void prepareContactList(DrawableRecipientChip[] spans) {
        StringBuffer result = new StringBuffer();
        List<IEmailUserListener.EmailContact> contacts = new ArrayList<IEmailUserListener.EmailContact>();
        // A pending list from setContactList wins even when chips are passed in. It stays non-null
        // until syncEditFromText moves it into the edit box.
        if (recipientEntries != null) {
            for (RecipientEntry entry : recipientEntries) {
                result.append("\nentry.getName():" + entry.getName());
                result.append("\nentry.getContactId():" + entry.getContactId());
                result.append("\nentry.getDestination():" + entry.getDestination());
                result.append("\nentry.getDataId():" + entry.getDataId());

                EmailContactWrapper contact = new EmailContactWrapper(this, entry);
                contacts.add(contact);
            }
        }
        else {
            if (spans != null) {
                for (DrawableRecipientChip span : spans) {
                    result.append("\nchip.getRecipientEntry().getName():" + span.getRecipientEntry().getName());
                    result.append("\nchip.getRecipientEntry().getContactId():" + span.getRecipientEntry().getContactId());
                    result.append("\nchip.getRecipientEntry().getDestination():" + span.getRecipientEntry().getDestination());
                    result.append("\nchip.getRecipientEntry().getDataId():" + span.getRecipientEntry().getDataId());

                    EmailContactWrapper contact = new EmailContactWrapper(this, span.getRecipientEntry());
                    contacts.add(contact);
                }
            }
        }
        DebugLog.log(this, "prepareContactList: " + result.toString());
        contactList = contacts;
    }

    /**
     * Each call creates a new adapter. The base class calls this once, from initViews, and hands
     * the result to the edit box.
     */
    @Override
    BaseRecipientAdapter getAdapter() {
        return new EmailAutoCompleteAdapter(this, 0, this.getContext());
    }
}
