package com.ixnotec.balerion.ui.receipts.stocks;

/**
 * Counts the price answers the stock waits for; an answer that comes when none is awaited, as
 * after the card is cleared, is dropped.
 */
class HistoryRegistrar {
    final SingleStockReceiptView view;
    private int _awaited;

    HistoryRegistrar(SingleStockReceiptView view) {
        this.view = view;
    }

    void register(int answers) {
        _awaited += answers;
    }

    void unregister() {
        _awaited = 0;
    }

    /** An answer came: true when it was awaited. */
    boolean take() {
        if (_awaited == 0) {
            return false;
        }
        _awaited--;
        return true;
    }
}
