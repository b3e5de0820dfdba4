/*
 * Sets the HintsManager dependency on a SystemHintsExtension. The static block fixes whether the
 * constructor's argument checks run, create is a plain factory over the constructor, and
 * injectMembers runs the ActivityExtension injector before writing _hintsManager.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.hints.HintsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemHintsExtension_MembersInjector implements MembersInjector<SystemHintsExtension> {
    /**
     * Holds the inverse of this class's desiredAssertionStatus; with assertions on, passing a null
     * injector or provider to the constructor throws AssertionError, and with them off the null is
     * stored as is.
     */
    private static final boolean assertionsOff = !SystemHintsExtension_MembersInjector.class.desiredAssertionStatus();
    private final Provider<HintsManager> _hintsManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public SystemHintsExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<HintsManager> _hintsManagerProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _hintsManagerProvider == null) {
            throw new AssertionError();
        }
        this._hintsManagerProvider = _hintsManagerProvider;
    }

    public static MembersInjector<SystemHintsExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<HintsManager> _hintsManagerProvider) {
        return new SystemHintsExtension_MembersInjector(supertypeInjector, _hintsManagerProvider);
    }

    @Override
    public void injectMembers(SystemHintsExtension instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // Written after the inherited members, and only once the null check on the instance has
        // passed.
        instance._hintsManager = dagger.internal.DoubleCheck.lazy(this._hintsManagerProvider);
    }
}
