package com.ixnotec.balerion.ui.activities.popup;

import android.view.View;

/**
 * A popup button's click listener that acts CLICK_DELAY_MS after the tap, so that the pressed
 * button is seen before the popup goes away.
 */
public abstract class PopupActivity$OnClickListenerDelayer implements View.OnClickListener {
    static final long CLICK_DELAY_MS = 300;

    private final PopupActivity _popup;

    protected PopupActivity$OnClickListenerDelayer(PopupActivity popup) {
        _popup = popup;
    }

    @Override
    public void onClick(View view) {
        _popup.setUserInteractionDetected();
        _popup.handler().postDelayed(new ClickDelayRunnable(this), CLICK_DELAY_MS);
    }

    public abstract void onClickDelayed();
}
