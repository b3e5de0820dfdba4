/*
 * Dagger members injector for LSRequestSubscribePopupActivity. injectMembers first runs the
 * supertype injector for the LSPopupActivity fields, then stores a lazy wrapper around the
 * LocationSharingManager provider. create simply calls the constructor.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LSRequestSubscribePopupActivity_MembersInjector implements MembersInjector<LSRequestSubscribePopupActivity>
{
    /**
     * True when assertions are disabled for this class, fixed once at class load. In that case the
     * constructor skips its null checks and accepts null arguments.
     */
    private static final boolean assertionsOff;
    private final Provider<LocationSharingManager> _locationSharingManagerProvider;
    private final MembersInjector<LSPopupActivity> supertypeInjector;
    
    static {
        assertionsOff = !LSRequestSubscribePopupActivity_MembersInjector.class.desiredAssertionStatus();
    }
    
    public LSRequestSubscribePopupActivity_MembersInjector(final MembersInjector<LSPopupActivity> supertypeInjector, final Provider<LocationSharingManager> _locationSharingManagerProvider) {
        // With assertions enabled, a null supertype injector or a null provider fails here with
        // AssertionError, not later when injecting.
        if (!LSRequestSubscribePopupActivity_MembersInjector.assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!LSRequestSubscribePopupActivity_MembersInjector.assertionsOff && _locationSharingManagerProvider == null) {
            throw new AssertionError();
        }
        this._locationSharingManagerProvider = _locationSharingManagerProvider;
    }
    
    public static MembersInjector<LSRequestSubscribePopupActivity> create(final MembersInjector<LSPopupActivity> supertypeInjector, final Provider<LocationSharingManager> locationSharingManagerProvider) {
        return new LSRequestSubscribePopupActivity_MembersInjector(supertypeInjector, locationSharingManagerProvider);
    }
    
    @Override
    public void injectMembers(final LSRequestSubscribePopupActivity lsRequestSubscribePopupActivity) {
        // A null target fails at once with NullPointerException, before any field is set.
        if (lsRequestSubscribePopupActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are injected first, so the LSPopupActivity part of the object is filled
        // before this subclass field.
        this.supertypeInjector.injectMembers(lsRequestSubscribePopupActivity);
        // DoubleCheck.lazy obtains nothing until the first get() call. Later get() calls on the
        // same Lazy return that first instance.
        lsRequestSubscribePopupActivity._locationSharingManager = dagger.internal.DoubleCheck.lazy(this._locationSharingManagerProvider);
    }
}
