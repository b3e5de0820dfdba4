/*
 * Injects a FacebookAPIExtension: the ActivityExtension injector fills inherited fields, then the
 * network status, settings, Facebook and sync engine managers are set from their providers in that
 * order. The constructor and create take the providers in the same order, which is not the order
 * the fields are declared in. Each provider is consulted only inside injectMembers, once per call.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookAPIExtension_MembersInjector implements MembersInjector<FacebookAPIExtension> {
    /**
     * True when assertions are off for this class, letting the constructor store null providers
     * without checking.
     */
    private static final boolean assertionsOff = (!FacebookAPIExtension_MembersInjector.class.desiredAssertionStatus());
    private final Provider<FacebookManager> _facebookManagerProvider;
    private final Provider<NetworkStatusManager> _networkStatusManagerProvider;
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final Provider<SyncEngineManager> _syncEngineManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    /**
     * All four provider types differ, so a misordered argument list fails to compile instead of
     * wiring the wrong manager.
     */
    public FacebookAPIExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<FacebookManager> _facebookManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider) {
        // With assertions on, each argument is checked in parameter order; a null
        // _facebookManagerProvider, for instance, throws AssertionError after the first three are
        // stored, and the object is never returned.
        if (assertionsOff || supertypeInjector != null) {
            this.supertypeInjector = supertypeInjector;
            if (assertionsOff || _networkStatusManagerProvider != null) {
                this._networkStatusManagerProvider = _networkStatusManagerProvider;
                if (assertionsOff || _settingsManagerProvider != null) {
                    this._settingsManagerProvider = _settingsManagerProvider;
                    if (assertionsOff || _facebookManagerProvider != null) {
                        this._facebookManagerProvider = _facebookManagerProvider;
                        if (assertionsOff || _syncEngineManagerProvider != null) {
                            this._syncEngineManagerProvider = _syncEngineManagerProvider;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Factory form of the constructor with identical arguments and checks.
     */
    public static MembersInjector<FacebookAPIExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<FacebookManager> _facebookManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider) {
        return new FacebookAPIExtension_MembersInjector(supertypeInjector, _networkStatusManagerProvider, _settingsManagerProvider, _facebookManagerProvider, _syncEngineManagerProvider);
    }

    @Override
    public void injectMembers(FacebookAPIExtension instance) {
        // Rejects a null target before any injection work starts.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype first, so the ActivityExtension part is populated before these subclass
        // fields.
        this.supertypeInjector.injectMembers(instance);
        // If any provider throws, the fields after it keep their previous values and the earlier
        // ones stay assigned.
        instance._networkStatusManager = dagger.internal.DoubleCheck.lazy(this._networkStatusManagerProvider);
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
        instance._facebookManager = dagger.internal.DoubleCheck.lazy(this._facebookManagerProvider);
        instance._syncEngineManager = dagger.internal.DoubleCheck.lazy(this._syncEngineManagerProvider);
    }
}
