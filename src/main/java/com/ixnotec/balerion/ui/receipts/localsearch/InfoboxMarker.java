package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/**
 * The box with a place's name and categories shown at its marker.
 */
class InfoboxMarker extends ResourceMarker {
    final LocalSearchReceiptListBodyView listing;

    InfoboxMarker(LocalSearchReceiptListBodyView listing, Context context, BitmapDrawable drawable, boolean abovePin, ShadowType shadowType) {
        super(context, drawable, abovePin, shadowType);
        this.listing = listing;
    }
}
