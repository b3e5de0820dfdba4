/*
 * Looks up a row's two text views, which use the platform text1 and text2 ids, and its icon view
 * once, so that rebinding a row avoids repeated findViewById calls.
 */
package com.ixnotec.balerion.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;

class ResolverActivity$ViewHolder {
    public ImageView icon;
    public TextView text;
    public TextView text2;

    public ResolverActivity$ViewHolder(View view) {
        this.text = (TextView) view.findViewById(android.R.id.text1);
        this.text2 = (TextView) view.findViewById(android.R.id.text2);
        this.icon = (ImageView) view.findViewById(IdResources.icon);
    }
}
