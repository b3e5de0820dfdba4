package com.ixnotec.balerion.ui.receipts.localsearch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.maps.GeoPoint;

/**
 * A marker of a place for the map: its picture, where it stands, and its title and snippet.
 */
public abstract class ResourceMarker {
    public enum ShadowType {
        NONE
    }

    final Context context;
    final BitmapDrawable drawable;
    /** Drawn above the place's pin rather than on the place. */
    final boolean abovePin;
    final ShadowType shadowType;
    GeoPoint position;
    String title;
    String snippet;

    ResourceMarker(Context context, BitmapDrawable drawable, boolean abovePin, ShadowType shadowType) {
        this.context = context;
        this.drawable = drawable;
        this.abovePin = abovePin;
        this.shadowType = shadowType;
    }

    public void updatePosition(GeoPoint position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }
}
