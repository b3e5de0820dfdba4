package com.ixnotec.balerion.ui.receipts;

/**
 * Told when the screen comes on.
 */
public interface ScreenOnListener {
    void onEvent();
}
