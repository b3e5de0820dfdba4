/*
 * Stand-in for the maker's device-contact data source: a look-up of a contact's data by e-mail
 * address.
 */
package com.ixnotec.unpublished.datasource.device.contact;

public class ContactEmailQuery {
    final String email;

    public ContactEmailQuery(String email) {
        this.email = email;
    }
}
