/*
 * Stand-in for the recipient-chips library's suggestion adapter: the device contacts whose name,
 * a word of it, or address starts with what is typed, each e-mail address (QUERY_TYPE_EMAIL) or
 * phone number (QUERY_TYPE_PHONE) one suggestion, read from the contacts provider.
 */
package com.android.ex.chips;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.util.Rfc822Token;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseRecipientAdapter extends BaseAdapter implements Filterable {
    public static final int QUERY_TYPE_EMAIL = 0;
    public static final int QUERY_TYPE_PHONE = 1;

    private static final String[] PROJECTION = {ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.DATA1, ContactsContract.Data.CONTACT_ID, ContactsContract.Data._ID};

    private final Context _context;
    private final int _queryType;
    private List<RecipientEntry> _entries = new ArrayList<>();

    public BaseRecipientAdapter(Context context, int queryType) {
        _context = context;
        _queryType = queryType;
    }

    /** The contacts' addresses of the adapter's kind that match the typed text. */
    List<RecipientEntry> query(CharSequence typed) {
        List<RecipientEntry> entries = new ArrayList<>();
        String prefix = typed.toString().trim().toLowerCase(Locale.ROOT);
        Uri uri = _queryType == QUERY_TYPE_PHONE ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                : ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        // This stub reads every row of the e-mail or phone table and matches the typed text in
        // Java, with no limit on how many suggestions it returns. The chips library instead passes
        // the text to the contacts provider's filter URI.
        try (Cursor cursor = _context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String destination = cursor.getString(1);
                if (matches(name, prefix) || matches(destination, prefix)) {
                    entries.add(new RecipientEntry(name, destination, cursor.getLong(2), cursor.getLong(3)));
                }
            }
        } catch (SecurityException e) {
            // No permission to read the contacts: no suggestions.
        }
        return entries;
    }

    private static boolean matches(String value, String prefix) {
        if (value == null || prefix.isEmpty()) {
            return false;
        }
        String lower = value.toLowerCase(Locale.ROOT);
        if (lower.startsWith(prefix)) {
            return true;
        }
        for (String word : lower.split("\\s+")) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return _entries.size();
    }

    @Override
    public RecipientEntry getItem(int position) {
        return _entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return _entries.get(position).getDataId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(_context).inflate(android.R.layout.simple_list_item_2, parent, false);
        RecipientEntry entry = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(entry.getDestination());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<RecipientEntry> entries = constraint == null ? new ArrayList<>() : query(constraint);
                results.values = entries;
                results.count = entries.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                _entries = (List<RecipientEntry>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                RecipientEntry entry = (RecipientEntry) result;
                return new Rfc822Token(entry.getName(), entry.getDestination(), null).toString();
            }
        };
    }
}
