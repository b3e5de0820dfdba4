package com.ixnotec.balerion.ui.receipts.tabsearch;

import android.app.Activity;

import com.ixnotec.balerion.ui.receipts.ConversationItem;

/**
 * A card of web results: the page to show, the search it comes from and the label of its tab.
 */
public class TabSearchReceipt extends ConversationItem {
    private final String _url;
    private final String _label;
    private final boolean _keepsPreviousDomain;
    private Activity _activity;

    public TabSearchReceipt(String url, String searchText, String label, boolean keepsPreviousDomain) {
        super(Type.RECEIPT, searchText, true);
        _url = url;
        _label = label;
        _keepsPreviousDomain = keepsPreviousDomain;
    }

    public String getUrl() {
        return _url;
    }

    public String getLabel() {
        return _label;
    }

    /** The domain before the search stays the one to go back to. */
    public boolean keepsPreviousDomain() {
        return _keepsPreviousDomain;
    }

    /** The activity the results open their links from. */
    public void attach(Activity activity) {
        _activity = activity;
    }
}
