package com.ixnotec.balerion.ui.receipts;

import android.view.View;

import com.ixnotec.balerion.ui.views.conversation.ClearType;

/**
 * One item of the conversation: a turn of the user or of the system, an error, or a card
 * (receipt). A user's turn is final once recognition has settled on it; until then a newer one
 * may take its place.
 */
public class ConversationItem {
    public enum Type {
        USER,
        SYSTEM,
        ERROR,
        RECEIPT
    }

    /** A recording is going on. */
    private static boolean _recording;
    /** The user has acted on the card shown, with a button or by voice. */
    private static boolean _userInteracted;

    private final Type _type;
    private final String _text;
    private final boolean _final;
    private boolean _marked;

    public ConversationItem(Type type, String text, boolean isFinal) {
        _type = type;
        _text = text;
        _final = isFinal;
    }

    /** Forgets what the cleared part of the conversation noted: the card acted on, the recording. */
    public static void clear(ClearType clearType) {
        if (clearType != ClearType.NONE) {
            _userInteracted = false;
        }
        if (clearType == ClearType.ALL) {
            _recording = false;
        }
    }

    public static void setRecording(boolean recording) {
        _recording = recording;
    }

    public static void setUserInteracted(boolean userInteracted) {
        _userInteracted = userInteracted;
    }

    public Type getType() {
        return _type;
    }

    public String getText() {
        return _text;
    }

    public boolean isFinal() {
        return _final;
    }

    public boolean isUserItem() {
        return _type == Type.USER;
    }

    public boolean isSystemItem() {
        return _type == Type.SYSTEM;
    }

    /** An error the dialog reports in the conversation. */
    public boolean isErrorItem() {
        return _type == Type.ERROR;
    }

    /** A user's turn that is not final yet gives way to the next item. */
    public boolean isReplaceable() {
        return isUserItem() && !_final;
    }

    public boolean isMarked() {
        return _marked;
    }

    public void setMarked(boolean marked) {
        _marked = marked;
    }

    /** The view that shows a card; null for a turn, shown as a bubble of its text. */
    public View getView() {
        return null;
    }

    /** A turn calls no one; a call card says it does. */
    public boolean isCall() {
        return false;
    }

    /** A turn has no buttons; a card runs the button's command. */
    public void invokeButton(ReceiptButton button, boolean byVoice) {
    }

    /** A turn has no actions; a card runs the action named. */
    public void invokeAction(String action) {
    }

    @Override
    public String toString() {
        return _type + (_final ? "" : "(partial)") + ": " + _text;
    }
}
