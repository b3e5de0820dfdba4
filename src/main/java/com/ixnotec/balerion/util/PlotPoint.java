package com.ixnotec.balerion.util;

/**
 * A point of a plot, x and y; also a pair of any two values.
 */
public class PlotPoint<X, Y> {
    public X x;
    public Y y;

    public PlotPoint(X x, Y y) {
        this.x = x;
        this.y = y;
    }
}
