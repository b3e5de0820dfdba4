/*
 * Stand-in for the maker's device-contact data source: reads a device contact's data rows.
 */
package com.ixnotec.unpublished.datasource.device.contact;

import android.provider.ContactsContract.CommonDataKinds.Email;

public final class ContactDataUtil {
    private ContactDataUtil() {
    }

    /** The id of the contact's data row of that e-mail address; null when it has none. */
    public static String getEmailDataId(DeviceContact contact, String email) {
        for (DeviceContact.Row row : contact.rows) {
            if (Email.CONTENT_ITEM_TYPE.equals(row.mimeType) && row.value != null && row.value.equalsIgnoreCase(email)) {
                return row.id;
            }
        }
        return null;
    }
}
