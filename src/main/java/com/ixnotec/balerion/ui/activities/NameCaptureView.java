package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;
import com.ixnotec.balerion.util.NullSafeUtils;

import dagger.Lazy;

/**
 * Asks "what should I call you": the name shows as text (or a placeholder) and in an edit body;
 * a tap on either edits it, with letters, digits and spaces only. Save stores the name shown.
 */
public class NameCaptureView extends RelativeLayout {
    /** Told of each change of the name, from the text view (false) or the edit body (true). */
    public interface Listener {
        void onTextChanged(Editable text, boolean fromEditField);
    }

    Lazy<SettingsManager> _settingsManager;
    private Listener _listener;
    private ReceiptEditableTextView _textView;
    private ReceiptEditableTextView _editView;
    private String _placeholder;

    public NameCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalerionApplication.component(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        _placeholder = getContext().getString(StringResources.name_capture_placeholder);
        LinearLayout lines = findViewById(IdResources.name_capture_lines);
        lines.addView(new NameCaptureView$SystemTextView(this, getContext(), getContext().getString(StringResources.name_capture_question)));
        _textView = findViewById(IdResources.name_capture_text);
        _editView = findViewById(IdResources.name_capture_edit);
        String name = _settingsManager.get().getName();
        for (ReceiptEditableTextView view : new ReceiptEditableTextView[]{_textView, _editView}) {
            view.setFilters(new InputFilter[]{new NameCaptureView$CharacterFilter(this)});
            view.setListener(new NameCaptureView$NameChangeListener(this, view));
            view.setTextOnBoth(NullSafeUtils.isBlank(name) ? _placeholder : name);
        }
        _textView.addChangeListener(new NameCaptureView$ChangeListener(this));
        _editView.addChangeListener(new NameCaptureView$EditTextChangeListener(this));
        _textView.getTextView().setOnClickListener(new NameCaptureView$TextViewClickListener(this));
        _editView.getTextView().setOnClickListener(new NameCaptureView$EditBodyClickListener(this));
        findViewById(IdResources.name_capture_save).setOnClickListener(new NameCaptureView$SaveClickListener(this));
    }

    public void setListener(Listener listener) {
        _listener = listener;
    }

    /** Switches the field to its edit box and brings up the keyboard, or back to its text. */
    void editModeEnabled(boolean on, ReceiptEditableTextView view) {
        if (!on) {
            view.showTextView();
            return;
        }
        view.showEditBox();
        post(new NameCaptureView$ShowKeyboardRunnable(this, view));
    }

    static void saveName(NameCaptureView v, String name) {
        v._settingsManager.get().setName(name);
    }

    static Listener getTextChangeListener(NameCaptureView v) {
        return v._listener;
    }

    static ReceiptEditableTextView getTextView(NameCaptureView v) {
        return v._textView;
    }

    static ReceiptEditableTextView getEditView(NameCaptureView v) {
        return v._editView;
    }

    static String getPlaceholderText(NameCaptureView v) {
        return v._placeholder;
    }
}
