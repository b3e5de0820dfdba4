package com.ixnotec.balerion.ui.views;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog shown while a song is being recognized.
 */
public class MusicRecognitionDialog extends Dialog {
    public MusicRecognitionDialog(Context context) {
        super(context);
    }
}
