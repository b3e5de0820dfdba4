package com.ixnotec.balerion.ui.activities.extsys;

/**
 * The extendable base of the activities that show a map page.
 */
public class ExtendableMapActivity extends ExtendableActivity {
}
