package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the attendees edits them, when the card may be edited.
 */
class AttendeeClickListener implements View.OnClickListener {
    final CalendarDayView view;
    final MeetingViewHolder viewHolder;

    AttendeeClickListener(CalendarDayView view, MeetingViewHolder viewHolder) {
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, viewHolder.attendeeField);
        }
    }
}
