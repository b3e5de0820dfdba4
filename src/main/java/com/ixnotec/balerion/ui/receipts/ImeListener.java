package com.ixnotec.balerion.ui.receipts;

import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for a receipt field.
 */
public interface ImeListener {
    void hideIme();

    void showIme(EditText editText);
}
