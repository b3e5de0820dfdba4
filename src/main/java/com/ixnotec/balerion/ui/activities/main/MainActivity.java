/*
 * Assembles the main screen from extensions. onCreate injects the activity, sets its layout, then
 * creates, injects and registers the extensions one by one, keeping in fields those that other
 * code reaches through the getters. Configuration changes, back presses, menu selections and typed
 * commands go to MainActivityExtension first. The inherited handling is used only when that
 * extension declines. The phrase spotter, audio focus and timeout extensions take their listeners
 * from MainActivityExtension, so it must be created before them.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extensions.ActivityTimeoutExtension;
import com.ixnotec.balerion.ui.activities.extensions.AudioFocusExtension;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension;
import com.ixnotec.balerion.ui.activities.extensions.DialogHelperExtension;
import com.ixnotec.balerion.ui.activities.extensions.FacebookAPIExtension;
import com.ixnotec.balerion.ui.activities.extensions.LogSensorExtension;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;
import com.ixnotec.balerion.ui.activities.extensions.ManagersExtension;
import com.ixnotec.balerion.ui.activities.extensions.MediaButtonExtension;
import com.ixnotec.balerion.ui.activities.extensions.PhraseSpotterExtension;
import com.ixnotec.balerion.ui.activities.extensions.ScreenOrientationExtension;
import com.ixnotec.balerion.ui.activities.extensions.SettingsExtension;
import com.ixnotec.balerion.ui.activities.extensions.SystemHintsExtension;
import com.ixnotec.balerion.ui.activities.extensions.TimerExtension;
import com.ixnotec.balerion.ui.activities.extensions.UnlockScreenExtension;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.ui.injection.AppComponent;
import com.ixnotec.balerion.ui.views.conversation.LayoutActionEvent;
import com.ixnotec.balerion.util.DeviceUtils;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * The launcher activity: the assistant's main screen. Its extensions carry the dialog
 * (DialogFlowExtension) and the screen's assistant (MainActivityExtension).
 */
public class MainActivity extends ExtendableMapActivity {
    /** How long the screen may see no activity before it gives up the screen lock. */
    static final long INACTIVITY_TIMEOUT_MILLIS = 30000L;
    Lazy<CoreManager> _coreManager;
    SettingsManager _settingsManager;
    private UnlockScreenExtension _unlockScreenExtension;
    private SystemHintsExtension _systemHintsExtension;
    private DialogHelperExtension _dialogHelperExtension;
    private ActivityTimeoutExtension _activityTimeoutExtension;
    private DialogFlowExtension _dialogFlowExtension;
    private MainActivityExtension _mainActivityExtension;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is fetched once and reused to inject the activity and every injected
        // extension below.
        AppComponent component = BalerionApplication.component(this);
        component.inject(this);
        setContentView(LayoutResources.main);
        _unlockScreenExtension = new UnlockScreenExtension(this);
        component.inject(_unlockScreenExtension);
        addExtension(_unlockScreenExtension);
        _systemHintsExtension = new SystemHintsExtension(this);
        component.inject(_systemHintsExtension);
        addExtension(_systemHintsExtension);
        _dialogHelperExtension = new DialogHelperExtension(this);
        component.inject(_dialogHelperExtension);
        addExtension(_dialogHelperExtension);
        SettingsExtension settingsExtension = new SettingsExtension(this);
        component.inject(settingsExtension);
        addExtension(settingsExtension);
        ScreenOrientationExtension screenOrientationExtension = new ScreenOrientationExtension(this);
        component.inject(screenOrientationExtension);
        addExtension(screenOrientationExtension);
        TimerExtension timerExtension = new TimerExtension(this);
        component.inject(timerExtension);
        addExtension(timerExtension);
        ManagersExtension managersExtension = new ManagersExtension(this);
        component.inject(managersExtension);
        addExtension(managersExtension);
        FacebookAPIExtension facebookAPIExtension = new FacebookAPIExtension(this);
        component.inject(facebookAPIExtension);
        addExtension(facebookAPIExtension);
        _dialogFlowExtension = new DialogFlowExtension(this);
        component.inject(_dialogFlowExtension);
        addExtension(_dialogFlowExtension);
        // This extension must be built before the next three, which take its phrase wakeable,
        // audio focus listener and timeout listener. Moving those lines above it would dereference
        // a still-null field.
        _mainActivityExtension = new MainActivityExtension(this);
        component.inject(_mainActivityExtension);
        addExtension(_mainActivityExtension);
        PhraseSpotterExtension phraseSpotterExtension = new PhraseSpotterExtension(this, _mainActivityExtension.getPhraseWakeable());
        component.inject(phraseSpotterExtension);
        addExtension(phraseSpotterExtension);
        AudioFocusExtension audioFocusExtension = new AudioFocusExtension(this, _mainActivityExtension.getAudioFocusListener());
        component.inject(audioFocusExtension);
        addExtension(audioFocusExtension);
        // The timeout extension and the last two are added without injection; they get what they
        // need through their constructors.
        _activityTimeoutExtension = new ActivityTimeoutExtension(this, INACTIVITY_TIMEOUT_MILLIS, _mainActivityExtension.getActivityTimeoutListener());
        addExtension(_activityTimeoutExtension);
        addExtension(new MediaButtonExtension(this));
        addExtension(new LogSensorExtension(this));
    }

    /** A tap on one of the conversation's action buttons, named by its tag. */
    public void onLayoutAction(View button) {
        // The tag must be a String equal to a LayoutActionEvent.Action constant's name, and
        // valueOf then yields that constant. Any other string throws IllegalArgumentException, a
        // missing tag throws NullPointerException, and a non-String tag fails the cast.
        EventBus.post(new LayoutActionEvent(LayoutActionEvent.Action.valueOf((String) button.getTag())));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The extension is told after super has processed the new configuration.
        _mainActivityExtension.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // A true return means the extension handled the press; only false lets the inherited back
        // handling run.
        if (!_mainActivityExtension.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** On a device with a menu key the main menu is the options menu; otherwise main_menu opens it. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing on every preparation stops items from piling up between openings. Returning
        // false keeps the options menu from being shown at all.
        menu.clear();
        if (!DeviceUtils.usesOptionsMenu(this)) {
            return false;
        }
        MenuHelper.onPrepareOptionsMenu(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass sees the item only when the extension returns false.
        return _mainActivityExtension.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** Sends a command to the assistant as if the user had typed it. */
    public void sendCommand(String command) {
        _mainActivityExtension.sendCommand(command, true);
    }

    /**
     * These getters return null until onCreate has built the extensions.
     */
    public MainActivityExtension getMainActivityExtension() {
        return _mainActivityExtension;
    }

    public DialogFlowExtension getDialogFlowExtension() {
        return _dialogFlowExtension;
    }

    public SystemHintsExtension getSystemHintsExtension() {
        return _systemHintsExtension;
    }

    public ActivityTimeoutExtension getActivityTimeoutExtension() {
        return _activityTimeoutExtension;
    }

    public DialogHelperExtension getDialogHelperExtension() {
        return _dialogHelperExtension;
    }

    public UnlockScreenExtension getUnlockScreenExtension() {
        return _unlockScreenExtension;
    }
}
