package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

/**
 * The help screen; the boolean extra "by_voice" says whether the user asked for it by voice.
 */
public class HelpActivity extends ExtendableActivity {
}
