package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the time edits it, when the card may be edited.
 */
class TimeFieldClickListener implements View.OnClickListener {
    final CalendarDayView view;
    final MeetingViewHolder viewHolder;

    TimeFieldClickListener(CalendarDayView view, MeetingViewHolder viewHolder) {
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, viewHolder.timeField);
        }
    }
}
