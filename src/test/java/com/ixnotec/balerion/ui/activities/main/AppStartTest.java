/*
 * Checks startup wiring: the Application's component exists before any activity, and MainActivity,
 * once set up, has its injected fields, its main content view and a saved screenshot.
 */
package com.ixnotec.balerion.ui.activities.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts: its Application builds the component, MainActivity launches, is injected and
 * shows its layout. Running this test also writes target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Test
    public void mainActivityStartsInjectedWithItsLayout() throws Exception {
        BalerionApplication application = (BalerionApplication) RuntimeEnvironment.getApplication();
        assertNotNull(BalerionApplication.component(application));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity._settingsManager);
        // Two calls to the lazy getter return the same instance.
        assertSame(activity._coreManager.get(), activity._coreManager.get());
        assertNotNull(activity.findViewById(IdResources.main_content));
        assertTrue(Screens.save(activity, "main").length() > 0);
    }
}
