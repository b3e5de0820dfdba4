/*
 * Binds the one-year range button to the shared range logic: the one-year label, year-sized
 * intervals and a count of 1.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * The chart's 1Y button: the prices of that range.
 */
class OneYearClickListener extends RangeClickListener {
    OneYearClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol) {
        // The label is read from the view when the listener is made, so rangeOneYear must be set
        // by then.
        super(view, plotView, loadingIndicator, ranges, symbol, view.rangeOneYear, IStocksManager.HISTORY_INTERVAL_TYPE.YEAR, 1);
    }
}
