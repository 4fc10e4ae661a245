/*
 * Tests the daily wheel from end to end. For the whole class, a real chronyd on the loopback
 * address serves its own clock as the time. spinGate clicks a menu's wheel button and bridges real
 * and simulated time until the waiting dialog closes. Results are read from files, dialogs and the
 * next started activity, with days compared as two-digit strings built by today(). The Wheel tests
 * then drive the spin and its end directly and check money.txt against PRIZES.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.TimeZone;

/**
 * The daily wheel: the gate on Main's and ZMainEnglish's wheel button, which asks a local chronyd
 * (started here, on 127.0.0.1:123) for the day, and the Wheel screen's spin and prize.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private static Process chronyd;

    @BeforeClass
    public static void startChronyd() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("chronyd").toFile();
        File conf = new File(dir, "chrony.conf");
        java.nio.file.Files.writeString(conf.toPath(), "local stratum 8\nallow 127.0.0.1\n"
                + "bindaddress 127.0.0.1\ncmdport 0\npidfile " + dir + "/chronyd.pid\n");
        // -x leaves the system clock unadjusted, -n keeps chronyd in the foreground so that this
        // Process stays its handle, and -f points it at the config above.
        chronyd = new ProcessBuilder("/usr/sbin/chronyd", "-x", "-n", "-u", "root", "-f", conf.getPath())
                .inheritIO().start();
        // Waits up to 50 × 100 ms = 5 s for the pid file, taken as the sign that chronyd is up; on
        // timeout the setup goes on anyway.
        for (int i = 0; i < 50 && !new File(dir, "chronyd.pid").exists(); i++) {
            Thread.sleep(100);
        }
        System.setProperty("ntp.host", "127.0.0.1");
    }

    @AfterClass
    public static void stopChronyd() throws Exception {
        chronyd.destroy();
        chronyd.waitFor();
    }

    @Before
    public void setUp() {
        Files.setUp();
    }

    /**
     * Gives the day of the month as two digits in GMT+3; the 7th, for example, gives 07.
     */
    private static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
        return sdf.format(System.currentTimeMillis());
    }

    /** Clicks the wheel button, then lets the menu run while its waiting dialog shows. */
    private Activity spinGate(Class<? extends Activity> menu) throws Exception {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        activity.findViewById(R.id.troxos).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        // Only a ProgressDialog that is still showing means an answer is pending. Each pass sleeps
        // 100 ms of real time for the network reply, then idles the looper 100 ms so its callbacks
        // run, and the loop gives up after 80 passes, about 8 s. Any other latest dialog, such as
        // the offline notice, skips the loop.
        for (int i = 0; i < 80 && waiting instanceof ProgressDialog && waiting.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstSpinOfTheDayOpensWheel() throws Exception {
        Activity main = spinGate(Main.class);
        // With no timerino2.txt, the gate stores today's day in timerino.txt and opens Wheel.
        assertEquals(today(), Files.read("timerino.txt"));
        assertEquals(Wheel.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameDayIsRefused() throws Exception {
        // timerino2.txt holding today's day is what marks the wheel as already spun.
        Files.write("timerino2.txt", today());
        Activity main = spinGate(Main.class);
        assertEquals("Έχεις γυρίσει ήδη τον τροχό της τύχης.\nΠροσπάθησε ξανά αύριο!", dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noTimeReplyComparesNothing() throws Exception {
        Files.write("timerino2.txt", today());
        System.setProperty("ntp.host", "127.0.0.2");
        try {
            Activity main = spinGate(Main.class);
            // With no reply, the waiting dialog closes and nothing follows: no refusal and no
            // Wheel.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            System.setProperty("ntp.host", "127.0.0.1");
        }
    }

    @Test
    public void offlineShowsNoticeAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Files.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the gate shows its notice and
        // writes no timerino.txt.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity main = spinGate(Main.class);
        assertEquals("Πρέπει να έχετε πρόσβαση στο internet\nγια να πάρετε το δώρο σας!", dialogMessage());
        assertFalse(Files.context().getFileStreamPath("timerino.txt").exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void englishMenuGatesTheSameWay() throws Exception {
        Files.write("timerino2.txt", today());
        Activity menu = spinGate(ZMainEnglish.class);
        assertEquals("You have already turned the wheel of fortune.\nTry again tomorrow!", dialogMessage());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /**
     * Coins per 45° segment, indexed by lngDegrees / 45; for example, 100° gives index 2 and 150
     * coins.
     */
    private static final int[] PRIZES = {175, 75, 150, 50, 125, 25, 100, 0};

    @Test
    public void spinAddsThePrizeOfItsSegment() throws Exception {
        Files.write("timerino.txt", "07");
        Files.write("money.txt", "150");
        Wheel wheel = Robolectric.buildActivity(Wheel.class).setup().get();
        Button spin = wheel.findViewById(R.id.buttonscroll);
        spin.performClick();
        // 6000 ms of simulated time lets the spin animation end, so its payout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        int prize = PRIZES[(int) (wheel.lngDegrees / 45)];
        assertEquals(String.valueOf(150 + prize), Files.read("money.txt"));
        // The spin copies the day from timerino.txt into timerino2.txt, which the gate later
        // compares with today.
        assertEquals("07", Files.read("timerino2.txt"));
        assertFalse(spin.isEnabled());
        assertEquals(prize == 0 ? "Δυστυχώς δεν κερδίσατε! Δοκιμάστε ξανά αύριο!"
                : "Συγχαρητήρια κερδίσατε " + prize + " Νομίσματα!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeTableOverRestAngles() throws Exception {
        // No timerino.txt: the spin's end still pays.
        Wheel wheel = Robolectric.buildActivity(Wheel.class).setup().get();
        for (int segment = 0; segment < 8; segment++) {
            wheel.moneyz2 = 150;
            Files.write("money.txt", "150");
            // 44° past each segment's start is its last whole degree; segment 3, for example,
            // gives 179°, index 3 and 50 coins. moneyz2 and money.txt are both reset so that each
            // pass starts from 150.
            wheel.lngDegrees = 45 * segment + 44;
            wheel.onAnimationEnd(null);
            assertEquals(String.valueOf(150 + PRIZES[segment]), Files.read("money.txt"));
        }
    }

    @Test
    public void englishLabelsAndBackToTheMenuOfTheLanguage() throws Exception {
        Wheel wheel = Robolectric.buildActivity(Wheel.class).setup().get();
        // Without glwssa.txt the back key leads to Main. With glwssa.txt at 2 the labels turn
        // English and the back button leads to ZMainEnglish.
        wheel.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(Main.class.getName(), shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());
        Files.write("glwssa.txt", "2");
        wheel = Robolectric.buildActivity(Wheel.class).setup().get();
        assertEquals("Wheel Of Fortune", ((TextView) wheel.findViewById(R.id.coins)).getText().toString());
        assertEquals("Spin", ((Button) wheel.findViewById(R.id.buttonscroll)).getText().toString());
        wheel.findViewById(R.id.buttonback).performClick();
        assertEquals(ZMainEnglish.class.getName(), shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());
    }
}
