/*
 * Stand-in for the maker's safe-reader library: an alert for a text message. Types only.
 */
package com.ixnotec.androidcore.components.safereader;

public interface ITextMessageTriggerAlert extends ITriggerAlert {
    enum Type {
        SMS,
        MMS
    }
}
