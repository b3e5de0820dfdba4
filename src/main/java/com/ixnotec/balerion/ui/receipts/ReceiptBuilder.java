package com.ixnotec.balerion.ui.receipts;

/**
 * Builds a ReceiptEvent.
 */
public class ReceiptBuilder {
    private ReceiptEvent.Type _type;

    public ReceiptBuilder clearCurrentReceipt() {
        _type = ReceiptEvent.Type.CLEARCURRENTRECEIPT;
        return this;
    }

    public ReceiptBuilder resetReceipts() {
        _type = ReceiptEvent.Type.RESETRECEIPTS;
        return this;
    }

    public ReceiptBuilder closeReceipts() {
        _type = ReceiptEvent.Type.CLOSERECEIPTS;
        return this;
    }

    public ReceiptEvent build() {
        return new ReceiptEvent(_type);
    }
}
