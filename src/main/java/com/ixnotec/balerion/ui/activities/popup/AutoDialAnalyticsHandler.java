package com.ixnotec.balerion.ui.activities.popup;

/**
 * The auto-dial popup's Dial button: reports the dial, then dials.
 */
class AutoDialAnalyticsHandler extends PopupActivity$OnClickListenerDelayer {
    final AutoDialPopupActivity activity;

    AutoDialAnalyticsHandler(AutoDialPopupActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClickDelayed() {
        new AutoDialAnalyticsRunnable(this).run();
        activity.dial();
    }
}
