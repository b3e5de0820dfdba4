package com.ixnotec.balerion.ui.activities.popup;

/**
 * The auto-dial popup's SMS button: hands the assistant the message, and closes the popup.
 */
class AutoDialSmsHandler extends PopupActivity$OnClickListenerDelayer {
    final AutoDialPopupActivity activity;

    AutoDialSmsHandler(AutoDialPopupActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClickDelayed() {
        new AutoDialSmsRunnable(this).run();
        activity.finish();
    }
}
