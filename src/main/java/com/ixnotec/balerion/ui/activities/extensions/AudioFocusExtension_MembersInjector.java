/*
 * Injects an AudioFocusExtension: the ActivityExtension injector fills inherited fields first,
 * then the audio focus manager and the Bluetooth manager are set from their providers, in that
 * order. Construction checks each argument for null only when assertions are enabled, and a null
 * instance given to injectMembers always throws NullPointerException.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.audiofocus.AudioFocusManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioFocusExtension_MembersInjector implements MembersInjector<AudioFocusExtension> {
    private static final boolean assertionsOff = (!AudioFocusExtension_MembersInjector.class.desiredAssertionStatus());
    private final Provider<AudioFocusManager> _audioFocusManagerProvider;
    private final Provider<BluetoothManager> _bluetoothManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public AudioFocusExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<AudioFocusManager> _audioFocusManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider) {
        // Checks run in parameter order, so with assertions on the first null argument decides
        // which AssertionError fires and the object is never built.
        if (assertionsOff || supertypeInjector != null) {
            this.supertypeInjector = supertypeInjector;
            if (assertionsOff || _audioFocusManagerProvider != null) {
                this._audioFocusManagerProvider = _audioFocusManagerProvider;
                if (assertionsOff || _bluetoothManagerProvider != null) {
                    this._bluetoothManagerProvider = _bluetoothManagerProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<AudioFocusExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<AudioFocusManager> _audioFocusManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider) {
        return new AudioFocusExtension_MembersInjector(supertypeInjector, _audioFocusManagerProvider, _bluetoothManagerProvider);
    }

    @Override
    public void injectMembers(AudioFocusExtension instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields come first so the ActivityExtension part is ready before the subclass
        // fields are assigned.
        this.supertypeInjector.injectMembers(instance);
        // Each call reads both providers again; nothing is kept here between injections, so two
        // injections mean two lookups per provider.
        instance._audioFocusManager = dagger.internal.DoubleCheck.lazy(this._audioFocusManagerProvider);
        instance._bluetoothManager = dagger.internal.DoubleCheck.lazy(this._bluetoothManagerProvider);
    }
}
