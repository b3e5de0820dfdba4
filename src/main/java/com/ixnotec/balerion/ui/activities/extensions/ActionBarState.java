/*
 * Names the three display modes of the action bar: hidden, main and browser.
 */
package com.ixnotec.balerion.ui.activities.extensions;

public enum ActionBarState {
    Hidden,
    Main,
    Browser
}
