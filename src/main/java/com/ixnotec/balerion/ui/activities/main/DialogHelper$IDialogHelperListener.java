package com.ixnotec.balerion.ui.activities.main;

/**
 * Callback run before a dialog is shown.
 */
public interface DialogHelper$IDialogHelperListener {
        /**
         * Called before displaying a dialog.
         */
        void beforeDialogDisplay();
    }
