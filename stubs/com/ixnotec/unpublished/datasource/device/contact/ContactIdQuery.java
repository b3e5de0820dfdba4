/*
 * Stand-in for the maker's device-contact data source: a look-up of a contact by its id.
 */
package com.ixnotec.unpublished.datasource.device.contact;

public class ContactIdQuery {
    private final String id;

    public ContactIdQuery(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
