package com.ixnotec.balerion.ui.receipts;

/**
 * Told when a card starts or stops being edited.
 */
public interface EditModeListener {
    void onEditModeChanged(boolean editing);
}
