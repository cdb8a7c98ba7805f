/*
 * Tests the launch path. The splash screen makes the app folders with .nomedia markers, shows the
 * logo, and after two seconds opens the menu and finishes. The menu's two entries each open their
 * screen.
 */
package com.video.superpower;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashMakesTheFoldersShowsTheLogoAndOpensTheMenuAfterTwoSeconds() {
        // The time is taken before setup, so the deadline counts from the splash's start.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        for (String folder : new String[]{"out_temp_video", "Gru_Power", "source_effect"}) {
            // The folders sit under the package folder in the app's external files dir.
            File app = new File(splash.getExternalFilesDir(""), AppConst.PACKAGE_APP);
            assertTrue(folder, new File(app, folder + "/.nomedia").isFile());
        }
        FrameLayout root = splash.findViewById(R.id.layout_root);
        // The logo image is the root's first child.
        assertTrue(root.getChildAt(0) instanceof ImageView);

        // setup() already lets part of the wait pass, while the logo fades in
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 1990 - SystemClock.uptimeMillis()));
        // At 1990 ms no screen has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 100 ms more passes the 2000 ms mark, so the menu has been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Intro.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Intro intro = Robolectric.setupActivity(Intro.class);
        // Entries are found by their text, since Intro builds them in code without ids.
        Screens.withText(intro, "MY VIDEO").performClick();
        assertEquals(MyVideoActivity2.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        Screens.withText(intro, "MORE APPS").performClick();
        assertEquals(AllProductsActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
