/*
 * Stand-in for the recipient-chips library (not served): one recipient, a contact's name with one
 * of its e-mail addresses or phone numbers, and the ids of the contact and of that address.
 */
package com.android.ex.chips;

public class RecipientEntry {
    private final String _name;
    private final String _destination;
    private final long _contactId;
    private final long _dataId;

    public RecipientEntry(String name, String destination, long contactId, long dataId) {
        _name = name;
        _destination = destination;
        _contactId = contactId;
        _dataId = dataId;
    }

    /**
     * A recipient of a contact (the library's top-level entry). Name source, destination type,
     * label, photo and the validity and directory flags make no difference here.
     */
    public static RecipientEntry constructTopLevelEntry(String displayName, int displayNameSource, String destination, int destinationType,
            String label, long contactId, long dataId, String thumbnailUri, boolean isValid, boolean isGalContact) {
        return new RecipientEntry(displayName, destination, contactId, dataId);
    }

    public String getName() {
        return _name;
    }

    /** The e-mail address or phone number. */
    public String getDestination() {
        return _destination;
    }

    public long getContactId() {
        return _contactId;
    }

    public long getDataId() {
        return _dataId;
    }
}
