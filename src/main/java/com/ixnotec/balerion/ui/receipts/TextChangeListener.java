package com.ixnotec.balerion.ui.receipts;

import android.text.Editable;

/**
 * Told of each change of a receipt field's edit text.
 */
public interface TextChangeListener {
    void onTextChanged(Editable text);
}
