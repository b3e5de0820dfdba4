package com.ixnotec.balerion.ui.receipts.calendar;

import com.ixnotec.balerion.ui.receipts.DomainResource;
import com.ixnotec.balerion.ui.receipts.ReceiptFieldListener;

/**
 * Listens to the meeting card's attendee field.
 */
class AttendeeChangeListener extends ReceiptFieldListener {
    final CalendarDayView view;
    final MeetingViewHolder viewHolder;
    final CalendarReceiptItem meetingItem;

    AttendeeChangeListener(CalendarDayView view, MeetingViewHolder viewHolder, CalendarReceiptItem meetingItem) {
        this.view = view;
        this.viewHolder = viewHolder;
        this.meetingItem = meetingItem;
    }

    @Override
    public DomainResource getFactory() {
        return null;
    }

    /** The card keeps its edits when editing ends; a change of focus needs nothing. */
    @Override
    public void onFocusChanged(boolean hasFocus, String fieldID) {
    }
}
