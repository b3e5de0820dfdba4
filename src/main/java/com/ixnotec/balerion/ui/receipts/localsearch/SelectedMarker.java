/*
 * Marker for the picked place, always drawn on the place rather than above its pin, with no
 * shadow, and tied to its listing view.
 */
package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/**
 * The marker of the place picked, its number.
 */
class SelectedMarker extends ResourceMarker {
    final LocalSearchReceiptListBodyView listing;

    SelectedMarker(LocalSearchReceiptListBodyView listing, Context context, BitmapDrawable drawable) {
        super(context, drawable, false, ShadowType.NONE);
        this.listing = listing;
    }
}
