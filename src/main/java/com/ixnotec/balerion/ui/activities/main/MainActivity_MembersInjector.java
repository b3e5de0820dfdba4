/*
 * Dagger members injector for MainActivity. It first runs the injector for ExtendableMapActivity,
 * then sets the activity's _coreManager to a lazy wrapper and its _settingsManager to an instance
 * fetched immediately. The constructor checks its arguments for null only when assertions are
 * enabled.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Computed once from the class's assertion status; when assertions are disabled, the constructor
   * skips its null checks.
   */
  private static final boolean assertionsOff;
  private final Provider<CoreManager> _coreManagerProvider;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final MembersInjector<ExtendableMapActivity> supertypeInjector;

  static {
    assertionsOff = !MainActivity_MembersInjector.class.desiredAssertionStatus();
  }

  public MainActivity_MembersInjector(MembersInjector<ExtendableMapActivity> supertypeInjector,
      Provider<CoreManager> _coreManagerProvider, Provider<SettingsManager> _settingsManagerProvider) {
    if (!assertionsOff && supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (!assertionsOff && _coreManagerProvider == null) {
      throw new AssertionError();
    }
    this._coreManagerProvider = _coreManagerProvider;
    if (!assertionsOff && _settingsManagerProvider == null) {
      throw new AssertionError();
    }
    this._settingsManagerProvider = _settingsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(MembersInjector<ExtendableMapActivity> supertypeInjector,
      Provider<CoreManager> _coreManagerProvider, Provider<SettingsManager> _settingsManagerProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, _coreManagerProvider, _settingsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own two fields.
    supertypeInjector.injectMembers(instance);
    // DoubleCheck.lazy defers the provider call until the first get() and then returns that same
    // instance each time. The settings manager, by contrast, is resolved during injection.
    instance._coreManager = dagger.internal.DoubleCheck.lazy(_coreManagerProvider);
    instance._settingsManager = _settingsManagerProvider.get();
  }
}
