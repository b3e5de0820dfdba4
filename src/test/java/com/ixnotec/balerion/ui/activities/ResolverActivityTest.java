/*
 * Tests ResolverActivity, the app chooser. addHandler registers a ResolveInfo for an Intent with
 * the package manager shadow, using the package name, the class name package + ".Main" and a
 * label. The test registers three handlers for one URL, two of them labeled "Browser", and opens
 * the chooser through ResolverActivity.start. It checks the rows, the icon loading and the start
 * of the chosen handler, and then that an Intent with a single handler is started without the
 * chooser.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app chooser, started by ResolverActivity.start for an intent that several apps handle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResolverActivityTest {
    static void addHandler(Intent intent, String packageName, String label) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.name = packageName + ".Main";
        handler.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void listsEachHandlerAndStartsTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/help"));
        addHandler(view, "com.example.player", "Player");
        addHandler(view, "com.example.browser", "Browser");
        // A second handler with the same label, so the chooser has to tell the two "Browser" rows
        // apart.
        addHandler(view, "com.example.browser2", "Browser");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ResolverActivity.start(caller, view);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        ResolverActivity activity = Robolectric.buildActivity(ResolverActivity.class, chooser).setup().get();
        // The list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // One row per registered handler: three.
        assertEquals(3, list.getChildCount());
        View player = list.getChildAt(0);
        assertEquals("Player", ((TextView) player.findViewById(android.R.id.text1)).getText().toString());
        // A label no other handler uses hides the second line. The duplicate "Browser" rows show
        // their package name there instead.
        assertEquals(View.GONE, player.findViewById(android.R.id.text2).getVisibility());
        TextView browserInfo = list.getChildAt(2).findViewById(android.R.id.text2);
        assertEquals("com.example.browser2", browserInfo.getText().toString());
        // Icons load asynchronously, so the test polls up to 50 times, 20 ms apart (about 1
        // second), idling the looper each time.
        for (int i = 0; i < 50 && ((ImageView) player.findViewById(IdResources.icon)).getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((ImageView) player.findViewById(IdResources.icon)).getDrawable() != null);
        Screens.save(activity, "resolver");

        // Position 1 is com.example.browser. The started Intent targets that package, keeps the
        // original data, and the chooser finishes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.browser", started.getComponent().getPackageName());
        assertEquals(view.getData(), started.getData());
        assertTrue(activity.isFinishing());

        Intent single = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:anna@example.com"));
        addHandler(single, "com.example.mail", "Mail");
        // With only one handler, start launches the Intent itself without showing the chooser.
        ResolverActivity.start(caller, single);
        assertEquals(single, shadowOf(app).getNextStartedActivity());
    }
}
