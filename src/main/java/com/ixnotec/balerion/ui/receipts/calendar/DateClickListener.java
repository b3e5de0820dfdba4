package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

import com.ixnotec.balerion.ui.receipts.IDomainLaunchListener.LaunchType;

/**
 * A tap on the date tile edits the card when it may be edited, and else opens the meeting in
 * the calendar.
 */
class DateClickListener implements View.OnClickListener {
    final CalendarDayView view;

    DateClickListener(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.startEditing();
        } else {
            view.handleLaunch(LaunchType.TAP);
        }
    }
}
