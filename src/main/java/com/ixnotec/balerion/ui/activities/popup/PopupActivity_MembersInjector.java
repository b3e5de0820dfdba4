/*
 * Dagger members injector that fills the manager fields of a PopupActivity. It keeps one Provider
 * per field, plus the injector for the ExtendableMapActivity supertype. injectMembers first lets
 * the supertype injector populate the inherited fields, then assigns each of the seven fields from
 * its provider through DoubleCheck.lazy. Instances come from create or the constructor, which
 * store their arguments unchanged. The injector holds no per-activity state, so one instance can
 * be applied to many activities.
 */
package com.ixnotec.balerion.ui.activities.popup;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final MembersInjector<ExtendableMapActivity> supertypeInjector;
  /**
   * Each provider below feeds the PopupActivity field of the same name without the Provider
   * suffix, in the same order injectMembers assigns them.
   */
  private final Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider;
  private final Provider<DownloadManager> _downloadManagerProvider;
  private final Provider<ConfigurationManager> _configurationManagerProvider;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final Provider<ResourceManager> _resourceManagerProvider;
  private final Provider<IActivityLogging> _activityLoggingProvider;
  private final Provider<LocationManager> _locationManagerProvider;

  public PopupActivity_MembersInjector(
      MembersInjector<ExtendableMapActivity> supertypeInjector,
      Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider,
      Provider<DownloadManager> _downloadManagerProvider,
      Provider<ConfigurationManager> _configurationManagerProvider,
      Provider<SettingsManager> _settingsManagerProvider,
      Provider<ResourceManager> _resourceManagerProvider,
      Provider<IActivityLogging> _activityLoggingProvider,
      Provider<LocationManager> _locationManagerProvider) {
    // Java assert statements run only when assertions are enabled. With them off, a null argument
    // is stored here unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert _backgroundJobRunnerManagerProvider != null;
    this._backgroundJobRunnerManagerProvider = _backgroundJobRunnerManagerProvider;
    assert _downloadManagerProvider != null;
    this._downloadManagerProvider = _downloadManagerProvider;
    assert _configurationManagerProvider != null;
    this._configurationManagerProvider = _configurationManagerProvider;
    assert _settingsManagerProvider != null;
    this._settingsManagerProvider = _settingsManagerProvider;
    assert _resourceManagerProvider != null;
    this._resourceManagerProvider = _resourceManagerProvider;
    assert _activityLoggingProvider != null;
    this._activityLoggingProvider = _activityLoggingProvider;
    assert _locationManagerProvider != null;
    this._locationManagerProvider = _locationManagerProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, which it calls directly; the
   * result is typed as the MembersInjector interface.
   */
  public static MembersInjector<PopupActivity> create(
      MembersInjector<ExtendableMapActivity> supertypeInjector,
      Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider,
      Provider<DownloadManager> _downloadManagerProvider,
      Provider<ConfigurationManager> _configurationManagerProvider,
      Provider<SettingsManager> _settingsManagerProvider,
      Provider<ResourceManager> _resourceManagerProvider,
      Provider<IActivityLogging> _activityLoggingProvider,
      Provider<LocationManager> _locationManagerProvider) {
    return new PopupActivity_MembersInjector(
        supertypeInjector,
        _backgroundJobRunnerManagerProvider,
        _downloadManagerProvider,
        _configurationManagerProvider,
        _settingsManagerProvider,
        _resourceManagerProvider,
        _activityLoggingProvider,
        _locationManagerProvider
    );
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    // A null activity is rejected up front with an explicit message, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so the fields declared in ExtendableMapActivity are set
    // before this class's own seven.
    supertypeInjector.injectMembers(instance);
    instance._backgroundJobRunnerManager = dagger.internal.DoubleCheck.lazy(_backgroundJobRunnerManagerProvider);
    instance._downloadManager = dagger.internal.DoubleCheck.lazy(_downloadManagerProvider);
    instance._configurationManager = dagger.internal.DoubleCheck.lazy(_configurationManagerProvider);
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
    instance._resourceManager = dagger.internal.DoubleCheck.lazy(_resourceManagerProvider);
    instance._activityLogging = dagger.internal.DoubleCheck.lazy(_activityLoggingProvider);
    instance._locationManager = dagger.internal.DoubleCheck.lazy(_locationManagerProvider);
  }
}
