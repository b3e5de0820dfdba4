package com.ixnotec.balerion.ui.receipts.localsearch;

import android.view.View;

/**
 * A tap on the phone number shows the call screen and calls the place after a short delay, in
 * which a tap on the call screen still stops the call.
 */
class PhoneClickListener implements View.OnClickListener {
    final LocalSearchReceiptListBodyView view;

    PhoneClickListener(LocalSearchReceiptListBodyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.FOCUS_GAINED_CALL_SCREEN);
        view.handleClick(LocalSearchReceiptListBodyView.ClickType.DELAYCALL_EVENT);
    }
}
