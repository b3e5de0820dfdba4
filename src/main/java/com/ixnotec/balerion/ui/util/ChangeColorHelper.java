package com.ixnotec.balerion.ui.util;

import android.content.Context;
import android.widget.TextView;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.util.ResourceUtil;

/**
 * Colours a price change: one colour for a rise, another for a fall.
 */
public final class ChangeColorHelper {
    private ChangeColorHelper() {
    }

    public static void setChangeColor(Context context, TextView view, boolean up) {
        view.setTextColor(ResourceUtil.getColor(context, up ? ColorResources.stock_price_up : ColorResources.stock_price_down));
    }
}
