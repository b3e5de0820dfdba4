/*
 * Fills the injectable fields of a SettingsActivity with Dagger Lazy handles to fifteen manager
 * services. An instance is built through create or the constructor from an injector for
 * ExtendablePreferenceActivity and one Provider per service, all kept in final fields.
 * injectMembers lets the supertype injector fill inherited fields first, then wraps each provider
 * in DoubleCheck.lazy and assigns it. No manager is therefore obtained until the activity first
 * calls get on that field, and later get calls on the same handle return the same object.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.location.GoogleLocationManager;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;
import com.ixnotec.balerion.logic.stocks.IStocksManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendablePreferenceActivity;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<com.ixnotec.balerion.ui.activities.SettingsActivity> {
  /**
   * Handles fields declared on ExtendablePreferenceActivity; this class assigns only the fields
   * declared on SettingsActivity itself, so both injectors are needed for a fully injected
   * activity.
   */
  private final MembersInjector<ExtendablePreferenceActivity> supertypeInjector;
  /**
   * Providers are kept rather than resolved values, so building this injector obtains no manager;
   * whether two activities share one manager depends on how the provider is bound, not on this
   * class.
   */
  private final Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider;
  private final Provider<DownloadManager> _downloadManagerProvider;
  private final Provider<NetworkStatusManager> _networkStatusManagerProvider;
  private final Provider<ConfigurationManager> _configurationManagerProvider;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final Provider<AlarmManager> _alarmManagerProvider;
  private final Provider<CoreManager> _coreManagerProvider;
  private final Provider<TimerManager> _timerManagerProvider;
  private final Provider<IStocksManager> _stocksManagerProvider;
  private final Provider<DeviceInfoManager> _deviceInfoManagerProvider;
  private final Provider<HintsManager> _hintsManagerProvider;
  private final Provider<GoogleLocationManager> _googleLocationManagerProvider;
  private final Provider<BluetoothManager> _bluetoothManagerProvider;
  private final Provider<LocationSharingManager> _locationSharingManagerProvider;
  private final Provider<SyncEngineManager> _syncEngineManagerProvider;
  
  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong manager to a field.
   */
  public SettingsActivity_MembersInjector(MembersInjector<ExtendablePreferenceActivity> supertypeInjector, Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider, Provider<DownloadManager> _downloadManagerProvider, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<ConfigurationManager> _configurationManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<AlarmManager> _alarmManagerProvider, Provider<CoreManager> _coreManagerProvider, Provider<TimerManager> _timerManagerProvider, Provider<IStocksManager> _stocksManagerProvider, Provider<DeviceInfoManager> _deviceInfoManagerProvider, Provider<HintsManager> _hintsManagerProvider, Provider<GoogleLocationManager> _googleLocationManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider, Provider<LocationSharingManager> _locationSharingManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as given and nothing in this class rejects it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert _backgroundJobRunnerManagerProvider != null;
    this._backgroundJobRunnerManagerProvider = _backgroundJobRunnerManagerProvider;
    assert _downloadManagerProvider != null;
    this._downloadManagerProvider = _downloadManagerProvider;
    assert _networkStatusManagerProvider != null;
    this._networkStatusManagerProvider = _networkStatusManagerProvider;
    assert _configurationManagerProvider != null;
    this._configurationManagerProvider = _configurationManagerProvider;
    assert _settingsManagerProvider != null;
    this._settingsManagerProvider = _settingsManagerProvider;
    assert _alarmManagerProvider != null;
    this._alarmManagerProvider = _alarmManagerProvider;
    assert _coreManagerProvider != null;
    this._coreManagerProvider = _coreManagerProvider;
    assert _timerManagerProvider != null;
    this._timerManagerProvider = _timerManagerProvider;
    assert _stocksManagerProvider != null;
    this._stocksManagerProvider = _stocksManagerProvider;
    assert _deviceInfoManagerProvider != null;
    this._deviceInfoManagerProvider = _deviceInfoManagerProvider;
    assert _hintsManagerProvider != null;
    this._hintsManagerProvider = _hintsManagerProvider;
    assert _googleLocationManagerProvider != null;
    this._googleLocationManagerProvider = _googleLocationManagerProvider;
    assert _bluetoothManagerProvider != null;
    this._bluetoothManagerProvider = _bluetoothManagerProvider;
    assert _locationSharingManagerProvider != null;
    this._locationSharingManagerProvider = _locationSharingManagerProvider;
    assert _syncEngineManagerProvider != null;
    this._syncEngineManagerProvider = _syncEngineManagerProvider;
  }

  @Override
  public void injectMembers(com.ixnotec.balerion.ui.activities.SettingsActivity instance) {
    // Rejects a null activity up front with an explicit message, before the supertype injector or
    // any field assignment runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the assignments below, so inherited fields are already set when the
    // SettingsActivity fields are filled.
    supertypeInjector.injectMembers(instance);
    // Each field gets its own DoubleCheck.lazy over its provider; order follows the field list.
    instance._backgroundJobRunnerManager = dagger.internal.DoubleCheck.lazy(_backgroundJobRunnerManagerProvider);
    instance._downloadManager = dagger.internal.DoubleCheck.lazy(_downloadManagerProvider);
    instance._networkStatusManager = dagger.internal.DoubleCheck.lazy(_networkStatusManagerProvider);
    instance._configurationManager = dagger.internal.DoubleCheck.lazy(_configurationManagerProvider);
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
    instance._alarmManager = dagger.internal.DoubleCheck.lazy(_alarmManagerProvider);
    instance._coreManager = dagger.internal.DoubleCheck.lazy(_coreManagerProvider);
    instance._timerManager = dagger.internal.DoubleCheck.lazy(_timerManagerProvider);
    // The field is typed by the IStocksManager interface, so which implementation the activity
    // gets is decided by the provider's binding.
    instance._stocksManager = dagger.internal.DoubleCheck.lazy(_stocksManagerProvider);
    instance._deviceInfoManager = dagger.internal.DoubleCheck.lazy(_deviceInfoManagerProvider);
    instance._hintsManager = dagger.internal.DoubleCheck.lazy(_hintsManagerProvider);
    instance._googleLocationManager = dagger.internal.DoubleCheck.lazy(_googleLocationManagerProvider);
    instance._bluetoothManager = dagger.internal.DoubleCheck.lazy(_bluetoothManagerProvider);
    instance._locationSharingManager = dagger.internal.DoubleCheck.lazy(_locationSharingManagerProvider);
    // Each call to injectMembers creates fresh Lazy wrappers, so injecting the same activity twice
    // replaces its handles with new ones that will call the providers again.
    instance._syncEngineManager = dagger.internal.DoubleCheck.lazy(_syncEngineManagerProvider);
  }

  /**
   * Static factory that only forwards to the constructor, with the same parameter order and the
   * same non-null expectations.
   */
  public static MembersInjector<com.ixnotec.balerion.ui.activities.SettingsActivity> create(MembersInjector<ExtendablePreferenceActivity> supertypeInjector, Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider, Provider<DownloadManager> _downloadManagerProvider, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<ConfigurationManager> _configurationManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<AlarmManager> _alarmManagerProvider, Provider<CoreManager> _coreManagerProvider, Provider<TimerManager> _timerManagerProvider, Provider<IStocksManager> _stocksManagerProvider, Provider<DeviceInfoManager> _deviceInfoManagerProvider, Provider<HintsManager> _hintsManagerProvider, Provider<GoogleLocationManager> _googleLocationManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider, Provider<LocationSharingManager> _locationSharingManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider) {  
    return new SettingsActivity_MembersInjector(supertypeInjector, _backgroundJobRunnerManagerProvider, _downloadManagerProvider, _networkStatusManagerProvider, _configurationManagerProvider, _settingsManagerProvider, _alarmManagerProvider, _coreManagerProvider, _timerManagerProvider, _stocksManagerProvider, _deviceInfoManagerProvider, _hintsManagerProvider, _googleLocationManagerProvider, _bluetoothManagerProvider, _locationSharingManagerProvider, _syncEngineManagerProvider);
  }
}
