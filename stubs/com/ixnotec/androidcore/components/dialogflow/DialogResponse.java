package com.ixnotec.androidcore.components.dialogflow;

import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;

/**
 * Stand-in for the maker's dialog-flow client: the dialog server's answer to one command, the
 * user's turn as the server understood it and the system's turn, either of which may be null; or
 * its answer to a data request, a widget (card) and its data. An answer may name the domain the
 * dialog has moved to.
 */
public final class DialogResponse {
    public final String userTurn;
    public final String systemTurn;
    /** The answer ends the dialog: the server asks nothing back. */
    public final boolean terminal;
    /** The widget of a data answer; null for none. */
    public final WidgetKey widgetKey;
    public final Object widgetData;
    /** The domain of the answer ("question", "stockprice", …); null for none. */
    public final String domain;

    public DialogResponse(String userTurn, String systemTurn, boolean terminal, String domain) {
        this(userTurn, systemTurn, terminal, null, null, domain);
    }

    public DialogResponse(WidgetKey widgetKey, Object widgetData, String domain) {
        this(null, null, true, widgetKey, widgetData, domain);
    }

    private DialogResponse(String userTurn, String systemTurn, boolean terminal, WidgetKey widgetKey, Object widgetData, String domain) {
        this.userTurn = userTurn;
        this.systemTurn = systemTurn;
        this.terminal = terminal;
        this.widgetKey = widgetKey;
        this.widgetData = widgetData;
        this.domain = domain;
    }
}
