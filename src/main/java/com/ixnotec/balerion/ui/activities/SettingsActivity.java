package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.ui.activities.extsys.ExtendablePreferenceActivity;

/**
 * The settings screen.
 */
public class SettingsActivity extends ExtendablePreferenceActivity {
}
