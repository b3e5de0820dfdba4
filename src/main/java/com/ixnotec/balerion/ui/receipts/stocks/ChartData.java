package com.ixnotec.balerion.ui.receipts.stocks;

import com.ixnotec.balerion.util.PlotPoint;

/**
 * What the chart page shows for a range: the labels, the change and the points of the line.
 */
class ChartData {
    String startLabel;
    String endLabel;
    String lastUpdated;
    String maxPrice;
    String minPrice;
    String priceChange;
    PlotPoint<Double, Double>[] points;
    PlotPoint<Double, Double> topAxis;
    PlotPoint<Double, Double> bottomAxis;
    boolean priceUp;
}
