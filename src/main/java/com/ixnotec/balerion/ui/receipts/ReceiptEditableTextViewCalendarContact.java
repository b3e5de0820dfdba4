package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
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
    protected void prepareContactList (DrawableRecipientChip[] chips)
    {
        final StringBuffer debugBuffer = new StringBuffer();

        contactList = new ArrayList<CalendarContact>();
        if (recipientEntries != null)
        {
            // Entries get negative ids counting down from -2 (-2, -3, -4 and so on) in list order.
            int i = -2;
            for (final RecipientEntry ch2 : recipientEntries)
            {
                debugBuffer.append("\nentry.getName():"+ch2.getName());
                debugBuffer.append("\nentry.getContactId():"+ch2.getContactId());
                debugBuffer.append("\nentry.getDestination():"+ch2.getDestination());
                debugBuffer.append("\nentry.getDataId():"+ch2.getDataId());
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
            for (final DrawableRecipientChip ch : chips)
            {
                debugBuffer.append("\n\nchip.getRecipientEntry().getName():"+ch.getRecipientEntry().getName());
                debugBuffer.append("\nchip.getRecipientEntry().getContactId():"+ch.getRecipientEntry().getContactId());
                debugBuffer.append("\nchip.getRecipientEntry().getDestination():"+ch.getRecipientEntry().getDestination());
                debugBuffer.append("\nchip.getRecipientEntry().getDataId():"+ch.getRecipientEntry().getDataId());

                contactList.add(
                        new CalendarContactEntry(
                                this,
                                ch.getRecipientEntry(),
                                String.valueOf(i)));
                --i;
            }
        }
        DebugLog.debug(this, "prepareContactList:"+debugBuffer.toString());
    }
    @Override
	BaseRecipientAdapter getAdapter() {
    	return new CalendarContactAdapter(this, 0, getContext());
    }
    
}
