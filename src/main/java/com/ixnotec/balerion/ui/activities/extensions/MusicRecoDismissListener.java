/*
 * Dismiss listener bound to a MainActivityExtension and a MusicRecognitionDialog. onDismiss
 * compares the dismissed dialog with the stored one and takes no action in either case.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.DialogInterface;

import com.ixnotec.balerion.ui.views.MusicRecognitionDialog;

class MusicRecoDismissListener implements DialogInterface.OnDismissListener {
    final MainActivityExtension mainExtension;
    final MusicRecognitionDialog musicRecoDialog;

    MusicRecoDismissListener(MainActivityExtension mainActivityExtension, MusicRecognitionDialog musicRecognitionDialog) {
        this.mainExtension = mainActivityExtension;
        this.musicRecoDialog = musicRecognitionDialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface != this.musicRecoDialog) {
        }
    }
}
