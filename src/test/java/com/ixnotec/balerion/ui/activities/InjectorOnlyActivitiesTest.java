/*
 * Builds four activities with Robolectric and checks that each one's injected members, read
 * through get(), are set after setup. assertSame on the SettingsManager across
 * UrlHandlingActivity, the drivermode popup and the alarm popup shows that the three share one
 * instance rather than each getting its own.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.ixnotec.balerion.logic.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The activities the first commit gives only an injector start, registered, with their members
 * injected.
 */
@RunWith(RobolectricTestRunner.class)
public class InjectorOnlyActivitiesTest {
    @Test
    public void eachStartsWithItsMembersInjected() {
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertNotNull(timer._timerManager.get());

        UrlHandlingActivity url = Robolectric.buildActivity(UrlHandlingActivity.class).setup().get();
        SettingsManager settings = url._settingsManager.get();
        assertNotNull(settings);

        DrivermodeWidgetAcceptancePopupActivity drivermode =
                Robolectric.buildActivity(DrivermodeWidgetAcceptancePopupActivity.class).setup().get();
        // The same SettingsManager object that UrlHandlingActivity received.
        assertSame(settings, drivermode._settingsManager.get());
        assertNotNull(drivermode._deviceInfoManager.get());

        AlarmPopupActivity alarm = Robolectric.buildActivity(AlarmPopupActivity.class).setup().get();
        assertNotNull(alarm._alarmManager.get());
        // The alarm popup gets that same shared SettingsManager too.
        assertSame(settings, alarm._settingsManager.get());
        assertNotNull(alarm._deviceInfo.get());
        assertNotNull(alarm._screenStatusManager.get());
    }
}
