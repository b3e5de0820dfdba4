/*
 * SMS version of the chip-based receipt field. It wraps each recipient entry in a
 * PhoneContactWrapper and supplies a PhoneAutoCompleteAdapter for suggestions. It follows the same
 * source order as the email field: the pending recipientEntries list first, and the chips
 * otherwise. Unlike the email field, it replaces contactList at the start and fills it in place.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.ixnotec.androidcore.usercommandlisteners.ISmsUserListener;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

public class ReceiptEditableTextViewPhone extends ReceiptEditableTextViewMultiAutoComplete<ISmsUserListener.SmsContact> {
    public ReceiptEditableTextViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also writes each entry's name, contact id, destination and data id to a debug log string.
     */
    @Override
    protected void prepareContactList(DrawableRecipientChip[] spans) {
        StringBuffer result = new StringBuffer();
        // Resets contactList before the loops, so it ends up empty, not null, when there are
        // neither pending entries nor chips. A caller reading it during the loop would see a
        // partial list.
        contactList = new ArrayList<ISmsUserListener.SmsContact>();
        // A pending list from setContactList takes priority over the chips passed in.
        if (recipientEntries != null) {
            for (RecipientEntry entry : recipientEntries) {
                result.append("\nentry.getName():" + entry.getName());
                result.append("\nentry.getContactId():" + entry.getContactId());
                result.append("\nentry.getDestination():" + entry.getDestination());
                result.append("\nentry.getDataId():" + entry.getDataId());

                PhoneContactWrapper contact = new PhoneContactWrapper(this, entry);
                contactList.add(contact);
            }
        }
        else {
            if (spans != null) {
                for (DrawableRecipientChip span : spans) {
                    result.append("\nchip.getRecipientEntry().getName():" + span.getRecipientEntry().getName());
                    result.append("\nchip.getRecipientEntry().getContactId():" + span.getRecipientEntry().getContactId());
                    result.append("\nchip.getRecipientEntry().getDestination():" + span.getRecipientEntry().getDestination());
                    result.append("\nchip.getRecipientEntry().getDataId():" + span.getRecipientEntry().getDataId());

                    PhoneContactWrapper contact = new PhoneContactWrapper(this, span.getRecipientEntry());
                    contactList.add(contact);
                }
            }
        }
        DebugLog.log(this, "prepareContactList:" + result.toString());
    }

    /**
     * Creates a new adapter on each call. The base class calls it once, from initViews.
     */
    @Override
    BaseRecipientAdapter getAdapter() {
        return new PhoneAutoCompleteAdapter(this, 1, this.getContext());
    }
}
