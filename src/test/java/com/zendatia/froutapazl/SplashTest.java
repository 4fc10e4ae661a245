/*
 * Builds Splash, checks its progress bar, advances the main looper by two seconds of simulated
 * time, and reads the activity Splash then started.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.progressbar1));
        // idleFor runs every task posted within 2000 ms of simulated time, without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensMainAfterTwoSeconds() {
        assertEquals(Main.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void opensEnglishMenuWithGlwssaTwo() throws Exception {
        // glwssa.txt at 2 sends the splash to the English menu instead of Main.
        Files.write("glwssa.txt", "2");
        assertEquals(ZMainEnglish.class.getName(), launch().getComponent().getClassName());
    }
}
