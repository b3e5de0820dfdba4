package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * The action bar's map button navigates to the place.
 */
class MapButtonListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    MapButtonListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.MAP_ICON_CLICKED);
    }
}
