package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.a.b;
import com.android.ex.chips.ar;
import com.ixnotec.androidcore.usercommandlisteners.IEmailUserListener;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field whose chips become email contacts; the adapter is built with mode 0.
 */
public class ReceiptEditableTextViewEmail extends ReceiptEditableTextViewMultiAutoComplete<IEmailUserListener.EmailContact> {
    public ReceiptEditableTextViewEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void prepareContactList(b[] spans) {
        StringBuffer result = new StringBuffer();
        List<IEmailUserListener.EmailContact> contacts = new ArrayList<IEmailUserListener.EmailContact>();
        // A list set through setContactList wins over the chips, so spans are ignored whenever
        // recipientEntries is non-null.
        if (recipientEntries != null) {
            for (ar entry : recipientEntries) {
                result.append("\nentry.getName():" + entry.c());
                result.append("\nentry.getContactId():" + entry.g());
                result.append("\nentry.getDestination():" + entry.d());
                result.append("\nentry.getDataId():" + entry.h());

                EmailContactWrapper contact = new EmailContactWrapper(this, entry);
                contacts.add(contact);
            }
        }
        else {
            // Null spans with no pending list leave contactList empty rather than null.
            if (spans != null) {
                for (b span : spans) {
                    result.append("\nchip.getRecipientEntry().getName():" + span.f().c());
                    result.append("\nchip.getRecipientEntry().getContactId():" + span.f().g());
                    result.append("\nchip.getRecipientEntry().getDestination():" + span.f().d());
                    result.append("\nchip.getRecipientEntry().getDataId():" + span.f().h());

                    EmailContactWrapper contact = new EmailContactWrapper(this, span.f());
                    contacts.add(contact);
                }
            }
        }
        DebugLog.log(this, "prepareContactList: " + result.toString());
        // A new list replaces contactList, so a list returned earlier by getContactList is not
        // changed in place.
        contactList = contacts;
    }

    @Override
    com.android.ex.chips.b getAdapter() {
        return new EmailAutoCompleteAdapter(this, 0, this.getContext());
    }
}
