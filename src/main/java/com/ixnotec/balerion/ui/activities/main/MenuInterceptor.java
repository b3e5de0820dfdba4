/*
 * Contract for code that adjusts the main activity's options menu before display and handles its
 * item selections.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.Menu;
import android.view.MenuItem;

public interface MenuInterceptor {

    void onPrepareOptionsMenu(MainActivity mainActivity, Menu menu);

    boolean onOptionsItemSelected(MainActivity mainActivity, MenuItem item);
}
