/*
 * Stand-in for the maker's client protocol: the contacts of a dialog answer.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.List;

public interface ICapContactEntryArray extends Iterable<ICapContactEntry> {
    List<ICapContactEntry> getList();
}
