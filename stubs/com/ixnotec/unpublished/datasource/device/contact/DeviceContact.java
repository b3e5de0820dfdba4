/*
 * Stand-in for the maker's device-contact data source: one contact of the device, with its data
 * rows (e-mail addresses, phone numbers, …) by kind.
 */
package com.ixnotec.unpublished.datasource.device.contact;

import java.util.List;

public class DeviceContact {
    /** One data row: its id, its kind (a ContactsContract MIME type) and its value. */
    public static class Row {
        final String id;
        final String mimeType;
        final String value;

        public Row(String id, String mimeType, String value) {
            this.id = id;
            this.mimeType = mimeType;
            this.value = value;
        }
    }

    final List<Row> rows;

    public DeviceContact(List<Row> rows) {
        this.rows = rows;
    }
}
