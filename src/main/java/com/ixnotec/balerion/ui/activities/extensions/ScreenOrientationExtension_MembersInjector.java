/*
 * Fills the injected SettingsManager field of a ScreenOrientationExtension. injectMembers first
 * hands the instance to the ActivityExtension injector so inherited fields are set, then assigns
 * _settingsManager from the stored provider, while the constructor only checks and stores the two
 * collaborators.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenOrientationExtension_MembersInjector implements MembersInjector<ScreenOrientationExtension> {
    /**
     * True when assertions are disabled for this class; it is derived once from
     * desiredAssertionStatus, so the constructor's null checks throw AssertionError only when
     * assertions are enabled for it and otherwise store null arguments unchecked.
     */
    private static final boolean assertionsOff = !ScreenOrientationExtension_MembersInjector.class.desiredAssertionStatus();
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public ScreenOrientationExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _settingsManagerProvider == null) {
            throw new AssertionError();
        }
        this._settingsManagerProvider = _settingsManagerProvider;
    }

    public static MembersInjector<ScreenOrientationExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        return new ScreenOrientationExtension_MembersInjector(supertypeInjector, _settingsManagerProvider);
    }

    @Override
    public void injectMembers(ScreenOrientationExtension instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // Runs after the supertype call, so the subclass field is always written last.
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    }
}
