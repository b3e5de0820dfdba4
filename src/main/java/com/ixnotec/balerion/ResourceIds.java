package com.ixnotec.balerion;

/**
 * Arrays the code reads.
 */
public final class ResourceIds {
    public static final int conversation_hints = R.array.conversation_hints;
    public static final int stock_companies = R.array.stock_companies;
    public static final int stock_tickers = R.array.stock_tickers;

    private ResourceIds() {
    }
}
