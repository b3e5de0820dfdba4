package com.ixnotec.balerion.ui.views.conversation;

/**
 * A tap on one of the conversation's action buttons.
 */
public class LayoutActionEvent {
    public enum Action {
        ONHELP,
        ONDRAGONHOME,
        ONSETTINGS,
        ONDRIVERMODETOGGLE
    }

    public final Action action;

    public LayoutActionEvent(Action action) {
        this.action = action;
    }
}
