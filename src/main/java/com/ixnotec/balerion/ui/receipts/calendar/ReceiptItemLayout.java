package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * The calendar card's layout, as the listener of the item it shows.
 */
class ReceiptItemLayout implements ReceiptItemListener {
    final CalendarDayView view;

    ReceiptItemLayout(CalendarDayView view) {
        this.view = view;
    }
}
