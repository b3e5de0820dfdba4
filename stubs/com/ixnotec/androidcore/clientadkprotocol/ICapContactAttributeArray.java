/*
 * Stand-in for the maker's client protocol: the values of one kind of a contact.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.List;

public interface ICapContactAttributeArray extends Iterable<ICapContactAttribute> {
    int size();

    List<ICapContactAttribute> getList();

    /** The kind of the value given. */
    String getTypeFromValue(String value);
}
