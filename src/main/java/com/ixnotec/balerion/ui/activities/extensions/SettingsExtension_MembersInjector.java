/*
 * Injects a SettingsManager into a SettingsExtension: the constructor keeps the parent-class
 * injector and the provider, and injectMembers delegates to the parent injector before setting
 * _settingsManager, so inherited fields get their values first.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsExtension_MembersInjector implements MembersInjector<SettingsExtension> {
    /**
     * Computed once at class load as the negation of desiredAssertionStatus; when it is true the
     * constructor stores null arguments without any check.
     */
    private static final boolean assertionsOff = !SettingsExtension_MembersInjector.class.desiredAssertionStatus();
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public SettingsExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _settingsManagerProvider == null) {
            throw new AssertionError();
        }
        this._settingsManagerProvider = _settingsManagerProvider;
    }

    public static MembersInjector<SettingsExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        return new SettingsExtension_MembersInjector(supertypeInjector, _settingsManagerProvider);
    }

    @Override
    public void injectMembers(SettingsExtension instance) {
        // A null target is rejected with NullPointerException before any injector runs, so no
        // instance is ever left partly injected by this call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    }
}
