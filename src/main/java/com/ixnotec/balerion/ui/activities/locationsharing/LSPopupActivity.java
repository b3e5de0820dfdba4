package com.ixnotec.balerion.ui.activities.locationsharing;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.ui.activities.popup.PopupActivity;

/**
 * Base of the location-sharing popups, which come up on their own when a peer's request arrives
 * (its RequestSubscribe or Subscribe in EXTRA_REQUEST). The popup is a dialog, read out; once read,
 * the popup listens for its phrases. Closing the dialog closes the popup.
 */
public abstract class LSPopupActivity extends PopupActivity {
    public static final String EXTRA_REQUEST = "request";

    /**
     * Shows the dialog with the prompt and reads the prompt out. Once shown, the dialog reports a
     * location-sharing popup and then, through onShow, what it asks.
     */
    AlertDialog show(AlertDialog.Builder builder, String prompt, DialogInterface.OnShowListener onShow) {
        AlertDialog dialog = builder.setMessage(prompt).setOnDismissListener(closed -> finish()).create();
        dialog.setOnShowListener(shown -> {
            new LSPopupActivity$3(this).onShow(shown);
            onShow.onShow(shown);
        });
        dialog.show();
        new TtsHelper(this).speak(prompt, true, false, false, new LSPopupActivity$2(this));
        return dialog;
    }
}
