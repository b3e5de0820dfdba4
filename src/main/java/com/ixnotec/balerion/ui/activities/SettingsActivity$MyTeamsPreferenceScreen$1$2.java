/*
 * Dialog click listener that keeps a link to its enclosing listener but does nothing when clicked,
 * so the stored teams stay unchanged.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$MyTeamsPreferenceScreen$1$2 implements DialogInterface.OnClickListener
{
    final SettingsActivity$MyTeamsPreferenceScreen$1 myTeamsPreferenceScreen1;
    SettingsActivity$MyTeamsPreferenceScreen$1$2(final SettingsActivity$MyTeamsPreferenceScreen$1 outer) {
        this.myTeamsPreferenceScreen1 = outer;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
