package com.ixnotec.balerion.ui.receipts;

import android.content.Context;

import com.android.ex.chips.BaseRecipientAdapter;

/**
 * The contacts the attendee field suggests, of the query type given.
 */
class CalendarContactAdapter extends BaseRecipientAdapter {
    final ReceiptEditableTextViewCalendarContact field;

    CalendarContactAdapter(ReceiptEditableTextViewCalendarContact field, int queryType, Context context) {
        super(context, queryType);
        this.field = field;
    }
}
