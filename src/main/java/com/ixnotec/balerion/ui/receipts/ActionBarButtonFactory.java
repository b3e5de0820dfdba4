package com.ixnotec.balerion.ui.receipts;

import android.content.Context;

/**
 * Makes the buttons of the cards' action bars.
 */
public final class ActionBarButtonFactory {
    private ActionBarButtonFactory() {
    }

    public static ActionBarButton create(Context context) {
        return new ActionBarButton(context);
    }
}
