package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the title edits it, when the card may be edited.
 */
class SubjectClickListener implements View.OnClickListener {
    final CalendarDayView view;
    final MeetingViewHolder viewHolder;

    SubjectClickListener(CalendarDayView view, MeetingViewHolder viewHolder) {
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, viewHolder.subjectField);
        }
    }
}
