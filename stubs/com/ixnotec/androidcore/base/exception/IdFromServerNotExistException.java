/*
 * Stand-in for the maker's core library: the contact id the dialog server names has no contact on
 * the device.
 */
package com.ixnotec.androidcore.base.exception;

public class IdFromServerNotExistException extends Exception {
    public IdFromServerNotExistException(String id) {
        super("no device contact with id " + id);
    }
}
