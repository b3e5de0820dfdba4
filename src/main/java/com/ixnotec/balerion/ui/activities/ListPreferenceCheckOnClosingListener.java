/*
 * Lets a caller rewrite the checked values before ListPreferenceCheckOnClosing saves them.
 */
package com.ixnotec.balerion.ui.activities;

import java.util.ArrayList;

public interface ListPreferenceCheckOnClosingListener {
    ArrayList<String> onDialogClosed(boolean positiveResult, ArrayList<String> values);
}
