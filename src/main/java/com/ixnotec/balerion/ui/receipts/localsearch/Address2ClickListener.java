package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * A tap on the city line navigates to the place.
 */
class Address2ClickListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    Address2ClickListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.MAP_ICON_CLICKED);
    }
}
