/*
 * Click listener attached to the mic view that moves focus onto the clicked view and then hands
 * the click to the listener set by MicrophoneBarHelper's constructor.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.View;

import com.ixnotec.balerion.util.Assertions;

class RecordButtonOnClickListener implements View.OnClickListener {

    final MicrophoneBarHelper helper;

    RecordButtonOnClickListener(MicrophoneBarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(final View view) {
        view.requestFocus();        // YES, do this FIRST!!
        Assertions.check(_listener != null);

        // Without a listener the click ends after the focus request.
        if (_listener != null) {
            _listener.onClick(view);
        }
    }

    void setListener(View.OnClickListener listener) {
        _listener = listener;
    }

    View.OnClickListener _listener;
}
