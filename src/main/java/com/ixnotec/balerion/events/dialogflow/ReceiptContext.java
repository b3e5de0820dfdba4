package com.ixnotec.balerion.events.dialogflow;

import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.androidcore.usercommandlisteners.IRequestServerUserListener;
import com.ixnotec.balerion.ui.util.cap.ButtonList;

/**
 * A widget of the dialog server's answer, as it arrives from the dialog flow: the kind of card
 * (its key), the domain's data the card shows, the card's buttons and its text. Only a displayable
 * widget is shown. A disambiguation asks the user to choose among the items it shows.
 */
public class ReceiptContext {
    private final WidgetKey _widgetKey;
    private final Object _cap;
    private final ButtonList _buttons;
    private final String _text;
    private final boolean _displayable;
    private final boolean _disambiguation;
    private IRequestServerUserListener<?> _quotesListener;

    public ReceiptContext(WidgetKey widgetKey, Object cap, ButtonList buttons, String text, boolean displayable,
            boolean disambiguation) {
        _widgetKey = widgetKey;
        _cap = cap;
        _buttons = buttons;
        _text = text;
        _displayable = displayable;
        _disambiguation = disambiguation;
    }

    public WidgetKey getWidgetKey() {
        return _widgetKey;
    }

    public Object getCap() {
        return _cap;
    }

    /** Null when the card has no buttons. */
    public ButtonList getButtons() {
        return _buttons;
    }

    public String getText() {
        return _text;
    }

    public boolean isDisplayable() {
        return _displayable;
    }

    public boolean isDisambiguation() {
        return _disambiguation;
    }

    /** What the card's own data requests (a stock's prices) are sent through; null for none. */
    public IRequestServerUserListener<?> getQuotesListener() {
        return _quotesListener;
    }

    public ReceiptContext setQuotesListener(IRequestServerUserListener<?> quotesListener) {
        _quotesListener = quotesListener;
        return this;
    }
}
