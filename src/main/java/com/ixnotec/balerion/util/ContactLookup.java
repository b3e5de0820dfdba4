package com.ixnotec.balerion.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Data;

import com.ixnotec.androidcore.base.exception.IdFromServerNotExistException;
import com.ixnotec.unpublished.datasource.device.contact.ContactIdQuery;
import com.ixnotec.unpublished.datasource.device.contact.DeviceContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's contact of an id the dialog server names.
 */
public final class ContactLookup {
    private ContactLookup() {
    }

    /** The contact with its data rows; throws when the device has no contact of that id. */
    public static DeviceContact findContact(Context context, ContactIdQuery query) throws IdFromServerNotExistException {
        List<DeviceContact.Row> rows = new ArrayList<DeviceContact.Row>();
        if (query.getId() != null) {
            try (Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, new String[] {Data._ID, Data.MIMETYPE, Data.DATA1},
                    Data.CONTACT_ID + " = ?", new String[] {query.getId()}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    rows.add(new DeviceContact.Row(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            }
        }
        if (rows.isEmpty()) {
            throw new IdFromServerNotExistException(query.getId());
        }
        return new DeviceContact(rows);
    }
}
