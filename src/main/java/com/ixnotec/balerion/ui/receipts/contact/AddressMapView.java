package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.util.ResourceUtil;

import java.util.Locale;

/**
 * The map of a contact's address under its row. The maps service (and its key) cannot be had
 * here: the map is a plain stand-in, a tile that names the place and its coordinates.
 */
class AddressMapView {
    private final Context context;
    private double latitude;
    private double longitude;
    private String label;

    AddressMapView(Context context, String mapApiKey, ReceiptAction action) {
        this.context = context;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    void setLabel(String label) {
        this.label = label;
    }

    /** The map tile; one that is not interactive leaves taps to the row it sits in. */
    View createView(boolean interactive) {
        TextView map = new TextView(context);
        map.setText(String.format(Locale.US, "%s\n%.4f, %.4f", label, latitude, longitude));
        map.setGravity(Gravity.CENTER);
        map.setTextColor(ResourceUtil.getColor(context, ColorResources.contact_map_text));
        map.setBackgroundColor(ResourceUtil.getColor(context, ColorResources.contact_map_background));
        map.setClickable(interactive);
        map.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ResourceUtil.getDimension(context, DimenResources.contact_map_height)));
        return map;
    }
}
