/*
 * Stand-in for the maker's client protocol: the buttons a dialog answer offers (type only).
 */
package com.ixnotec.androidcore.clientadkprotocol;

public interface ICapButtonArray {
}
