/*
 * Stand-in for the maker's client protocol: a contact, as the dialog server sends it, with a
 * single value of each kind or the typed lists. Only the members the app calls.
 */
package com.ixnotec.androidcore.clientadkprotocol;

public interface ICapContactEntry extends ICapBaseDomain {
    /** The device contact's id. */
    String getId();

    String getDisplayName();

    String getDisplayNickname();

    String getEmail();

    /** The kind of the e-mail address (home, work, …). */
    String getEmailType();

    String getPhoneNumber();

    String getAddress();

    /** yyyy-MM-dd, or --MM-dd without a year. */
    String getBirthday();

    String getWebsite();

    String getAnniversary();

    String getIm();

    ICapContactAttributeArray getPhoneNumbers();

    ICapContactAttributeArray getEmails();

    ICapContactAttributeArray getAddresses();

    ICapContactAttributeArray getBirthdays();

    ICapContactAttributeArray getWebsites();

    ICapContactAttributeArray getAnniversaries();

    ICapContactAttributeArray getIms();
}
