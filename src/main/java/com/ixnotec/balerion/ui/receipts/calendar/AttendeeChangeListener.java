package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * Listens to the meeting card's attendee field, as to its other fields.
 */
class AttendeeChangeListener extends FieldChangeListener {
    AttendeeChangeListener(CalendarDayView view, MeetingViewHolder viewHolder, CalendarReceiptItem meetingItem) {
        super(view, viewHolder, meetingItem);
    }
}
