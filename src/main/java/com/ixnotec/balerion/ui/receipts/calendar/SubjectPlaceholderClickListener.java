package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the title's placeholder starts editing at the title, when the card may be edited.
 */
class SubjectPlaceholderClickListener implements View.OnClickListener {
    final CalendarDayView view;

    SubjectPlaceholderClickListener(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.startEditing();
        }
    }
}
