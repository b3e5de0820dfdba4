/*
 * Fills the dependency fields of a HelpActivity. The constructor or create stores an injector for
 * the ExtendableActivity part and one provider per manager. injectMembers first runs the supertype
 * injector, then sets _settingsManager and _deviceInfoManager to lazy wrappers over those
 * providers. Neither manager is obtained during injection; each comes from its provider on the
 * first get() of its field and is reused after that.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  /**
   * True when assertions are disabled for this class; the constructor's null checks run only when
   * it is false.
   */
  private static final boolean assertionsOff;

  private final MembersInjector<ExtendableActivity> supertypeInjector;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final Provider<DeviceInfoManager> _deviceInfoManagerProvider;

  static {
    assertionsOff = !HelpActivity_MembersInjector.class.desiredAssertionStatus();
  }

  public HelpActivity_MembersInjector(
      MembersInjector<ExtendableActivity> supertypeInjector,
      Provider<SettingsManager> _settingsManagerProvider,
      Provider<DeviceInfoManager> _deviceInfoManagerProvider) {
    // With assertions on, a null argument fails here with AssertionError; with them off, a null is
    // stored and fails later when injectMembers uses it.
    if (!assertionsOff && supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (!assertionsOff && _settingsManagerProvider == null) {
      throw new AssertionError();
    }
    this._settingsManagerProvider = _settingsManagerProvider;
    if (!assertionsOff && _deviceInfoManagerProvider == null) {
      throw new AssertionError();
    }
    this._deviceInfoManagerProvider = _deviceInfoManagerProvider;
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ExtendableActivity fields are filled before this class's own two fields.
    supertypeInjector.injectMembers(instance);
    // Each field is a DoubleCheck.lazy over its provider instead of a value taken from it at once.
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
    instance._deviceInfoManager = dagger.internal.DoubleCheck.lazy(_deviceInfoManagerProvider);
  }

  public static MembersInjector<HelpActivity> create(
      MembersInjector<ExtendableActivity> supertypeInjector,
      Provider<SettingsManager> _settingsManagerProvider,
      Provider<DeviceInfoManager> _deviceInfoManagerProvider) {
    return new HelpActivity_MembersInjector(
        supertypeInjector, _settingsManagerProvider, _deviceInfoManagerProvider);
  }
}
