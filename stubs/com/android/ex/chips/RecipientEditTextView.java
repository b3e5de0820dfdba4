/*
 * Stand-in for the recipient-chips library's edit box: a suggestion the user picks, or a recipient
 * added from code, becomes a chip over its "Name <address>" text.
 */
package com.android.ex.chips;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.util.Rfc822Token;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.android.ex.chips.recipientchip.DrawableRecipientChip;

public class RecipientEditTextView extends MultiAutoCompleteTextView {
    private Tokenizer _tokenizer;
    private RecipientEntry _picked;

    public RecipientEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTokenizer(Tokenizer tokenizer) {
        _tokenizer = tokenizer;
        super.setTokenizer(tokenizer);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        _picked = selectedItem instanceof RecipientEntry ? (RecipientEntry) selectedItem : null;
        return super.convertSelectionToString(selectedItem);
    }

    /** The typed part gives way to a chip of the suggestion picked. */
    @Override
    protected void replaceText(CharSequence text) {
        RecipientEntry picked = _picked;
        _picked = null;
        if (picked == null || _tokenizer == null) {
            super.replaceText(text);
            return;
        }
        clearComposingText();
        Editable editable = getText();
        int end = getSelectionEnd();
        int start = _tokenizer.findTokenStart(editable, end);
        editable.delete(start, end);
        insertChip(start, picked);
    }

    /** Adds a chip for the recipient at the end. */
    public void appendRecipientEntry(RecipientEntry entry) {
        insertChip(getText().length(), entry);
    }

    private void insertChip(int at, RecipientEntry entry) {
        String token = new Rfc822Token(entry.getName(), entry.getDestination(), null).toString();
        Editable editable = getText();
        editable.insert(at, token + ", ");
        editable.setSpan(new DrawableRecipientChip(entry), at, at + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(at + token.length() + 2);
    }
}
