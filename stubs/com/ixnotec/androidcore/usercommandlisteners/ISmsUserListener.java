/*
 * Stand-in for the maker's user-command listeners: what a text-message command is sent with. Only
 * the recipient, as the app hands it on.
 */
package com.ixnotec.androidcore.usercommandlisteners;

public interface ISmsUserListener {
    /** A recipient of the message. */
    interface SmsContact {
        String getName();

        String getPhoneNumber();
    }
}
