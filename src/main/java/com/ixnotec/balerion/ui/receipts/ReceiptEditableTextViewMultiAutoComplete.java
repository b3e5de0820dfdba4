/*
 * Abstract base for receipt fields where contacts are typed as chips in a multi-autocomplete edit
 * box and shown as comma-joined names in a plain text view. Contacts come from two sources. The
 * first is a pending recipientEntries list set by setContactList, which syncEditFromText turns
 * into chips and then clears. The second is the chips in the edit box, which syncTextFromEdit
 * reads. Subclasses implement prepareContactList to build contactList of type T and getAdapter to
 * supply suggestions. The fields viewState, editText, textView, focusListener and listener belong
 * to the parent class.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.text.Editable;
import android.text.util.Rfc822Tokenizer;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.compatibility.CompatibilityMultiAutoCompleteTextView;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public abstract class ReceiptEditableTextViewMultiAutoComplete<T> extends ReceiptEditableTextView {

    /**
     * Pending entries, non-null only between setContactList and the next syncEditFromText. While
     * set, subclasses build contacts from them instead of from chips, and hasTextChanged in Edit
     * state reports false.
     */
    protected List<RecipientEntry> recipientEntries;
    /**
     * Result of the last prepareContactList. It starts as an empty list, so getContactList never
     * returns null before the first sync.
     */
    protected List<T> contactList = new ArrayList<T>();

    public ReceiptEditableTextViewMultiAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean hasTextChanged(String originalText) {
        boolean rv = false;

        if (originalText == null)
            originalText = "";

        switch(viewState) {
            case Edit:
                Editable editable = editText.getText();

                String s = "";
                if (editable != null) {
                    // Empty text splits into a single empty piece, so s becomes "" and matches an
                    // empty original.
                    String[] values = editable.toString().trim().split(",");
                    for (int i=0; i<values.length; ++i) {
                        if (i != 0) {
                            s = s + ", ";
                        }
                        s = s + values[i].trim();
                    }
                }

                rv = (editable != null && originalText != null && !originalText.equals(s));
                // A pending preloaded list forces false, whatever the edit box holds.
                if (recipientEntries != null)
                    rv = false;

                DebugLog.log(this, "Edit:hasTextChanged: text=" + editable + " originalText=" + originalText + " list=" + (recipientEntries != null) + " rv=" + rv);
            break;
            // Text state applies the same normalization to the displayed names. A pending list
            // does not override the result here.
            case Text:
                CharSequence text = textView.getText();
                s = "";
                if (text != null) {
                    String[] values = text.toString().trim().split(",");
                    for (int i=0; i<values.length; ++i) {
                        if (i != 0) {
                            s = s + ", ";
                        }
                        s = s + values[i].trim();
                    }
                }

                rv = (text != null && originalText != null && !originalText.equals(s));
                DebugLog.log(this, "Text:hasTextChanged: text=" + text + " originalText=" + originalText + " rv=" + rv);
            break;
        }
        return rv;
    }

    /**
     * The casts require the layout's edit view to be a CompatibilityMultiAutoCompleteTextView. The
     * Rfc822Tokenizer splits the input at commas into separate address tokens for completion.
     */
    @Override
    protected void initViews() {
        editText = (CompatibilityMultiAutoCompleteTextView) findViewById(IdResources.edittext_id);
        ((MultiAutoCompleteTextView) editText).setTokenizer(new Rfc822Tokenizer());
        ((MultiAutoCompleteTextView) editText).setAdapter(getAdapter());
        editText.setContentDescription("ReceiptEditableTextView:multiAutoCompleteTextView");
        editText.setOnFocusChangeListener(focusListener);

        textView = (TextView) findViewById(IdResources.textview_id);
        textView.setContentDescription("ReceiptEditableTextViewMulti:textView");
    }

    /**
     * Turns pending entries into chips in the edit box, then clears them so they are added once.
     * After that, the chips become the source of contacts.
     */
    @Override
    protected void syncEditFromText() {
        DebugLog.log(this, "copyTextViewToEditText");
        if (recipientEntries != null) {
            ((CompatibilityMultiAutoCompleteTextView) editText).addRecipientEntries(recipientEntries);
            recipientEntries = null;
        }
    }

    /**
     * Gets every DrawableRecipientChip span across the whole text, rebuilds the contact list from
     * them, and joins the chip names with ", ". For example, chips named Ann and Bob show as "Ann,
     * Bob". Typed text that never became a chip is not shown. Empty text calls
     * prepareContactList(null), which gives the pending list's contacts if one is set, or an empty
     * list otherwise.
     */
    @Override
    protected void syncTextFromEdit() {
        DebugLog.log(this, "copyEditTextToTextView");
        String text = "";

        Editable editable = editText.getText();
        if (editable != null && editable.length() > 0) {
            DrawableRecipientChip[] spans = editText.getText().getSpans(0, editText.getText().length(), DrawableRecipientChip.class);
            prepareContactList(spans);
            for (DrawableRecipientChip span : spans) {
                if (text.length() != 0) {
                    text = text + ", ";
                }
                text = text + span.getRecipientEntry().getName();
            }
            textView.setText(text);
        }
        else {
            prepareContactList(null);
            textView.setText("");
        }
    }

    abstract BaseRecipientAdapter getAdapter();

    /**
     * Delegates to the edit box, so it counts chips and not comma-separated text.
     */
    public int getChipCount() {
        return ((CompatibilityMultiAutoCompleteTextView) editText).getChipCount();
    }

    protected abstract void prepareContactList(DrawableRecipientChip[] spans);

    /**
     * Returns the current list object. Subclasses replace it on each prepareContactList, so a
     * reference held by a caller is not updated by later syncs.
     */
    public List<T> getContactList() {
        return contactList;
    }

    @Override
    public TextView getTextView() {
        return textView;
    }
    @Override
    public ReceiptFieldListener getListener() {
        return listener;
    }

    @Override
    public void setListener(ReceiptFieldListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list as pending, clears the edit box, and builds contactList from the list at
     * once. The list is turned into chips only at the next syncEditFromText.
     */
    public void setContactList(List<RecipientEntry> list) {

        recipientEntries = list;
        editText.setText("");
        // Runs after recipientEntries is set, so subclasses build from the new list. A null list
        // makes contactList empty.
        prepareContactList(null);

        if (list != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i=0; i<list.size(); ++i) {
                if (buffer.length() != 0)
                    buffer.append(", ");
                buffer.append(list.get(i).getDestination());
            }
        }
    }
}
