/*
 * Exercises the Settings and Codes screens through Robolectric, reading back the files they write
 * and the intents they start. Each click is followed by one started() read, so the intents are
 * matched in the order they were launched. Sound is checked twice: on the switch and sounds.txt,
 * and on the volume that a freshly opened Main gives its click sound. The code tests take the code
 * and its coin count from the first entry of R.array.codes.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Settings (version, sound switch, privacy, codes, back) and the Codes screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Files.setUp();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Robolectric removes the intent it returns, so consecutive calls walk through the starts in
     * order; the result is null when nothing more was started.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String startedClass(Activity a) {
        return started(a).getComponent().getClassName();
    }

    /** The volume of the next menu's click sound. */
    private static float menuVolume() {
        // Opens a new Main so that its sound reflects the current sounds.txt, and reads only the
        // left channel.
        return shadowOf(open(Main.class).buttonsound).getLeftVolume();
    }

    // Version, privacy, codes, back by button and key
    @Test
    public void settingsShowTheVersionAndLeadOn() {
        Settings settings = open(Settings.class);
        assertEquals("v 1.32", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        ((ViewGroup) settings.findViewById(R.id.constraintLayout)).getChildAt(4).performClick();
        Intent privacy = started(settings);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://studio.example/privacy-policy.html", privacy.getDataString());
        settings.findViewById(R.id.codes).performClick();
        assertEquals(Codes.class.getName(), startedClass(settings));
        settings.findViewById(R.id.button2).performClick();
        assertEquals(Main.class.getName(), startedClass(settings));
        settings = open(Settings.class);
        // onKeyDown returns true, which shows the screen consumes the back key; the screen then
        // starts Main.
        assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(Main.class.getName(), startedClass(settings));
    }

    // The switch shows sounds.txt, writes it, and the next screen's sounds follow it
    @Test
    public void theSoundSwitchMutesTheNextScreen() throws IOException {
        Switch sound = open(Settings.class).findViewById(R.id.SoundSwitch);
        // After setUp the switch starts checked.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertEquals("false", Files.read("sounds.txt"));
        // Muted sound is volume 0, set exactly, so no tolerance is allowed.
        assertEquals(0f, menuVolume(), 0);
        Settings settings = open(Settings.class);
        sound = settings.findViewById(R.id.SoundSwitch);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertEquals("true", Files.read("sounds.txt"));
        // Turning sound back on gives 0.3 on this screen and on the next one; the 0.001 tolerance
        // absorbs float rounding.
        assertEquals(0.3f, shadowOf(settings.buttonsound).getLeftVolume(), 0.001);
        assertEquals(0.3f, menuVolume(), 0.001);
    }

    private static void redeem(Codes codes, String code) {
        ((EditText) codes.findViewById(R.id.kwdikos)).setText(code);
        codes.findViewById(R.id.exargyrwsh).performClick();
    }

    private static String[] shipped() {
        // Each entry has the form code:coins, so [0] is the code and [1] the amount; an entry
        // X:50, for example, would give 50 coins.
        return Files.context().getResources().getStringArray(R.array.codes)[0].split(":");
    }

    // The shipped code adds its coins (to 150 when money.txt is missing); back to the menu
    @Test
    public void theShippedCodeAddsItsCoins() throws IOException {
        Codes codes = open(Codes.class);
        redeem(codes, shipped()[0]);
        // money.txt is absent after setUp, so the balance starts from 150 and the code's coins are
        // added to it.
        assertEquals(String.valueOf(150 + Integer.parseInt(shipped()[1])), Files.read("money.txt"));
        assertEquals("Συγχαρητήρια κερδίσατε " + shipped()[1] + " Νομίσματα!", ShadowToast.getTextOfLatestToast());
        codes.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(Main.class.getName(), startedClass(codes));
    }

    // The same code again, an unknown code and an empty field are refused
    @Test
    public void refusedCodesLeaveMoneyAsItWas() throws IOException {
        Files.write("money.txt", "500");
        // The first redemption raises 500 by the code's coins. The loop then checks that each
        // refused attempt leaves that sum untouched.
        redeem(open(Codes.class), shipped()[0]);
        String[][] refused = {{shipped()[0], "Ο κωδικός έχει ήδη χρησιμοποιηθεί!"},
                {"ALLO", "Ο κωδικός δεν είναι έγκυρος!"}, {"", "Γράψε έναν κωδικό!"}};
        for (String[] r : refused) {
            // A fresh Codes screen for each attempt shows that the record of a used code outlasts
            // the screen that took it.
            redeem(open(Codes.class), r[0]);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
            assertEquals(String.valueOf(500 + Integer.parseInt(shipped()[1])), Files.read("money.txt"));
        }
    }
}
