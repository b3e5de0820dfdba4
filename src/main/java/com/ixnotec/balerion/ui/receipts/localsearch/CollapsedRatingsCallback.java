package com.ixnotec.balerion.ui.receipts.localsearch;

import com.ixnotec.balerion.ui.util.cap.ListingInfo;
import com.ixnotec.balerion.util.DebugLog;
import com.squareup.picasso.Callback;

/**
 * The small ratings image: when it cannot be loaded either, the place shows no rating.
 */
class CollapsedRatingsCallback implements Callback {
    final LocalSearchReceiptListBodyView view;
    final ListingInfo listing;

    CollapsedRatingsCallback(LocalSearchReceiptListBodyView view, ListingInfo listing) {
        this.view = view;
        this.listing = listing;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        DebugLog.w(view, "no ratings image for " + listing.getName());
    }
}
