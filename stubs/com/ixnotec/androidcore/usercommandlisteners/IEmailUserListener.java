/*
 * Stand-in for the maker's user-command listeners: what an e-mail command is sent with. Only the
 * recipient, as the app hands it on.
 */
package com.ixnotec.androidcore.usercommandlisteners;

public interface IEmailUserListener {
    /** A recipient of the e-mail. */
    interface EmailContact {
        String getName();

        String getEmailAddress();
    }
}
