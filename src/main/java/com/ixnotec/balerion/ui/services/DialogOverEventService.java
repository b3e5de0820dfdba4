package com.ixnotec.balerion.ui.services;

/**
 * Tells whether a dialog with the user is going on.
 */
public interface DialogOverEventService {
    boolean isInDialog();
}
