package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * The action bar's button of the search site opens the place's page.
 */
class DomainButtonListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    DomainButtonListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.DOMAIN_ICON_CLICKED);
    }
}
