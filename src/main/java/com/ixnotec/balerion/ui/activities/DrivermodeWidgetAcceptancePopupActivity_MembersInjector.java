/*
 * Fills the injectable fields of a DrivermodeWidgetAcceptancePopupActivity. injectMembers first
 * runs the ExtendableActivity injector on the instance. It then gives _settingsManager and
 * _deviceInfoManager each a DoubleCheck.lazy wrapper over its stored provider. The supertype
 * injector and both providers are fixed at construction and reused for every injection. Neither
 * manager is fetched until its wrapper's first get().
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivermodeWidgetAcceptancePopupActivity_MembersInjector
		implements MembersInjector<DrivermodeWidgetAcceptancePopupActivity> {
	/**
	 * True when assertions are disabled for this class, which makes every constructor null check a
	 * no-op.
	 */
	private static final boolean assertionsOff;
	static {
		assertionsOff = !DrivermodeWidgetAcceptancePopupActivity_MembersInjector.class.desiredAssertionStatus();
	}

	private final MembersInjector<ExtendableActivity> supertypeInjector;
	private final Provider<SettingsManager> _settingsManagerProvider;
	private final Provider<DeviceInfoManager> _deviceInfoManagerProvider;

	public DrivermodeWidgetAcceptancePopupActivity_MembersInjector(
			MembersInjector<ExtendableActivity> supertypeInjector,
			Provider<SettingsManager> _settingsManagerProvider,
			Provider<DeviceInfoManager> _deviceInfoManagerProvider) {
		if (!assertionsOff && supertypeInjector == null) {
			throw new AssertionError();
		}
		this.supertypeInjector = supertypeInjector;
		if (!assertionsOff && _settingsManagerProvider == null) {
			throw new AssertionError();
		}
		this._settingsManagerProvider = _settingsManagerProvider;
		if (!assertionsOff && _deviceInfoManagerProvider == null) {
			throw new AssertionError();
		}
		this._deviceInfoManagerProvider = _deviceInfoManagerProvider;
	}

	public static MembersInjector<DrivermodeWidgetAcceptancePopupActivity> create(
			MembersInjector<ExtendableActivity> supertypeInjector,
			Provider<SettingsManager> _settingsManagerProvider,
			Provider<DeviceInfoManager> _deviceInfoManagerProvider) {
		return new DrivermodeWidgetAcceptancePopupActivity_MembersInjector(
				supertypeInjector, _settingsManagerProvider,
				_deviceInfoManagerProvider);
	}

	@Override
	public void injectMembers(DrivermodeWidgetAcceptancePopupActivity instance) {
		// Null is rejected before the supertype injector is touched.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// Inherited fields are injected before this class's own.
		supertypeInjector.injectMembers(instance);
		// Each wrapper calls its provider at most once and returns the cached object afterwards,
		// so repeated get() calls see one manager per injection.
		instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
		instance._deviceInfoManager = dagger.internal.DoubleCheck.lazy(_deviceInfoManagerProvider);
	}
}
