package com.ixnotec.balerion.ui.receipts;

/**
 * Opens and closes the main screen's menu.
 */
public interface PopupController {
    void open();

    void close();
}
