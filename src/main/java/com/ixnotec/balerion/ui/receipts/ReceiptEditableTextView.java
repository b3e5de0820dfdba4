/*
 * Pairs a read-only TextView with an EditText and shows one of them at a time. viewState records
 * which one is showing. showEditBox and showTextView switch between them, tell the listener, and
 * copy text from the edit box back to the text view. initViews runs from onFinishInflate and must
 * finish before any other method touches the two child views. hasTextChanged and getLatestText
 * read whichever view the current state shows.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.compatibility.CompatibilityMultiAutoCompleteTextView;
import com.ixnotec.balerion.ui.compatibility.ViewCompat;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.ResourceUtil;

public class ReceiptEditableTextView extends RelativeLayout implements IReceiptEditableTextView
{
    protected TextView textView;
    protected EditText editText;
    protected ViewState viewState = ViewState.Text;
    protected final OnFocusChangeListener focusListener = new FocusChangeListener(this);
    protected ImeListener imeListener;
    protected ReceiptFieldListener listener;

    public ReceiptEditableTextView (final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Does nothing when no IME listener is set; true shows the keyboard for the edit box and false
     * hides it.
     */
    final void setImeVisibility (final boolean ime)
    {
        DebugLog.debug(this, "setImeVisibility:" + ime + " _iImeListener=" + imeListener);
        if (imeListener != null)
        {
            if (!ime)
            {
                imeListener.hideIme();
            }
            else
            {
                imeListener.showIme(editText);
            }
        }
    }

    protected void initViews ()
    {
        editText = (EditText)findViewById(IdResources.edittext_id);
        // The existing input type from the layout is kept, with suggestions turned off on top of
        // it.
        editText.setInputType(editText.getInputType()
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        int options = editText.getImeOptions();
        // Done is added only when the layout set no IME action, so any action given in XML is
        // kept.
        if ((options & EditorInfo.IME_MASK_ACTION) == 0)
        {
            options |= EditorInfo.IME_ACTION_DONE;
        }
        // No-extract-UI keeps the IME from taking over the screen with its own full-screen editor.
        options |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        editText.setImeOptions(options);
        editText.setContentDescription("ReceiptEditableTextView:editText");
        editText.setOnFocusChangeListener(focusListener);

        textView = (TextView)findViewById(IdResources.textview_id);
        textView.setContentDescription("ReceiptEditableTextView:textView");
        textView.setBackgroundColor(ResourceUtil.getColor(getContext(),
                android.R.color.transparent));
    }

    public void addTextWatcher (final TextWatcher watcher)
    {
        editText.addTextChangedListener(watcher);
    }

    public void addChangeListener(final TextChangeListener listener) {
        editText.addTextChangedListener(new TextChangeWatcher(this, listener));
    }

    /**
     * Returns true if the shown text has changed from the original
     */
    @Override
    public boolean hasTextChanged (final String originalText_)
    {
        boolean rv = false;
        // A null original is treated as empty, so an empty shown text counts as unchanged.
        String originalText = originalText_ != null ? originalText_
                : "";
        switch (viewState)
        {
            case Text:
                final CharSequence t = textView.getText();
                if ((t != null) && (originalText != null)
                        && !originalText.equals(t.toString()))
                {
                    rv = true;
                }
                DebugLog.debug(this, "Text:hasTextChanged originalText="
                        + originalText + " text=" + t + " rv=" + rv);
                break;
            case Edit:
                final Editable e = editText.getText();
                if (e != null && originalText != null
                        && !originalText.equals(e.toString()))
                {
                    rv = true;
                }
                DebugLog.debug(this, "Edit:hasTextChanged _originalText="
                        + originalText + " text=" + e + " rv=" + rv);
                break;
        }

        return rv;
    }

    /**
     * Swaps the visible views at once and posts EditRunnable, so it runs after the current pass of
     * the UI thread.
     */
    public void startEditing ()
    {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);

        post(new EditRunnable(this));
    }

    protected void syncEditFromText ()
    {
        String text = "";
        if (textView.getText() != null)
        {
            text = textView.getText().toString();
        }
        editText.setText(text);
    }

    @Override
    public void clearFocus ()
    {
        editText.clearFocus();
        textView.clearFocus();
        super.clearFocus();
    }

    /**
     * A null or empty edit text leaves the text view holding an empty string.
     */
    protected void syncTextFromEdit ()
    {
        Editable text = editText.getText();
        if (text != null && text.length() > 0)
        {
            textView.setText(text.toString());
        }
        else
        {
            textView.setText("");
        }
    }

    public void showEditBox ()
    {
        // Acts only from the Text state, so repeated calls don't notify the listener again.
        final boolean rv = viewState == ViewState.Text;
        DebugLog.debug(this, "showEditBox rv=" + rv);
        if (rv)
        {
            textView.clearAnimation();
            textView.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.setGravity(Gravity.LEFT);
            editText.setCursorVisible(true);
            post(new ShowEditRunnable(this));
            viewState = ViewState.Edit;
            if (listener != null)
            {
                listener.onViewChanged(viewState);
            }
        }
    }

    public void showTextView ()
    {
        // Acts only from the Edit state. Empty text is shown centered at half alpha and other text
        // left-aligned at full alpha, then the text is copied over.
        final boolean rv = viewState == ViewState.Edit;
        DebugLog.debug(this, "showTextView rv=" + rv);
        if (rv)
        {
            editText.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            final Editable text = editText.getText();
            if ((text == null) || (text.length() <= 0))
            {
                // text is unknown
                ViewCompat.setAlpha(textView, 0.5f);
                textView.setGravity(Gravity.CENTER);
            }
            else
            {
                ViewCompat.setAlpha(textView, 1.0f);
                textView.setGravity(Gravity.LEFT);
            }
            syncTextFromEdit();
            viewState = ViewState.Text;
            if (listener != null)
            {
                listener.onViewChanged(viewState);
            }
        }
    }

    public EditText getEditText ()
    {
        return editText;
    }

    @Override
    public String getLatestText ()
    {
        // Returns null when the view for the current state is missing or has no text.
        String text = null;
        switch (viewState)
        {
            case Text:
                if (textView != null && textView.getText() != null)
                {
                    text = textView.getText().toString();
                }
                break;
            case Edit:
                if (editText != null && editText.getText() != null)
                {
                    text = editText.getText().toString();
                }
                break;
            default:
                break;
        }
        return text;
    }

    public ReceiptFieldListener getListener ()
    {
        return listener;
    }

    public TextView getTextView ()
    {
        return textView;
    }

    @Override
    public void onFinishInflate ()
    {
        super.onFinishInflate();
        initViews();
        // Starts in the Text state, matching the default value of viewState.
        editText.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored unless the edit box is a CompatibilityMultiAutoCompleteTextView.
     */
    public void setChipCountListener(com.android.ex.chips.r listener){
        if (editText instanceof CompatibilityMultiAutoCompleteTextView){
            ((CompatibilityMultiAutoCompleteTextView)editText).setChipCountListener(listener);
        }
    }

    public void setFilters (final InputFilter[] filter)
    {
        editText.setFilters(filter);
    }

    public void setImeListener (final ImeListener iImeListener)
    {
        this.imeListener = iImeListener;
    }

    public void setListener (final ReceiptFieldListener iListener)
    {
        listener = iListener;
    }

    public void setText (final String newText)
    {
        textView.setText(newText);
    }

    /**
     * Sets the text view, copies its text into the edit box and puts the cursor at the end.
     */
    public void setTextOnBoth (final String newText)
    {
        setText(newText);
        syncEditFromText();
        if (editText.getText() != null)
        {
            editText.setSelection(editText.getText().length());
        }
    }
}
