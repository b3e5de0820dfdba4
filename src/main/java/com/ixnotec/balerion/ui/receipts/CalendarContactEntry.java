package com.ixnotec.balerion.ui.receipts;

import com.android.ex.chips.RecipientEntry;
import com.ixnotec.androidcore.usercommandlisteners.ICalendarUserListener;

/**
 * An attendee of the calendar field, under the id the field gives it, as the calendar command
 * takes it.
 */
class CalendarContactEntry implements ICalendarUserListener.CalendarContact {
    final ReceiptEditableTextViewCalendarContact field;
    final RecipientEntry entry;
    final String id;

    CalendarContactEntry(ReceiptEditableTextViewCalendarContact field, RecipientEntry entry, String id) {
        this.field = field;
        this.entry = entry;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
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
