/*
 * Binds the one-month range button to the shared range logic: the one-month label, month-sized
 * intervals and a count of 1.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * The chart's 1M button: the prices of that range.
 */
class OneMonthClickListener extends RangeClickListener {
    OneMonthClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol) {
        // The label is read from the view when the listener is made, so rangeOneMonth must be set
        // by then.
        super(view, plotView, loadingIndicator, ranges, symbol, view.rangeOneMonth, IStocksManager.HISTORY_INTERVAL_TYPE.MONTH, 1);
    }
}
