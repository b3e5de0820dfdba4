package com.ixnotec.balerion.events.dialogflow;

import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.ui.util.cap.ButtonList;

/**
 * Builds the widget of a dialog answer (a ReceiptContext), as the dialog flow hands it on.
 */
public class WidgetResponseBuilder {
    private WidgetKey _widgetKey;
    private Object _cap;
    private ButtonList _buttons;
    private String _text;
    private boolean _displayable;
    private boolean _disambiguation;

    /** The card's key and data, its buttons (null for none) and its text. */
    public WidgetResponseBuilder addWidget(WidgetKey widgetKey, Object cap, ButtonList buttons, String text) {
        _widgetKey = widgetKey;
        _cap = cap;
        _buttons = buttons;
        _text = text;
        return this;
    }

    public WidgetResponseBuilder setDisplayable(boolean displayable) {
        _displayable = displayable;
        return this;
    }

    /** The widget asks the user to choose among its items. */
    public WidgetResponseBuilder setDisambiguation(boolean disambiguation) {
        _disambiguation = disambiguation;
        return this;
    }

    public ReceiptContext build() {
        return new ReceiptContext(_widgetKey, _cap, _buttons, _text, _displayable, _disambiguation);
    }
}
