/*
 * Handles the outcome of loading the full ratings image into a listing's view; on failure it falls
 * back once to the small ratings image.
 */
package com.ixnotec.balerion.ui.receipts.localsearch;

import android.widget.ImageView;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.util.cap.ListingInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * The ratings image: when the full one cannot be loaded, the small one is loaded in its place.
 */
class RatingsImageCallback implements Callback {
    final LocalSearchReceiptListBodyView view;
    final ListingInfo listing;
    final ImageView ratingsView;

    RatingsImageCallback(LocalSearchReceiptListBodyView view, ListingInfo listing, ImageView ratingsView) {
        this.view = view;
        this.listing = listing;
        this.ratingsView = ratingsView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // The identity check drops a late failure for a view that has since been bound to another
        // listing. With no small URL, the image view is left as it is.
        if (view.getListing() == listing && listing.getSmallRatingsUrl() != null) {
            // The application context keeps the request from holding on to the activity. A failure
            // of this second load goes to CollapsedRatingsCallback, so there is no further retry.
            Picasso.with(view.getContext().getApplicationContext()).load(listing.getSmallRatingsUrl()).centerInside()
                    .resizeDimen(DimenResources.receipt_localsearch_ratings_width, DimenResources.receipt_localsearch_ratings_height)
                    .into(ratingsView, new CollapsedRatingsCallback(view, listing));
        }
    }
}
