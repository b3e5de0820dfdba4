/*
 * Dependency injector for MainContentLayout built on Dagger's MembersInjector. It first runs the
 * FrameLayout supertype injector, then fills the layout's _settingsManager field from its
 * provider. Instances come from create or the constructor, and injectMembers throws for a null
 * layout.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.widget.FrameLayout;

import com.ixnotec.balerion.logic.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainContentLayout_MembersInjector implements MembersInjector<MainContentLayout>
{
    private static final boolean assertionsOff;
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<FrameLayout> supertypeInjector;
    
    static {
        // True when Java assertions are disabled for this class, so the constructor's null checks
        // on both arguments run only when assertions are enabled.
        assertionsOff = !MainContentLayout_MembersInjector.class.desiredAssertionStatus();
    }
    
    public MainContentLayout_MembersInjector(final MembersInjector<FrameLayout> supertypeInjector, final Provider<SettingsManager> settingsManagerProvider) {
        if (!MainContentLayout_MembersInjector.assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!MainContentLayout_MembersInjector.assertionsOff && settingsManagerProvider == null) {
            throw new AssertionError();
        }
        this._settingsManagerProvider = settingsManagerProvider;
    }
    
    public static MembersInjector<MainContentLayout> create(final MembersInjector<FrameLayout> supertypeInjector, final Provider<SettingsManager> settingsManagerProvider) {
        return new MainContentLayout_MembersInjector(supertypeInjector, settingsManagerProvider);
    }
    
    @Override
    public void injectMembers(final MainContentLayout mainContentLayout) {
        if (mainContentLayout == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are injected before this class's own field.
        this.supertypeInjector.injectMembers(mainContentLayout);
        // The provider is asked again on each injection; whether it returns a shared
        // SettingsManager depends on its binding.
        mainContentLayout._settingsManager = this._settingsManagerProvider.get();
    }
}
