package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * A tap on the place's name, categories or ratings opens its page on the search site.
 */
class SummaryClickListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    SummaryClickListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.DOMAIN_ICON_CLICKED);
    }
}
