/*
 * Ties the chart's 2Y range view to the shared range click handling, passing the YEAR interval
 * type with a count of 2 and the other views unchanged.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * The chart's 2Y button: the prices of that range.
 */
class TwoYearClickListener extends RangeClickListener {
    TwoYearClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol) {
        super(view, plotView, loadingIndicator, ranges, symbol, view.rangeTwoYear, IStocksManager.HISTORY_INTERVAL_TYPE.YEAR, 2);
    }
}
