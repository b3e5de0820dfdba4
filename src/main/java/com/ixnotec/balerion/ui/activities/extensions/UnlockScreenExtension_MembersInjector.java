/*
 * Supplies a ScreenStatusManager to an UnlockScreenExtension. The two-argument constructor,
 * reached directly or through create, keeps the parent injector and the provider; injectMembers
 * checks the target for null, lets the parent injector fill ActivityExtension's fields, then sets
 * _screenStatusManager.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockScreenExtension_MembersInjector implements MembersInjector<UnlockScreenExtension> {
    /**
     * True exactly when desiredAssertionStatus reports assertions off for this class, in which
     * case null constructor arguments are not rejected.
     */
    private static final boolean assertionsOff = !UnlockScreenExtension_MembersInjector.class.desiredAssertionStatus();
    private final Provider<ScreenStatusManager> _screenStatusManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public UnlockScreenExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<ScreenStatusManager> _screenStatusManagerProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _screenStatusManagerProvider == null) {
            throw new AssertionError();
        }
        this._screenStatusManagerProvider = _screenStatusManagerProvider;
    }

    public static MembersInjector<UnlockScreenExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<ScreenStatusManager> _screenStatusManagerProvider) {
        // Adds nothing beyond the constructor, so both entry points apply the same argument
        // checks.
        return new UnlockScreenExtension_MembersInjector(supertypeInjector, _screenStatusManagerProvider);
    }

    @Override
    public void injectMembers(UnlockScreenExtension instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent-class members are injected before the subclass field, following the class
        // hierarchy from top to bottom.
        this.supertypeInjector.injectMembers(instance);
        instance._screenStatusManager = dagger.internal.DoubleCheck.lazy(this._screenStatusManagerProvider);
    }
}
