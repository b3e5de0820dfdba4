/*
 * Swaps the header list's adapter for one that draws each header in the app's own row layout
 * (icon, title and summary) and leaves any other adapter as given. setListAdapter catches the
 * framework's call and copies the headers out. HeaderAdapter then reuses rows through a view
 * holder kept as each row's tag.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * A PreferenceActivity whose header list shows the application's own rows: icon, title and
 * summary.
 */
public class BalerionPreferenceActivity extends PreferenceActivity {
    @Override
    public void setListAdapter(ListAdapter adapter) {
        // Only the first item is checked. A null, empty or non-header adapter passes through
        // unchanged, while a header adapter is rebuilt from every item.
        if (adapter == null || adapter.isEmpty() || !(adapter.getItem(0) instanceof Header)) {
            super.setListAdapter(adapter);
            return;
        }
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            headers.add((Header) adapter.getItem(i));
        }
        super.setListAdapter(new HeaderAdapter(this, headers));
    }

    /** One row per header. */
    static class HeaderAdapter extends ArrayAdapter<Header> {
        HeaderAdapter(Context context, List<Header> headers) {
            // No layout id is passed to the base class, because getView inflates its own rows.
            super(context, 0, headers);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder holder;
            // A new row looks up its three views once and keeps them in a tag holder. A recycled
            // row takes the holder from its tag and skips findViewById.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(LayoutResources.settings_header_row, parent, false);
                holder = new BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder((BalerionPreferenceActivity$1) null);
                holder._icon = view.findViewById(IdResources.settings_header_icon);
                holder._title = view.findViewById(IdResources.settings_header_title);
                holder._summary = view.findViewById(IdResources.settings_header_summary);
                view.setTag(holder);
            } else {
                holder = (BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder) view.getTag();
            }
            Header header = getItem(position);
            holder._icon.setImageResource(header.iconRes);
            holder._title.setText(header.getTitle(getContext().getResources()));
            CharSequence summary = header.getSummary(getContext().getResources());
            holder._summary.setText(summary);
            // With no summary, the line is hidden so the title stands alone. A recycled row whose
            // summary was hidden is shown again when its new header has one.
            holder._summary.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
