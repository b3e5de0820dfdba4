/*
 * Binds the one-day range button to the shared range logic: the one-day label, day-sized intervals
 * and a count of 1.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * The chart's 1D button: the prices of that range.
 */
class OneDayClickListener extends RangeClickListener {
    OneDayClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol) {
        // The label is read from the view when the listener is made, so rangeOneDay must be set by
        // then.
        super(view, plotView, loadingIndicator, ranges, symbol, view.rangeOneDay, IStocksManager.HISTORY_INTERVAL_TYPE.DAY, 1);
    }
}
