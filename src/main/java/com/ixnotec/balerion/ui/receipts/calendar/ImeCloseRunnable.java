package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * When the keyboard closes, what was typed in the meeting card's fields is kept.
 */
class ImeCloseRunnable implements Runnable {
    final CalendarDayView view;

    ImeCloseRunnable(CalendarDayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.viewHolder.commitEdits();
    }
}
