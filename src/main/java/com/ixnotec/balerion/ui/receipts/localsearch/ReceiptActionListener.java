package com.ixnotec.balerion.ui.receipts.localsearch;

/**
 * The card a place of a local search belongs to.
 */
public interface ReceiptActionListener {
}
