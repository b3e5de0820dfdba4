package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the location's placeholder starts editing at the location, when the card may be
 * edited.
 */
class LocationPlaceholderClickListener implements View.OnClickListener {
    final CalendarDayView view;

    LocationPlaceholderClickListener(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, null);
            view.viewHolder.locationField.startEditing();
        }
    }
}
