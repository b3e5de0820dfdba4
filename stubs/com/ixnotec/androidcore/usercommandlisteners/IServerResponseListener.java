/*
 * Stand-in for the maker's user-command listeners: takes the dialog server's answer to a data
 * request.
 */
package com.ixnotec.androidcore.usercommandlisteners;

public interface IServerResponseListener<T> {
    void onResponse(T response);
}
