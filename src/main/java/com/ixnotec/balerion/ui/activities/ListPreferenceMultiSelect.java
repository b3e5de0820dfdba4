/*
 * A list preference that lets the user check several entries and stores the choice as one string:
 * the chosen entry values joined by a separator. When the dialog is prepared,
 * restoreCheckedEntries marks entries against the stored value, and CustomListPreferenceAdapter
 * shows them. Its rows toggle the shared mClickedDialogEntryIndices array directly. On a positive
 * close, onDialogClosed reads that array back into a joined value and tells the optional listener
 * whether anything was saved. The array is indexed by entry position, so it must be at least as
 * long as the entry values when the dialog opens.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StyleableAttrs;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.activities.main.DialogHelper;
import com.ixnotec.balerion.util.NullSafeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListPreferenceMultiSelect extends ListPreference {
    /**
     * Used to join and split values when the layout gives no separator attribute; a stored value
     * that contains the separator splits into extra pieces on restore.
     */
    public static final String DEFAULT_SEPARATOR = "OV=I=XseparatorX=I=VO";
    ArrayList<CheckBox> _checkBoxList;
    Context _context;
    private CustomListPreferenceAdapter _customListPreferenceAdapter;
    SharedPreferences.Editor _editor;
    CharSequence[] _entries;
    private CharSequence[] _entryValues;
    LayoutInflater _inflater;
    private ListPreferenceMultiSelectListener _listener;
    SharedPreferences _prefs;
    /**
     * Entry value of a check-all row, read from the checkAll attribute; when it is null, no value
     * is left out on save.
     */
    protected String checkAllKey = null;
    /**
     * Checked state for each entry position, shared with the adapter's rows; restoreCheckedEntries
     * fills it before each dialog and onDialogClosed reads it.
     */
    protected boolean[] mClickedDialogEntryIndices;
    /**
     * Set once in the constructor, from the separator attribute or DEFAULT_SEPARATOR, so it is
     * never null afterwards.
     */
    private String separator;

    public interface ListPreferenceMultiSelectListener {
        void onDialogClosed(boolean changed);
    }

    /**
     * The row count comes from the preference's _entries rather than from the adapter's own list,
     * which stays empty.
     */
    static class CustomListPreferenceAdapter extends ArrayAdapter<CharSequence> {
        final ListPreferenceMultiSelect preference;
        private int _resId;

        static class CustomHolder {
            private CheckBox _checkBox = null;
            private int _position = 0;
            private TextView _textView = null;
            final CustomListPreferenceAdapter adapter;

            /**
             * Binds the row to one entry position, taking the label from _entries and the check
             * state from mClickedDialogEntryIndices; both arrays need an element at that position.
             */
            CustomHolder(CustomListPreferenceAdapter adapter, View view, int position) {
                this.adapter = adapter;
                this._textView = (TextView) view.findViewById(IdResources.custom_list_view_multi_select_row_text_view);
                this._textView.setText(adapter.preference._entries[position]);
                this._checkBox = (CheckBox) view.findViewById(IdResources.custom_list_view_multi_select_row_check_box);
                // The check box id becomes the position, so each row's box has a distinct id.
                this._checkBox.setId(position);
                this._checkBox.setChecked(adapter.preference.mClickedDialogEntryIndices[position]);
                this._position = position;
            }

            public int getPosition() {
                return this._position;
            }

            // Toggles the row's check box and records the new state on the preference.
            public void onClick() {
                this._checkBox.setChecked(!this._checkBox.isChecked());
                this.adapter.preference.mClickedDialogEntryIndices[this._position] = this._checkBox.isChecked();
            }
        }

        public CustomListPreferenceAdapter(ListPreferenceMultiSelect preference, Context context, int resId) {
            super(context, resId);
            this.preference = preference;
            this._resId = resId;
        }

        @Override
        public int getCount() {
            // Requires _entries to be set; onPrepareDialogBuilder does this before creating the
            // adapter.
            return this.preference._entries.length;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // A recycled row is only reused when it was built for the same position.
            if (convertView == null || !(convertView.getTag() instanceof CustomHolder) || ((CustomHolder) convertView.getTag()).getPosition() != position) {
                // Example: a row built for position 3 and offered again for position 5 is dropped
                // and a fresh row is inflated, so a holder's position never changes.
                view = this.preference._inflater.inflate(this._resId, parent, false);
                view.setTag(new CustomHolder(this, view, position));
                view.setClickable(true);
                // A click anywhere on the row toggles its check box through the holder, so the
                // dialog's item listener has nothing to do.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CustomHolder) view.getTag()).onClick();
                    }
                });
            } else {
                view = convertView;
            }
            return view;
        }
    }

    public ListPreferenceMultiSelect(Context context) {
        this(context, null);
    }

    /**
     * Reads checkAll and separator from the styled attributes; the finally block recycles the
     * TypedArray even if a read throws.
     */
    public ListPreferenceMultiSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._listener = null;
        TypedArray a = null;
        this._context = context;
        this._inflater = LayoutInflater.from(this._context);
        this._prefs = PreferenceManager.getDefaultSharedPreferences(this._context);
        this._editor = this._prefs.edit();
        try {
            a = context.obtainStyledAttributes(attrs, StyleableAttrs.ListPreferenceMultiSelect);
            this.checkAllKey = a.getString(StyleableAttrs.ListPreferenceMultiSelect_checkAll);
            String separatorAttr = a.getString(StyleableAttrs.ListPreferenceMultiSelect_separator);
            if (separatorAttr != null) {
                this.separator = separatorAttr;
            } else {
                this.separator = DEFAULT_SEPARATOR;
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        // Sized from the entries known at construction (none without an entries attribute);
        // setEntries reallocates it, dropping any checked state.
        this.mClickedDialogEntryIndices = new boolean[getEntries() == null ? 0 : getEntries().length];
    }

    public String getSeparator() {
        return this.separator;
    }

    /**
     * Only a positive close saves. Example: entry values {all, a, b} with checkAllKey all and
     * every box checked give [a, b], which is offered to callChangeListener and, if accepted,
     * stored as a and b joined by the separator. A negative close, null entry values or a refused
     * change report false to the listener.
     */
    protected void onDialogClosed(boolean positiveResult) {
        boolean changeResult = false;
        List<String> values = new ArrayList();
        CharSequence[] entryValues = getEntryValues();
        if (positiveResult && entryValues != null) {
            for (int i = 0; i < entryValues.length; i++) {
                if (this.mClickedDialogEntryIndices[i]) {
                    // Each entry value is cast to String here, so entry values must be Strings.
                    String val = (String) entryValues[i];
                    // The "check all" entry itself is never stored as a value.
                    if (this.checkAllKey == null || !val.equals(this.checkAllKey)) {
                        values.add(val);
                    }
                }
            }
            // The change listener receives the List of values, not the joined string, and an empty
            // selection is still offered to it.
            if (callChangeListener(values)) {
                changeResult = true;
                setValue(NullSafeUtils.join(values, this.separator));
            }
        }
        if (this._listener != null) {
            this._listener.onDialogClosed(changeResult);
        }
    }

    /**
     * Rejects entries and values that do not line up before any row is built; the empty click
     * listener only satisfies setAdapter.
     */
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        this._entries = getEntries();
        this._entryValues = getEntryValues();
        if (this._entries == null || this._entryValues == null || this._entries.length != this._entryValues.length) {
            throw new IllegalStateException("ListPreference requires an entries array and an entryValues array which are both the same length");
        }
        // Must run before the adapter is created, so that new rows read the current check states.
        restoreCheckedEntries();
        this._customListPreferenceAdapter = new CustomListPreferenceAdapter(this, this._context, LayoutResources.custom_list_preference_multi_select_row);
        builder.setAdapter(this._customListPreferenceAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    // Marks each entry as checked when it appears in the stored, separator-joined value.
    protected void restoreCheckedEntries() {
        CharSequence[] entryValues = getEntryValues();
        // Splits on the same separator that onDialogClosed joins with; contains compares each
        // entry value by equals, so a match needs String entry values.
        String[] values = NullSafeUtils.split(getValue(), this.separator);
        int i;
        if (values != null) {
            List<String> valuesList = Arrays.asList(values);
            // Assumes non-null entry values and a state array at least as long;
            // onPrepareDialogBuilder checks the first condition before calling this method.
            for (i = 0; i < entryValues.length; i++) {
                if (valuesList.contains(entryValues[i])) {
                    this.mClickedDialogEntryIndices[i] = true;
                } else {
                    this.mClickedDialogEntryIndices[i] = false;
                }
            }
            return;
        }
        // With nothing stored, every entry starts unchecked.
        for (i = 0; i < entryValues.length; i++) {
            this.mClickedDialogEntryIndices[i] = false;
        }
    }

    @Override
    public void setEntries(CharSequence[] entries) {
        super.setEntries(entries);
        // Reallocating clears every check and keeps the array as long as the new entries; entries
        // must not be null.
        this.mClickedDialogEntryIndices = new boolean[entries.length];
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(ListPreferenceMultiSelectListener listener) {
        this._listener = listener;
    }

    @Override
    protected void showDialog(Bundle state) {
        // super.showDialog creates the dialog, so getDialog has a dialog for DialogHelper only
        // after this call.
        super.showDialog(state);
        DialogHelper.configureDialog(getDialog());
    }
}
