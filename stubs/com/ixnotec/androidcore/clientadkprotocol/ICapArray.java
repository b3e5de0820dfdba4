/*
 * Stand-in for the maker's client protocol: a list of a dialog answer's items.
 */
package com.ixnotec.androidcore.clientadkprotocol;

public interface ICapArray<T> extends Iterable<T> {
    int size();
}
