/*
 * Fills the injectable fields of an AlarmPopupActivity. injectMembers first runs the
 * ExtendableFragmentActivity injector on the same instance. It then stores one lazy wrapper per
 * provider in _alarmManager, _settingsManager, _deviceInfo and _screenStatusManager. The supertype
 * injector and the four providers are given once, through create or the constructor, and are
 * reused for every later injectMembers call. Because the fields receive DoubleCheck.lazy wrappers,
 * no service is taken from its provider during injection. Each one is fetched on its wrapper's
 * first get() and then reused by that wrapper.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.data.deviceinfo.DeviceInfo;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableFragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmPopupActivity_MembersInjector implements
		MembersInjector<AlarmPopupActivity> {
	/**
	 * True when assertions are disabled for this class. In that case every null check in the
	 * constructor is skipped and a null argument is stored without complaint.
	 */
	private static final boolean assertionsOff;
	static {
		assertionsOff = !AlarmPopupActivity_MembersInjector.class.desiredAssertionStatus();
	}

	private final MembersInjector<ExtendableFragmentActivity> supertypeInjector;
	private final Provider<AlarmManager> _alarmManagerProvider;
	private final Provider<SettingsManager> _settingsManagerProvider;
	private final Provider<DeviceInfo> _deviceInfoProvider;
	private final Provider<ScreenStatusManager> _screenStatusManagerProvider;

	public AlarmPopupActivity_MembersInjector(
			MembersInjector<ExtendableFragmentActivity> supertypeInjector,
			Provider<AlarmManager> _alarmManagerProvider,
			Provider<SettingsManager> _settingsManagerProvider,
			Provider<DeviceInfo> _deviceInfoProvider,
			Provider<ScreenStatusManager> _screenStatusManagerProvider) {
		if (!assertionsOff && supertypeInjector == null) {
			throw new AssertionError();
		}
		this.supertypeInjector = supertypeInjector;
		if (!assertionsOff && _alarmManagerProvider == null) {
			throw new AssertionError();
		}
		this._alarmManagerProvider = _alarmManagerProvider;
		if (!assertionsOff && _settingsManagerProvider == null) {
			throw new AssertionError();
		}
		this._settingsManagerProvider = _settingsManagerProvider;
		if (!assertionsOff && _deviceInfoProvider == null) {
			throw new AssertionError();
		}
		this._deviceInfoProvider = _deviceInfoProvider;
		if (!assertionsOff && _screenStatusManagerProvider == null) {
			throw new AssertionError();
		}
		this._screenStatusManagerProvider = _screenStatusManagerProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, taking the supertype injector and the four
	 * providers in the same order.
	 */
	public static MembersInjector<AlarmPopupActivity> create(
			MembersInjector<ExtendableFragmentActivity> supertypeInjector,
			Provider<AlarmManager> _alarmManagerProvider,
			Provider<SettingsManager> _settingsManagerProvider,
			Provider<DeviceInfo> _deviceInfoProvider,
			Provider<ScreenStatusManager> _screenStatusManagerProvider) {
		return new AlarmPopupActivity_MembersInjector(supertypeInjector,
				_alarmManagerProvider, _settingsManagerProvider,
				_deviceInfoProvider, _screenStatusManagerProvider);
	}

	@Override
	public void injectMembers(AlarmPopupActivity instance) {
		// A null instance is rejected before any injector runs, so no partial injection can
		// happen.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// Runs first, so the fields declared on ExtendableFragmentActivity are set before this
		// class's own four.
		supertypeInjector.injectMembers(instance);
		// Each field takes a DoubleCheck.lazy over its Provider, in declaration order.
		instance._alarmManager = dagger.internal.DoubleCheck.lazy(_alarmManagerProvider);
		instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
		instance._deviceInfo = dagger.internal.DoubleCheck.lazy(_deviceInfoProvider);
		instance._screenStatusManager = dagger.internal.DoubleCheck.lazy(_screenStatusManagerProvider);
	}
}
