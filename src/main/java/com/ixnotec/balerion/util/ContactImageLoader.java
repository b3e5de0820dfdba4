/*
 * Turns a contact id given as text into that device contact's photo, read as a stream through the
 * contacts provider and decoded into a bitmap; each failure on the way yields null.
 */
package com.ixnotec.balerion.util;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract.Contacts;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a device contact's photo.
 */
public final class ContactImageLoader {
    private ContactImageLoader() {
    }

    /** The photo of the contact of that id; null when there is none. */
    public static Bitmap loadContactImage(Context context, String id) {
        long contactId;
        try {
            // An id that is not a whole number, such as "abc", ends here with null before the
            // provider is asked.
            contactId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        try (InputStream photo = Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId))) {
            // A contact without a photo gives a null stream, which try-with-resources accepts
            // without closing anything.
            return photo == null ? null : BitmapFactory.decodeStream(photo);
        } catch (IOException e) {
            return null;
        }
    }
}
