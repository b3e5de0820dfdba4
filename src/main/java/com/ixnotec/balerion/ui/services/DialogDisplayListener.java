package com.ixnotec.balerion.ui.services;

/**
 * Told before the app shows a dialog.
 */
public interface DialogDisplayListener {
    void beforeDialogDisplay();
}
