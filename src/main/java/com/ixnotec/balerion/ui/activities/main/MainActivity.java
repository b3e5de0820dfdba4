package com.ixnotec.balerion.ui.activities.main;

import android.content.res.Configuration;
import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;
import com.ixnotec.balerion.ui.activities.extensions.SystemHintsExtension;
import com.ixnotec.balerion.ui.activities.extensions.UnlockScreenExtension;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.ui.injection.AppComponent;

import dagger.Lazy;

/**
 * The launcher activity: the assistant's main screen. Its extensions carry the dialog
 * (DialogFlowExtension) and the screen's assistant (MainActivityExtension).
 */
public class MainActivity extends ExtendableMapActivity {
    Lazy<CoreManager> _coreManager;
    SettingsManager _settingsManager;
    private UnlockScreenExtension _unlockScreenExtension;
    private SystemHintsExtension _systemHintsExtension;
    private DialogFlowExtension _dialogFlowExtension;
    private MainActivityExtension _mainActivityExtension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = BalerionApplication.component(this);
        component.inject(this);
        setContentView(LayoutResources.main);
        _unlockScreenExtension = new UnlockScreenExtension(this);
        addExtension(_unlockScreenExtension);
        _systemHintsExtension = new SystemHintsExtension(this);
        addExtension(_systemHintsExtension);
        _dialogFlowExtension = new DialogFlowExtension(this);
        component.inject(_dialogFlowExtension);
        addExtension(_dialogFlowExtension);
        _mainActivityExtension = new MainActivityExtension(this);
        component.inject(_mainActivityExtension);
        addExtension(_mainActivityExtension);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        _mainActivityExtension.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (!_mainActivityExtension.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** Sends a command to the assistant as if the user had typed it. */
    public void sendCommand(String command) {
        _mainActivityExtension.sendCommand(command, true);
    }

    public MainActivityExtension getMainActivityExtension() {
        return _mainActivityExtension;
    }

    public DialogFlowExtension getDialogFlowExtension() {
        return _dialogFlowExtension;
    }

    public SystemHintsExtension getSystemHintsExtension() {
        return _systemHintsExtension;
    }

    public UnlockScreenExtension getUnlockScreenExtension() {
        return _unlockScreenExtension;
    }
}
