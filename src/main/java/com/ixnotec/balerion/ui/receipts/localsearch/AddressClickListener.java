package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * A tap on the street navigates to the place.
 */
class AddressClickListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    AddressClickListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.MAP_ICON_CLICKED);
    }
}
