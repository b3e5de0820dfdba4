/*
 * Stand-in for the maker's client protocol: one value of a contact, with its kind (home, work, …).
 */
package com.ixnotec.androidcore.clientadkprotocol;

public interface ICapContactAttribute {
    String getType();

    String getValue();
}
