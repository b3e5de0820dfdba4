/*
 * Injects a DialogHelperExtension: the ActivityExtension injector fills inherited fields, then
 * _settingsManager is set from its provider. The same two-step order holds on every call, and the
 * provider is asked again each time.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogHelperExtension_MembersInjector implements MembersInjector<DialogHelperExtension> {
    /**
     * When assertions are disabled this is true and the null checks in the constructor are
     * skipped; when enabled, a null argument throws AssertionError.
     */
    private static final boolean assertionsOff = (!DialogHelperExtension_MembersInjector.class.desiredAssertionStatus());
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public DialogHelperExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        if (assertionsOff || supertypeInjector != null) {
            this.supertypeInjector = supertypeInjector;
            if (assertionsOff || _settingsManagerProvider != null) {
                this._settingsManagerProvider = _settingsManagerProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<DialogHelperExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        return new DialogHelperExtension_MembersInjector(supertypeInjector, _settingsManagerProvider);
    }

    @Override
    public void injectMembers(DialogHelperExtension instance) {
        // Throws NullPointerException for a null target before touching the supertype injector or
        // the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // Runs after the supertype step, so inherited fields are already set when the settings
        // manager arrives.
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    }
}
