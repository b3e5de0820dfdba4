/*
 * Fills in the injected fields of a main activity extension. The constructor, normally reached
 * through create, stores one provider per dependency plus an injector for the ActivityExtension
 * base. injectMembers runs that base injector first and only then assigns each field of the
 * extension. Every field except the audio resources gets a lazy wrapper from DoubleCheck: the
 * wrapper calls its provider on the first get() and returns that same object from then on. The
 * task and handler classes of the extension read these fields through get(), for example the
 * background job runner when auto recording starts and the settings manager when a test setting is
 * applied.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.media.MediaManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.proximityDetector.IProximityDetectorManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityExtension_MembersInjector
  implements MembersInjector<MainActivityExtension>
{
  /**
   * True when Java assertions are disabled for this class. In that case every null check in the
   * constructor is skipped and null providers are stored as given.
   */
  private static final boolean assertionsOff = !MainActivityExtension_MembersInjector.class.desiredAssertionStatus();

  /**
   * Declared alphabetically, while the constructor and create take them in a different order. Each
   * argument is a Provider of a different type, so passing two of them in swapped positions fails
   * to compile.
   */
  private final Provider<IActivityLogging> _activityLoggingProvider;
  private final Provider<AlarmManager> _alarmManagerProvider;
  private final Provider<AnalyticsManager> _analyticsManagerProvider;
  /**
   * Provides an array of prompt audio resources. Unlike every other provider here, it is handed to
   * the extension without a lazy wrapper.
   */
  private final Provider<TtsPromptAudioResources[]> _audioResourcesProvider;
  private final Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider;
  private final Provider<BluetoothManager> _bluetoothManagerProvider;
  private final Provider<ConfigurationManager> _configurationManagerProvider;
  private final Provider<CoreManager> _coreManagerProvider;
  private final Provider<DeviceInfoManager> _deviceInfoManagerProvider;
  private final Provider<DownloadManager> _downloadManagerProvider;
  private final Provider<HintsManager> _hintsManagerProvider;
  private final Provider<LocationManager> _locationManagerProvider;
  private final Provider<MediaManager> _mediaManagerProvider;
  private final Provider<NetworkStatusManager> _networkStatusManagerProvider;
  private final Provider<IProximityDetectorManager> _proximityDetectorManagerProvider;
  private final Provider<ReceiptsManager> _receiptsManagerProvider;
  private final Provider<ResourceManager> _resourceManagerProvider;
  private final Provider<ScreenStatusManager> _screenStatusManagerProvider;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final Provider<SyncEngineManager> _syncEngineManagerProvider;
  /**
   * Injects the fields declared on ActivityExtension. It runs before this class sets any field of
   * its own.
   */
  private final MembersInjector<ActivityExtension> supertypeInjector;

  /**
   * Each argument is checked, when assertions are on, just before it is stored. For example, with
   * a null hintsManagerProvider the AssertionError comes after eleven fields have been assigned,
   * and the constructor never returns.
   */
  public MainActivityExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<NetworkStatusManager> networkStatusManagerProvider, Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider, Provider<DownloadManager> downloadManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AlarmManager> alarmManagerProvider, Provider<MediaManager> mediaManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<HintsManager> hintsManagerProvider, Provider<ScreenStatusManager> screenStatusManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<ReceiptsManager> receiptsManagerProvider, Provider<SyncEngineManager> syncEngineManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<IActivityLogging> activityLoggingProvider, Provider<CoreManager> coreManagerProvider, Provider<TtsPromptAudioResources[]> audioResourcesProvider, Provider<IProximityDetectorManager> proximityDetectorManagerProvider)
  {
    // With assertions enabled, a null supertypeInjector throws here before any field is stored.
    // With them disabled, this condition is false whatever the argument is.
    if ((!assertionsOff) && (supertypeInjector == null))
      throw new AssertionError();
    // If assertions are off, this can be stored as null, and the call to it in injectMembers would
    // then throw NullPointerException.
    this.supertypeInjector = supertypeInjector;
    if ((!assertionsOff) && (networkStatusManagerProvider == null))
      throw new AssertionError();
    this._networkStatusManagerProvider = networkStatusManagerProvider;
    if ((!assertionsOff) && (backgroundJobRunnerManagerProvider == null))
      throw new AssertionError();
    this._backgroundJobRunnerManagerProvider = backgroundJobRunnerManagerProvider;
    if ((!assertionsOff) && (downloadManagerProvider == null))
      throw new AssertionError();
    this._downloadManagerProvider = downloadManagerProvider;
    if ((!assertionsOff) && (configurationManagerProvider == null))
      throw new AssertionError();
    this._configurationManagerProvider = configurationManagerProvider;
    if ((!assertionsOff) && (settingsManagerProvider == null))
      throw new AssertionError();
    this._settingsManagerProvider = settingsManagerProvider;
    if ((!assertionsOff) && (resourceManagerProvider == null))
      throw new AssertionError();
    this._resourceManagerProvider = resourceManagerProvider;
    if ((!assertionsOff) && (alarmManagerProvider == null))
      throw new AssertionError();
    this._alarmManagerProvider = alarmManagerProvider;
    if ((!assertionsOff) && (mediaManagerProvider == null))
      throw new AssertionError();
    this._mediaManagerProvider = mediaManagerProvider;
    if ((!assertionsOff) && (locationManagerProvider == null))
      throw new AssertionError();
    this._locationManagerProvider = locationManagerProvider;
    if ((!assertionsOff) && (deviceInfoManagerProvider == null))
      throw new AssertionError();
    this._deviceInfoManagerProvider = deviceInfoManagerProvider;
    if ((!assertionsOff) && (hintsManagerProvider == null))
      throw new AssertionError();
    this._hintsManagerProvider = hintsManagerProvider;
    if ((!assertionsOff) && (screenStatusManagerProvider == null))
      throw new AssertionError();
    this._screenStatusManagerProvider = screenStatusManagerProvider;
    if ((!assertionsOff) && (bluetoothManagerProvider == null))
      throw new AssertionError();
    this._bluetoothManagerProvider = bluetoothManagerProvider;
    if ((!assertionsOff) && (receiptsManagerProvider == null))
      throw new AssertionError();
    this._receiptsManagerProvider = receiptsManagerProvider;
    if ((!assertionsOff) && (syncEngineManagerProvider == null))
      throw new AssertionError();
    this._syncEngineManagerProvider = syncEngineManagerProvider;
    if ((!assertionsOff) && (analyticsManagerProvider == null))
      throw new AssertionError();
    this._analyticsManagerProvider = analyticsManagerProvider;
    if ((!assertionsOff) && (activityLoggingProvider == null))
      throw new AssertionError();
    this._activityLoggingProvider = activityLoggingProvider;
    if ((!assertionsOff) && (coreManagerProvider == null))
      throw new AssertionError();
    this._coreManagerProvider = coreManagerProvider;
    if ((!assertionsOff) && (audioResourcesProvider == null))
      throw new AssertionError();
    this._audioResourcesProvider = audioResourcesProvider;
    if ((!assertionsOff) && (proximityDetectorManagerProvider == null))
      throw new AssertionError();
    this._proximityDetectorManagerProvider = proximityDetectorManagerProvider;
  }

  /**
   * Takes the same twenty-one arguments, in the same order, as the constructor. It returns a new
   * injector on each call, typed only as MembersInjector.
   */
  public static MembersInjector<MainActivityExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<NetworkStatusManager> networkStatusManagerProvider, Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider, Provider<DownloadManager> downloadManagerProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AlarmManager> alarmManagerProvider, Provider<MediaManager> mediaManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<HintsManager> hintsManagerProvider, Provider<ScreenStatusManager> screenStatusManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<ReceiptsManager> receiptsManagerProvider, Provider<SyncEngineManager> syncEngineManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<IActivityLogging> activityLoggingProvider, Provider<CoreManager> coreManagerProvider, Provider<TtsPromptAudioResources[]> audioResourcesProvider, Provider<IProximityDetectorManager> proximityDetectorManagerProvider)
  {
    return new MainActivityExtension_MembersInjector(supertypeInjector, networkStatusManagerProvider, backgroundJobRunnerManagerProvider, downloadManagerProvider, configurationManagerProvider, settingsManagerProvider, resourceManagerProvider, alarmManagerProvider, mediaManagerProvider, locationManagerProvider, deviceInfoManagerProvider, hintsManagerProvider, screenStatusManagerProvider, bluetoothManagerProvider, receiptsManagerProvider, syncEngineManagerProvider, analyticsManagerProvider, activityLoggingProvider, coreManagerProvider, audioResourcesProvider, proximityDetectorManagerProvider);
  }

  @Override
  public void injectMembers(MainActivityExtension instance)
  {
    // This check runs whatever the assertion setting is, and before the base injector is called.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Runs first, so the ActivityExtension fields are in place before any field of this class is
    // assigned.
    this.supertypeInjector.injectMembers(instance);
    // Each field gets a wrapper around its provider rather than an instance, so fields are read
    // through get(), as in the task classes.
    instance._networkStatusManager = dagger.internal.DoubleCheck.lazy(this._networkStatusManagerProvider);
    // Read by the start-recording-on-resume task, which submits its auto-record job here. Its
    // first get() calls this provider once, and a later get() on the same field returns the cached
    // manager without calling the provider. The cache is filled under a lock, so two threads
    // calling get() at the same moment still receive a single instance.
    instance._backgroundJobRunnerManager = dagger.internal.DoubleCheck.lazy(this._backgroundJobRunnerManagerProvider);
    instance._downloadManager = dagger.internal.DoubleCheck.lazy(this._downloadManagerProvider);
    instance._configurationManager = dagger.internal.DoubleCheck.lazy(this._configurationManagerProvider);
    // Shared by the to-do-on-resume task, which clears a setting through it, and by the test
    // command handler, which applies test settings through it and passes it to the popup menu.
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    instance._resourceManager = dagger.internal.DoubleCheck.lazy(this._resourceManagerProvider);
    instance._alarmManager = dagger.internal.DoubleCheck.lazy(this._alarmManagerProvider);
    instance._mediaManager = dagger.internal.DoubleCheck.lazy(this._mediaManagerProvider);
    instance._locationManager = dagger.internal.DoubleCheck.lazy(this._locationManagerProvider);
    instance._deviceInfoManager = dagger.internal.DoubleCheck.lazy(this._deviceInfoManagerProvider);
    instance._hintsManager = dagger.internal.DoubleCheck.lazy(this._hintsManagerProvider);
    instance._screenStatusManager = dagger.internal.DoubleCheck.lazy(this._screenStatusManagerProvider);
    instance._bluetoothManager = dagger.internal.DoubleCheck.lazy(this._bluetoothManagerProvider);
    // This field and the settings, analytics, network status, core and audio resource fields are
    // all passed to the popup menu when the test command handler shows it.
    instance._receiptsManager = dagger.internal.DoubleCheck.lazy(this._receiptsManagerProvider);
    instance._syncEngineManager = dagger.internal.DoubleCheck.lazy(this._syncEngineManagerProvider);
    instance._analyticsManager = dagger.internal.DoubleCheck.lazy(this._analyticsManagerProvider);
    instance._activityLogging = dagger.internal.DoubleCheck.lazy(this._activityLoggingProvider);
    instance._coreManager = dagger.internal.DoubleCheck.lazy(this._coreManagerProvider);
    // The provider itself is stored, with no DoubleCheck wrapper, so each get() on this field
    // calls the provider again. Whether that yields the same array depends on how the provider is
    // bound.
    instance._audioResources = this._audioResourcesProvider;
    // Wrapping does not call any provider, so injection by itself creates none of these managers.
    // Each one is first requested when its field's get() is called.
    instance._proximityDetectorManager = dagger.internal.DoubleCheck.lazy(this._proximityDetectorManagerProvider);
  }
}
