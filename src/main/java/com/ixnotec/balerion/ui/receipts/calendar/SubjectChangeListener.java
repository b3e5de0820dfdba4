package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * Listens to the meeting card's title field, as to its other fields.
 */
class SubjectChangeListener extends FieldChangeListener {
    SubjectChangeListener(CalendarDayView view, MeetingViewHolder viewHolder, CalendarReceiptItem meetingItem) {
        super(view, viewHolder, meetingItem);
    }
}
