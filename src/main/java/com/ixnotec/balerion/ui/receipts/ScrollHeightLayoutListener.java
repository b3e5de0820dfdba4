package com.ixnotec.balerion.ui.receipts;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;


/**
 * Keeps a list card's scroll view as tall as its rows, up to the card's most height for the
 * screen's orientation; past that the rows scroll.
 */
class ScrollHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReceiptListView list;

    ScrollHeightLayoutListener(ReceiptListView list) {
        this.list = list;
    }

    @Override
    public void onGlobalLayout() {
        if (list.mainLayout == null || list.scrollView == null) {
            return;
        }
        int most = list.orientationProvider.get().isPortrait() ? list.maxHeight : list.maxHeightLandscape;
        int height = Math.min(list.mainLayout.getHeight(), most);
        ViewGroup.LayoutParams params = list.scrollView.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            list.scrollView.setLayoutParams(params);
        }
    }
}
