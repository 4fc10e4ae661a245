/*
 * Builds every listed activity through Robolectric's full setup and fails if any of them finishes
 * itself, once on the default screen and once on a large xxhdpi screen.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every activity of the manifest opens with its layout on a small and on a large screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final Class<?>[] SCREENS = {Splash.class, Main.class, ZMainEnglish.class,
            Settings.class, Codes.class, Game.class, GameOld.class, Wheel.class,
            PaliaEpipeda.class, EpiloghPistas.class, LastLevel.class};

    @Before
    public void setUp() {
        Files.setUp();
    }

    /**
     * The cast only satisfies buildActivity's Activity bound; every entry of SCREENS is an
     * Activity subclass.
     */
    @SuppressWarnings("unchecked")
    private void openAll() {
        for (Class<?> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void openOnTheDefaultSmallScreen() {
        openAll();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void openOnALargeScreen() {
        openAll();
    }
}
