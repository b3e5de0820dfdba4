package com.ixnotec.balerion.ui.activities.popup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2PopupLaunchEvent;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.PhraseSpotterHelper;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.ui.injection.AppComponent;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.Lazy;

/**
 * Base of the screens that pop up over whatever the user is doing (a meeting to dial in to, a
 * message, a location-sharing request). Each launch is reported with its own sequence id, which
 * the popup's later analytics carry. A popup may listen for spoken phrases (startWakeUp).
 */
public class PopupActivity extends ExtendableMapActivity {
    Lazy<BackgroundJobRunnerManager> _backgroundJobRunnerManager;
    Lazy<DownloadManager> _downloadManager;
    Lazy<ConfigurationManager> _configurationManager;
    protected Lazy<SettingsManager> _settingsManager;
    Lazy<ResourceManager> _resourceManager;
    Lazy<IActivityLogging> _activityLogging;
    Lazy<LocationManager> _locationManager;

    public AnalyticsV2PopupLaunchEvent _popupLaunchEvent;
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private PhraseSpotterHelper _phraseSpotterHelper;
    boolean _userInteractionDetected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(BalerionApplication.component(this));
        _popupLaunchEvent = new AnalyticsV2PopupLaunchEvent();
        EventBus.post(_popupLaunchEvent);
    }

    @Override
    protected void onDestroy() {
        if (_phraseSpotterHelper != null) {
            EventBus.unregister(_phraseSpotterHelper);
        }
        super.onDestroy();
    }

    /** Injects the popup through the component's injector of its own class. */
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    public Handler handler() {
        return _handler;
    }

    /** The phrases the popup listens for once it starts wake-up; none by default. */
    protected PhraseSpotterHelper createPhraseSpottingHelper() {
        return null;
    }

    /** Starts listening for the popup's phrases; a popup that is closing or closed does not. */
    public void startWakeUp() {
        if (_phraseSpotterHelper == null && !isFinishing() && !isDestroyed()) {
            _phraseSpotterHelper = createPhraseSpottingHelper();
        }
    }

    /** The user has acted on the popup, by touch or by voice. */
    public void setUserInteractionDetected() {
        _userInteractionDetected = true;
    }
}
