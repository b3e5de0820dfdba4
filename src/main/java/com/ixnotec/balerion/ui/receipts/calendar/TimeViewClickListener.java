package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * A tap on the time edits the card when it may be edited, and else opens the meeting in the
 * calendar, as a tap on the date tile does.
 */
class TimeViewClickListener extends DateClickListener {
    TimeViewClickListener(CalendarDayView view) {
        super(view);
    }
}
