package com.ixnotec.balerion.ui.receipts.localsearch;

import com.ixnotec.balerion.ui.util.cap.ListingInfo;
import com.squareup.picasso.Callback;

/**
 * The expanded card's photo: when it cannot be loaded, the card shows no photo area.
 */
class BackgroundImageCallback implements Callback {
    final LocalSearchReceiptListBodyView view;
    final ListingInfo listing;

    BackgroundImageCallback(LocalSearchReceiptListBodyView view, ListingInfo listing) {
        this.view = view;
        this.listing = listing;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        if (view.getListing() == listing) {
            view.hideBackground();
        }
    }
}
