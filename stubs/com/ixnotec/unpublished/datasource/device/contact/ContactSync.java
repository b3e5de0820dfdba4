package com.ixnotec.unpublished.datasource.device.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.util.Log;

/**
 * Stand-in for the maker's contact synchronisation, which sends the device's contacts to the
 * dialog server. There is no server here: it reads the display names from the contacts provider
 * and logs how many it would send. It also finds the device's data row of an e-mail address.
 */
public final class ContactSync {
    private ContactSync() {
    }

    public static int sync(Context context) {
        int count = 0;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (SecurityException e) {
            Log.w("ContactSync", "no permission to read contacts");
        }
        Log.i("ContactSync", "contacts synced: " + count);
        return count;
    }

    /** The id of the device's data row of the query's e-mail address; null when there is none. */
    public static String lookupEmailDataId(Context context, ContactEmailQuery query) {
        try (Cursor cursor = context.getContentResolver().query(Email.CONTENT_URI, new String[] {Email._ID},
                Email.ADDRESS + " = ?", new String[] {query.email}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SecurityException e) {
            Log.w("ContactSync", "no permission to read contacts");
            return null;
        }
    }
}
