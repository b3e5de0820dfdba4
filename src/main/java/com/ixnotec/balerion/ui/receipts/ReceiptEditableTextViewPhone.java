package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.a.b;
import com.android.ex.chips.ar;
import com.ixnotec.androidcore.usercommandlisteners.ISmsUserListener;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

/**
 * Phone counterpart of the email field; the adapter is built with mode 1.
 */
public class ReceiptEditableTextViewPhone extends ReceiptEditableTextViewMultiAutoComplete<ISmsUserListener.SmsContact> {
    public ReceiptEditableTextViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void prepareContactList(b[] spans) {
        StringBuffer result = new StringBuffer();
        // contactList is replaced before filling, so a list returned earlier by getContactList is
        // never changed.
        contactList = new ArrayList<ISmsUserListener.SmsContact>();
        // A pending list from setContactList wins over the chips, as in the email field.
        if (recipientEntries != null) {
            for (ar entry : recipientEntries) {
                result.append("\nentry.getName():" + entry.c());
                result.append("\nentry.getContactId():" + entry.g());
                result.append("\nentry.getDestination():" + entry.d());
                result.append("\nentry.getDataId():" + entry.h());

                PhoneContactWrapper contact = new PhoneContactWrapper(this, entry);
                contactList.add(contact);
            }
        }
        else {
            if (spans != null) {
                for (b span : spans) {
                    result.append("\nchip.getRecipientEntry().getName():" + span.f().c());
                    result.append("\nchip.getRecipientEntry().getContactId():" + span.f().g());
                    result.append("\nchip.getRecipientEntry().getDestination():" + span.f().d());
                    result.append("\nchip.getRecipientEntry().getDataId():" + span.f().h());

                    PhoneContactWrapper contact = new PhoneContactWrapper(this, span.f());
                    contactList.add(contact);
                }
            }
        }
        DebugLog.log(this, "prepareContactList:" + result.toString());
    }

    @Override
    com.android.ex.chips.b getAdapter() {
        return new PhoneAutoCompleteAdapter(this, 1, this.getContext());
    }
}
