/*
 * Stand-in for the maker's client protocol: the base of a domain's data in a dialog answer, with
 * what the dialog does with it. Only the action types the app's code names.
 */
package com.ixnotec.androidcore.clientadkprotocol;

public interface ICapBaseDomain {
    enum ActionType {
        CREATE,
        DELETE,
        DISPLAY,
        UPDATE
    }

    ActionType getActionType();
}
