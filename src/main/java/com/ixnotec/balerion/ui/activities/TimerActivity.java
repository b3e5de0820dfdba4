/*
 * Shows the timer screen, whose only work on creation is to have the application's component
 * inject this activity's dependencies.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.Lazy;

/**
 * The timer screen.
 */
public class TimerActivity extends ExtendableActivity {
    /**
     * Held as a dagger Lazy, so the timer manager is built only when get() is first called.
     */
    Lazy<TimerManager> _timerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the extendable base activity is set up before
        // the fields are filled.
        BalerionApplication.component(this).inject(this);
    }
}
