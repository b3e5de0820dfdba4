/*
 * Stand-in for the maker's user-command listeners: sends a data request (a dictionary) to the
 * dialog server, whose answer comes back to the listener given with it.
 */
package com.ixnotec.androidcore.usercommandlisteners;

import com.ixnotec.dragon.toolkit.core.data.Data;

public interface IRequestServerUserListener<T> {
    void onSendData(IServerResponseListener<T> listener, Data.Dictionary request);
}
