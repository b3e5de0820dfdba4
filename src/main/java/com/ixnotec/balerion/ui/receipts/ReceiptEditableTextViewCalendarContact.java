package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.a.b;
import com.ixnotec.androidcore.usercommandlisteners.ICalendarUserListener.CalendarContact;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

/**
 * Editable multi-recipient field that turns its entries into calendar contacts.
 */
public class ReceiptEditableTextViewCalendarContact extends ReceiptEditableTextViewMultiAutoComplete<CalendarContact> {

    public ReceiptEditableTextViewCalendarContact(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void prepareContactList (b[] chips)
    {
        final StringBuffer debugBuffer = new StringBuffer();

        contactList = new ArrayList<CalendarContact>();
        if (recipientEntries != null)
        {
            // Entries get negative ids counting down from -2 (-2, -3, -4 and so on) in list order.
            int i = -2;
            for (final com.android.ex.chips.ar ch2 : recipientEntries)
            {
                debugBuffer.append("\nentry.getName():"+ch2.c());
                debugBuffer.append("\nentry.getContactId():"+ch2.g());
                debugBuffer.append("\nentry.getDestination():"+ch2.d());
                debugBuffer.append("\nentry.getDataId():"+ch2.h());
                contactList.add(new CalendarContactEntry(
                        this,
                        ch2,
                        String.valueOf(i)));
                --i;
            }
        }
        else if ((chips != null) && (chips.length > 0))
        {
            int i = -2;
            for (final b ch : chips)
            {
                debugBuffer.append("\n\nchip.getRecipientEntry().getName():"+ch.f().c());
                debugBuffer.append("\nchip.getRecipientEntry().getContactId():"+ch.f().g());
                debugBuffer.append("\nchip.getRecipientEntry().getDestination():"+ch.f().d());
                debugBuffer.append("\nchip.getRecipientEntry().getDataId():"+ch.f().h());

                contactList.add(
                        new CalendarContactEntry(
                                this,
                                ch.f(),
                                String.valueOf(i)));
                --i;
            }
        }
        DebugLog.debug(this, "prepareContactList:"+debugBuffer.toString());
    }
    @Override
	com.android.ex.chips.b getAdapter() {
    	return new CalendarContactAdapter(this, 0, getContext());
    }
    
}
