package com.ixnotec.balerion.ui.receipts;

/**
 * What a card opens in another app when the user launches it.
 */
public abstract class ReceiptLaunchAction {
    public abstract void launch();
}
