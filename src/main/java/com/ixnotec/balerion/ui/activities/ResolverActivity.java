/*
 * Lets the user choose which app handles an intent. start counts the activities that match the
 * intent with MATCH_DEFAULT_ONLY and opens this screen only when more than one matches. onCreate
 * builds a ResolveListAdapter from the intent carried in EXTRA_INTENT and shows it in a plain
 * ListView. A tapped row is turned into an explicit intent by launch, and then the chooser closes.
 * Rows are inflated from resolve_list_item and keep a ResolverActivity$ViewHolder in the view's
 * tag.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.Lazy;

/**
 * The app chooser: lists the apps that handle the intent in extra Intent.EXTRA_INTENT, each with
 * its icon, label and, where labels repeat, its package; the one the user picks is started.
 */
public class ResolverActivity extends Activity {
    /**
     * Filled in by the injection in onCreate.
     */
    Lazy<SettingsManager> _settingsManager;
    private ResolveListAdapter _adapter;

    /** Starts the intent at once when one app handles it, through this chooser when several do. */
    public static void start(Context context, Intent intent) {
        // Uses the same MATCH_DEFAULT_ONLY flag as the adapter, so the count here equals the
        // number of rows the chooser will list.
        int handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        if (handlers > 1) {
            // The original intent travels as a Parcelable extra, and onCreate reads it back with
            // getParcelableExtra.
            context.startActivity(new Intent(context, ResolverActivity.class).putExtra(Intent.EXTRA_INTENT, intent));
        } else if (handlers == 1) {
            context.startActivity(intent);
        } else {
            // When no app handles the intent, nothing starts and the caller gets no error; only a
            // warning is logged.
            DebugLog.warn(ResolverActivity.class, "no app handles " + intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so _settingsManager is set before the adapter or any click needs
        // the activity.
        BalerionApplication.component(this).inject(this);
        // If the extra is missing, getParcelableExtra gives null, and the adapter then builds an
        // empty list.
        _adapter = new ResolveListAdapter(this, getIntent().getParcelableExtra(Intent.EXTRA_INTENT));
        ListView list = new ListView(this);
        list.setAdapter(_adapter);
        // The clicked position indexes straight into the adapter's _items, which matches getItemId
        // returning the position itself.
        list.setOnItemClickListener((parent, view, position, id) -> launch(_adapter.getItem(position)));
        setContentView(list);
    }

    private void launch(ResolverActivity$DisplayResolveInfo info) {
        // A copy of the original keeps its action, data and extras. setComponent then pins it to
        // the chosen activity, so the system does not resolve it again.
        Intent intent = new Intent(info.origIntent);
        intent.setComponent(new ComponentName(info.ri.activityInfo.packageName, info.ri.activityInfo.name));
        startActivity(intent);
        // Closing here keeps the chooser off the back stack once the chosen app is running.
        finish();
    }

    Drawable loadIconForResolveInfo(ResolveInfo ri) {
        return ri.loadIcon(getPackageManager());
    }

    static ResolveListAdapter getAdapter(ResolverActivity activity) {
        return activity._adapter;
    }

    /** One row per app that handles the intent; a row's icon is loaded off the main thread. */
    static final class ResolveListAdapter extends BaseAdapter {
        private final ResolverActivity _activity;
        private final List<ResolverActivity$DisplayResolveInfo> _items = new ArrayList<>();

        ResolveListAdapter(ResolverActivity activity, Intent intent) {
            _activity = activity;
            PackageManager packageManager = activity.getPackageManager();
            // A null intent yields an empty list, so getCount returns 0 and nothing is shown.
            List<ResolveInfo> handlers = intent == null ? Collections.emptyList()
                    : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // All labels are gathered before any row is built, because the duplicate test on each
            // row needs the full list.
            List<String> labels = new ArrayList<>();
            for (ResolveInfo ri : handlers) {
                labels.add(String.valueOf(ri.loadLabel(packageManager)));
            }
            for (int i = 0; i < handlers.size(); i++) {
                ResolveInfo ri = handlers.get(i);
                String label = labels.get(i);
                // For example, with labels Mail, Mail and Notes, frequency is 2 for each Mail row,
                // so both show their package name as a second line; Notes gets null.
                CharSequence extendedInfo = Collections.frequency(labels, label) > 1 ? ri.activityInfo.packageName : null;
                _items.add(new ResolverActivity$DisplayResolveInfo(activity, ri, label, extendedInfo, intent));
            }
        }

        @Override
        public int getCount() {
            return _items.size();
        }

        @Override
        public ResolverActivity$DisplayResolveInfo getItem(int position) {
            return _items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(_activity).inflate(LayoutResources.resolve_list_item, parent, false);
                // The holder is stored in the tag, so a recycled row reuses it instead of building
                // a new one.
                view.setTag(new ResolverActivity$ViewHolder(view));
            }
            ResolverActivity$ViewHolder holder = (ResolverActivity$ViewHolder) view.getTag();
            ResolverActivity$DisplayResolveInfo info = _items.get(position);
            holder.text.setText(info.displayLabel);
            holder.text2.setText(info.extendedInfo);
            // GONE rather than INVISIBLE, so a row without a second line takes no space for it.
            holder.text2.setVisibility(info.extendedInfo != null ? View.VISIBLE : View.GONE);
            // While displayIcon is still null, a load task is started and null is set below, which
            // clears any icon left on a recycled row.
            if (info.displayIcon == null) {
                new ResolverActivity$LoadIconTask(_activity).execute(info);
            }
            holder.icon.setImageDrawable(info.displayIcon);
            return view;
        }
    }
}
