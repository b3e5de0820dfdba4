package com.ixnotec.balerion.ui.receipts;

/**
 * Told when a receipt field gains or loses focus and when it swaps between text and edit box.
 */
public abstract class ReceiptFieldListener {
    public abstract DomainResource getFactory();

    public abstract void onFocusChanged(boolean hasFocus, String fieldID);

    public void onViewChanged(ViewState viewState) {
    }
}
