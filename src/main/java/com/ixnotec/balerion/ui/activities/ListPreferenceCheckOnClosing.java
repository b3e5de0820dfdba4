/*
 * Multi-select list preference whose chosen values pass through a listener before they are saved.
 * When the dialog closes with a positive result, the checked values are collected and offered to
 * the change listener. The listener's returned list is then joined with the separator and stored.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnotec.balerion.util.NullSafeUtils;

import java.util.ArrayList;

public class ListPreferenceCheckOnClosing extends ListPreferenceMultiSelect {
    private ListPreferenceCheckOnClosingListener _listener = null;

    public ListPreferenceCheckOnClosing(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Collects the checked entry values (except the check-all key), passes them to the
     * listener and stores the listener's result as the value of the preference.
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        ArrayList<String> result = new ArrayList<>();
        CharSequence[] entryValues = getEntryValues();

        if (positiveResult && entryValues != null) {
            for (int i = 0; i < entryValues.length; i++) {
                // The inherited mClickedDialogEntryIndices runs parallel to entryValues; values a,
                // b, ALL all checked, with checkAllKey ALL, yield [a, b].
                if (mClickedDialogEntryIndices[i]) {
                    String entryValue = ((String) entryValues[i]);
                    if ((checkAllKey == null) || !(entryValue.equals(checkAllKey))) {
                        result.add(entryValue);
                    }
                }
            }

            // Nothing is stored if the change listener vetoes or no listener is set.
            if (callChangeListener(result)){
                if (_listener != null) {
                    ArrayList<String> out = _listener.onDialogClosed(true, result);
                    setValue(NullSafeUtils.join(out, getSeparator()));
                }
            }
        }
    }

    public void setListener (ListPreferenceCheckOnClosingListener _listener) {
        this._listener = _listener;
    }
}
