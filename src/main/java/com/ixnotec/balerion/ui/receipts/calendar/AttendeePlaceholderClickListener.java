package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the attendees' placeholder starts editing at the attendees, when the card may be
 * edited.
 */
class AttendeePlaceholderClickListener implements View.OnClickListener {
    final CalendarDayView view;

    AttendeePlaceholderClickListener(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, null);
            view.viewHolder.attendeeField.startEditing();
        }
    }
}
