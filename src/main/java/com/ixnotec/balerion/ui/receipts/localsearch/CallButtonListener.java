package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * The action bar's call button calls the place now.
 */
class CallButtonListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    CallButtonListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.CALL_ICON_CLICKED);
    }
}
