package com.ixnotec.balerion.ui.activities;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;

/**
 * One page of the help screen: a topic, the layout that shows it, and its icon, which the page's
 * back button and the topic list show.
 */
abstract class Page {
    final HelpActivity activity;
    final String typeKey;
    final int layoutResId;
    Bitmap _iconBitmap;

    Page(HelpActivity activity, String typeKey, int layoutResId) {
        this.activity = activity;
        this.typeKey = typeKey;
        this.layoutResId = layoutResId;
    }

    /** The string help_title_KEY for the topic's key, or the key itself. */
    String getTitle() {
        int id = activity.getResources().getIdentifier("help_title_" + typeKey, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : typeKey;
    }

    int getIcon() {
        return 0;
    }

    View createView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(layoutResId, parent, false);
        configureView(view);
        return view;
    }

    public void configureView(View view) {
        ((TextView) view.findViewById(IdResources.help_page_title)).setText(getTitle());
        view.findViewById(IdResources.button_back_icon).setOnClickListener(new HelpPageBackListener(this));
    }
}
