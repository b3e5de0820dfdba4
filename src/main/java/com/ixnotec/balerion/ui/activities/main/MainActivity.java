package com.ixnotec.balerion.ui.activities.main;

import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;

import dagger.Lazy;

/**
 * The launcher activity: the assistant's main screen.
 */
public class MainActivity extends ExtendableMapActivity {
    Lazy<CoreManager> _coreManager;
    SettingsManager _settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
        setContentView(LayoutResources.main);
    }
}
