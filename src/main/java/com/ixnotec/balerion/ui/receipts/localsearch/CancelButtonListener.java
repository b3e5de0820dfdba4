package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * The action bar's cancel button stops a pending call and closes the card.
 */
class CancelButtonListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    CancelButtonListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.CANCEL_ICON_CLICKED);
    }
}
