/*
 * Injects a UrlHandlingActivity: the ExtendableActivity injector fills inherited fields first,
 * then _settingsManager receives a DoubleCheck.lazy handle over the stored provider, so the
 * settings manager is obtained on the first get call and that handle returns the same object
 * afterwards.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlHandlingActivity_MembersInjector implements MembersInjector<com.ixnotec.balerion.ui.activities.UrlHandlingActivity> {
  private final MembersInjector<ExtendableActivity> supertypeInjector;
  private final Provider<SettingsManager> _settingsManagerProvider;
  
  public UrlHandlingActivity_MembersInjector(MembersInjector<ExtendableActivity> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {  
    // Enforced only when Java assertions are enabled; otherwise null is stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert _settingsManagerProvider != null;
    this._settingsManagerProvider = _settingsManagerProvider;
  }

  @Override
  public void injectMembers(com.ixnotec.balerion.ui.activities.UrlHandlingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection creates a new Lazy, so repeated injection discards any manager the previous
    // handle had already resolved.
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
  }

  public static MembersInjector<com.ixnotec.balerion.ui.activities.UrlHandlingActivity> create(MembersInjector<ExtendableActivity> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {  
    return new UrlHandlingActivity_MembersInjector(supertypeInjector, _settingsManagerProvider);
  }
}
