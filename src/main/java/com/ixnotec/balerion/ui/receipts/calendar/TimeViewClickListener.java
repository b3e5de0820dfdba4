package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

import com.ixnotec.balerion.ui.receipts.IDomainLaunchListener.LaunchType;

/**
 * A tap on the time edits the card when it may be edited, and else opens the meeting in the
 * calendar.
 */
class TimeViewClickListener implements View.OnClickListener {
    final CalendarDayView view;

    TimeViewClickListener(CalendarDayView view) {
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
