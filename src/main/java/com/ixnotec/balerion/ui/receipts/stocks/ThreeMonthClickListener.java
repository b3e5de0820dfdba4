/*
 * Ties the chart's 3M range view to the shared range click handling, passing the MONTH interval
 * type with a count of 3 and the other views unchanged.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * The chart's 3M button: the prices of that range.
 */
class ThreeMonthClickListener extends RangeClickListener {
    ThreeMonthClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol) {
        super(view, plotView, loadingIndicator, ranges, symbol, view.rangeThreeMonth, IStocksManager.HISTORY_INTERVAL_TYPE.MONTH, 3);
    }
}
