/*
 * Adapts the multi-autocomplete recipient field to calendar contacts by turning recipient entries
 * into CalendarContactEntry objects and supplying a CalendarContactAdapter.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.ixnotec.androidcore.usercommandlisteners.ICalendarUserListener.CalendarContact;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

public class ReceiptEditableTextViewCalendarContact extends ReceiptEditableTextViewMultiAutoComplete<CalendarContact> {

    public ReceiptEditableTextViewCalendarContact(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds contactList on each call. It uses recipientEntries when that list is not null and
     * falls back to the chips otherwise; with neither, the list stays empty. Each entry gets an id
     * counting down from -2, so the first is "-2" and the second "-3". The name, contact id,
     * destination and data id of each one are logged.
     */
    @Override
    protected void prepareContactList (DrawableRecipientChip[] chips)
    {
        final StringBuffer debugBuffer = new StringBuffer();

        contactList = new ArrayList<CalendarContact>();
        if (recipientEntries != null)
        {
            int i = -2;
            for (final RecipientEntry entry : recipientEntries)
            {
                debugBuffer.append("\nentry.getName():"+entry.getName());
                debugBuffer.append("\nentry.getContactId():"+entry.getContactId());
                debugBuffer.append("\nentry.getDestination():"+entry.getDestination());
                debugBuffer.append("\nentry.getDataId():"+entry.getDataId());
                contactList.add(new CalendarContactEntry(
                        this,
                        entry,
                        String.valueOf(i)));
                --i;
            }
        }
        else if ((chips != null) && (chips.length > 0))
        {
            int i = -2;
            for (final DrawableRecipientChip chip : chips)
            {
                debugBuffer.append("\n\nchip.getRecipientEntry().getName():"+chip.getRecipientEntry().getName());
                debugBuffer.append("\nchip.getRecipientEntry().getContactId():"+chip.getRecipientEntry().getContactId());
                debugBuffer.append("\nchip.getRecipientEntry().getDestination():"+chip.getRecipientEntry().getDestination());
                debugBuffer.append("\nchip.getRecipientEntry().getDataId():"+chip.getRecipientEntry().getDataId());

                contactList.add(
                        new CalendarContactEntry(
                                this,
                                chip.getRecipientEntry(),
                                String.valueOf(i)));
                --i;
            }
        }
        DebugLog.debug(this, "prepareContactList:"+debugBuffer.toString());
    }
    /**
     * Builds a new adapter on each call.
     */
    @Override
	BaseRecipientAdapter getAdapter() {
    	return new CalendarContactAdapter(this, 0, getContext());
    }
    
}
