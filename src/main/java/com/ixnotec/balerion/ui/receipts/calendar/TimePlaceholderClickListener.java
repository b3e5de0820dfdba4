package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

/**
 * A tap on the time's placeholder puts the card in edit mode, with the time's edit box, when
 * the card may be edited.
 */
class TimePlaceholderClickListener implements View.OnClickListener {
    final CalendarDayView view;

    TimePlaceholderClickListener(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.canEdit()) {
            view.setEditMode(true, null);
        }
    }
}
