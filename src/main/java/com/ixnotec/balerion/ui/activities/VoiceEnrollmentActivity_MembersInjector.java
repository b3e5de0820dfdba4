/*
 * Injects a VoiceEnrollmentActivity: the ExtendableActivity injector fills inherited fields first,
 * then _settingsManager and _bluetoothManager each receive their own DoubleCheck.lazy handle over
 * the stored providers. Neither manager is obtained until the activity first calls get on that
 * field, and each handle then keeps returning the same object.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceEnrollmentActivity_MembersInjector implements MembersInjector<VoiceEnrollmentActivity> {
  private final MembersInjector<ExtendableActivity> supertypeInjector;
  private final Provider<SettingsManager> _settingsManagerProvider;
  private final Provider<BluetoothManager> _bluetoothManagerProvider;
  
  public VoiceEnrollmentActivity_MembersInjector(MembersInjector<ExtendableActivity> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider) {  
    // Enforced only when Java assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert _settingsManagerProvider != null;
    this._settingsManagerProvider = _settingsManagerProvider;
    assert _bluetoothManagerProvider != null;
    this._bluetoothManagerProvider = _bluetoothManagerProvider;
  }

  @Override
  public void injectMembers(VoiceEnrollmentActivity instance) {
    // A null activity is rejected with an explicit message before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class assigns its own two fields.
    supertypeInjector.injectMembers(instance);
    instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
    // The two handles are independent, so resolving one never triggers the other provider.
    instance._bluetoothManager = dagger.internal.DoubleCheck.lazy(_bluetoothManagerProvider);
  }

  public static MembersInjector<VoiceEnrollmentActivity> create(MembersInjector<ExtendableActivity> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider, Provider<BluetoothManager> _bluetoothManagerProvider) {  
    return new VoiceEnrollmentActivity_MembersInjector(supertypeInjector, _settingsManagerProvider, _bluetoothManagerProvider);
  }
}
