/*
 * Rebuilds the sports-team preference screen each time its dialog closes, whichever way the dialog
 * was dismissed.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

class SettingsActivity$MyTeamsPreferenceScreen$2$1 implements DialogInterface.OnDismissListener
{
    final SettingsActivity$MyTeamsPreferenceScreen$2 myTeamsPreferenceScreen2;

    SettingsActivity$MyTeamsPreferenceScreen$2$1(final SettingsActivity$MyTeamsPreferenceScreen$2 outer) {
        this.myTeamsPreferenceScreen2 = outer;
    }
    
    public void onDismiss(final DialogInterface dialog) {
        // Rebuilding on every dismissal keeps the screen in step with any team change made while
        // the dialog was open.
        this.myTeamsPreferenceScreen2.myTeamsPreferenceScreen.configureSportsTeamPreference(this.myTeamsPreferenceScreen2.screen);
    }
}
