package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * Listens to a calendar card's item; the card's layout registers as one.
 */
interface ReceiptItemListener {
}
