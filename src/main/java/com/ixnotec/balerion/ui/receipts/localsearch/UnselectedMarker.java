package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/**
 * The marker of a place not picked, its number.
 */
class UnselectedMarker extends ResourceMarker {
    final LocalSearchReceiptListBodyView listing;

    UnselectedMarker(LocalSearchReceiptListBodyView listing, Context context, BitmapDrawable drawable) {
        super(context, drawable, false, ShadowType.NONE);
        this.listing = listing;
    }
}
