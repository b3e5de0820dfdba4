package com.ixnotec.balerion.ui.receipts;

/**
 * Told when what it listens for happens.
 */
public interface ReceiptListener {
    void onEvent();
}
