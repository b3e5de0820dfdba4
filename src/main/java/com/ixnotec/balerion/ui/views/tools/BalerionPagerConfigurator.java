package com.ixnotec.balerion.ui.views.tools;

import android.content.Context;
import android.view.View;

/**
 * One page of a pager: its view and whether the pager shows it.
 */
public abstract class BalerionPagerConfigurator {
    protected final Context _context;
    protected View _myView;
    private boolean _selected;

    public BalerionPagerConfigurator(Context context) {
        _context = context;
    }

    /**
     * Records whether the pager shows this page; a page that comes into view runs onShown.
     */
    public void setSelected(boolean selected) {
        boolean shown = selected && !_selected;
        _selected = selected;
        if (shown) {
            onShown();
        }
    }

    protected void onShown() {
    }

    protected void finish() {
        _myView = null;
    }
}
