/*
 * Display data for one resolver choice, pairing its ResolveInfo with a label, extra info and the
 * intent it came from; displayIcon starts null until LoadIconTask fills it.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

final class ResolverActivity$DisplayResolveInfo {
    Drawable displayIcon;
    CharSequence displayLabel;
    CharSequence extendedInfo;
    Intent origIntent;
    ResolveInfo ri;
    final ResolverActivity activity;

    ResolverActivity$DisplayResolveInfo(ResolverActivity activity, ResolveInfo pri, CharSequence pLabel, CharSequence pInfo, Intent pOrigIntent) {
        this.activity = activity;
        this.ri = pri;
        this.displayLabel = pLabel;
        this.extendedInfo = pInfo;
        this.origIntent = pOrigIntent;
    }
}
