/*
 * Fills in the settings manager and network status manager fields of a phrase spotter extension
 * once the ActivityExtension base injector has run. The constructor, reachable through create,
 * stores the providers once. Each field then receives a lazy wrapper that calls its provider on
 * the first get() and returns that same object afterwards.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhraseSpotterExtension_MembersInjector
  implements MembersInjector<PhraseSpotterExtension>
{
  /**
   * True when Java assertions are off for this class, in which case the constructor's null checks
   * are skipped. When assertions are on, a null argument throws AssertionError.
   */
  private static final boolean assertionsOff = !PhraseSpotterExtension_MembersInjector.class.desiredAssertionStatus();
  
  private final Provider<NetworkStatusManager> _networkStatusManagerProvider;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final MembersInjector<ActivityExtension> supertypeInjector;
  
  /**
   * Settings comes before network status here and in create. The two Provider types differ, so
   * swapping them fails to compile.
   */
  public PhraseSpotterExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> settingsManagerProvider, Provider<NetworkStatusManager> networkStatusManagerProvider)
  {
    if ((!assertionsOff) && (supertypeInjector == null)) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if ((!assertionsOff) && (settingsManagerProvider == null)) {
      throw new AssertionError();
    }
    this._settingsManagerProvider = settingsManagerProvider;
    if ((!assertionsOff) && (networkStatusManagerProvider == null)) {
      throw new AssertionError();
    }
    this._networkStatusManagerProvider = networkStatusManagerProvider;
  }
  
  public static MembersInjector<PhraseSpotterExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> settingsManagerProvider, Provider<NetworkStatusManager> networkStatusManagerProvider)
  {
    return new PhraseSpotterExtension_MembersInjector(supertypeInjector, settingsManagerProvider, networkStatusManagerProvider);
  }
  
  @Override
  public void injectMembers(PhraseSpotterExtension instance)
  {
    // A null instance always throws NullPointerException, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first; the two fields then receive provider wrappers read through
    // get().
    this.supertypeInjector.injectMembers(instance);
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    instance._networkStatusManager = dagger.internal.DoubleCheck.lazy(this._networkStatusManagerProvider);
  }
}
