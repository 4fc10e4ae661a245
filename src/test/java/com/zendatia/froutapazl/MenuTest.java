/*
 * Tests the two menus, the language switch, the exit dialog and the end screen under Robolectric.
 * Helpers click menu buttons and check the started intents, and they send keys straight to
 * onKeyDown. Since the language is read from glwssa.txt when each screen is created, one click on
 * the English button turns every screen opened after it to English. Each screen then returns to
 * ZMainEnglish instead of Main.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The menus (Main, ZMainEnglish), the language switch, the exit dialog and the end screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        Files.setUp();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Object in, int id) {
        TextView v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((AlertDialog) in).findViewById(id);
        return v.getText().toString();
    }

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String startedClass(Activity a) {
        return started(a).getComponent().getClassName();
    }

    private static boolean key(Activity a, int code) {
        // Calls onKeyDown directly and returns whether the screen consumed the key.
        return a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /** Play, old levels, settings (buttons 1, 3, 4 of the menu), then rate and the maker's page. */
    private static void clicksOpen(Activity menu, String makerPage) {
        // Children 1, 3 and 4 map to screens[i - 1], which are Game, PaliaEpipeda and Settings.
        // Child 2 is never clicked.
        ViewGroup buttons = menu.findViewById(R.id.constraintLayout);
        Class<?>[] screens = {Game.class, null, PaliaEpipeda.class, Settings.class};
        for (int i : new int[] {1, 3, 4}) {
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i - 1].getName(), startedClass(menu));
        }
        menu.findViewById(R.id.rate).performClick();
        Intent store = started(menu);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The rate button opens the app's store page in both menus.
        assertEquals("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl", store.getDataString());
        menu.findViewById(R.id.moregames).performClick();
        // The maker page differs between the Greek and English menu.
        assertEquals(makerPage, started(menu).getDataString());
    }

    // The menus show the level (1 when level.txt is missing or empty) and open their screens
    @Test
    public void menusShowTheLevelAndOpenTheirScreens() throws IOException {
        Main main = open(Main.class);
        // With no level.txt, the shown level comes from load's default of 1.
        assertEquals("1", text(main, R.id.showLevel));
        clicksOpen(main, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        // An empty file also gives 1, since load treats empty the same as missing.
        Files.write("level.txt", "");
        assertEquals("1", text(open(ZMainEnglish.class), R.id.showLevel));
        Files.write("level.txt", "37");
        ZMainEnglish english = open(ZMainEnglish.class);
        assertEquals("37", text(english, R.id.showLevel));
        // Child 1 is the Play button in English.
        assertEquals("Play", ((TextView) ((ViewGroup) english.findViewById(R.id.constraintLayout)).getChildAt(1))
                .getText().toString());
        clicksOpen(english, "https://play.google.com/store/search?q=pub%3ASampleStudio&c=apps");
    }

    // The language buttons write glwssa.txt and swap the menus
    @Test
    public void languageButtonsSwapTheMenus() throws IOException {
        Main main = open(Main.class);
        main.findViewById(R.id.buttonamerica).performClick();
        // Main's button writes 2 and switches to the English menu.
        assertEquals("2", Files.read("glwssa.txt"));
        assertEquals(ZMainEnglish.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());
        ZMainEnglish english = open(ZMainEnglish.class);
        english.findViewById(R.id.buttonamerica).performClick();
        // ZMainEnglish's button writes 1, not 0; any value other than 2 gives Greek.
        assertEquals("1", Files.read("glwssa.txt"));
        assertEquals(Main.class.getName(), startedClass(english));
    }

    // After the English button every screen speaks English and returns to ZMainEnglish
    @Test
    public void englishScreensReturnToTheEnglishMenu() {
        // The click leaves glwssa.txt at 2 for every screen opened after it.
        open(Main.class).findViewById(R.id.buttonamerica).performClick();
        Settings settings = open(Settings.class);
        assertEquals("Settings", text(settings, R.id.coins));
        settings.findViewById(R.id.button2).performClick();
        assertEquals(ZMainEnglish.class.getName(), startedClass(settings));
        Codes codes = open(Codes.class);
        assertEquals("Codes", text(codes, R.id.titlos));
        codes.findViewById(R.id.button2).performClick();
        assertEquals(ZMainEnglish.class.getName(), startedClass(codes));
        LastLevel last = open(LastLevel.class);
        assertEquals("End of Levels", text(last, R.id.coins));
        last.findViewById(R.id.email).performClick();
        // The e-mail chooser title and the mail subject are in English.
        Intent chooser = started(last);
        assertEquals("Choose an Email Provider", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Mathematics - v 1.32", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_SUBJECT));
        last.findViewById(R.id.button2).performClick();
        assertEquals(ZMainEnglish.class.getName(), startedClass(last));
        PaliaEpipeda levels = open(PaliaEpipeda.class);
        assertEquals("Levels", text(levels, R.id.epipedakia));
        // PaliaEpipeda consumes back and returns to the English menu.
        assertTrue(key(levels, KeyEvent.KEYCODE_BACK));
        assertEquals(ZMainEnglish.class.getName(), startedClass(levels));
        Game game = open(Game.class);
        assertEquals("Rate Us\nOn The Play Store!", text(game, R.id.buttonrate));
        assertTrue(key(game, KeyEvent.KEYCODE_BACK));
        assertEquals(ZMainEnglish.class.getName(), startedClass(game));
    }

    /** Back shows the exit dialog; its No closes it and the menu stays. */
    private static AlertDialog exitDialog(Activity menu) {
        // Back is consumed and shows the dialog, and buttonoz then closes it without finishing the
        // menu.
        assertTrue(key(menu, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonoz).performClick();
        // Idles so the dismissal runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
        volumeKeys(menu);
        return dialog;
    }

    /** The volume keys are consumed. */
    private static void volumeKeys(Activity screen) {
        assertTrue(key(screen, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(key(screen, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    // Back on a menu asks before leaving; the volume keys are consumed
    @Test
    public void backOnAMenuShowsTheExitDialog() {
        AlertDialog greek = exitDialog(open(Main.class));
        assertEquals("Θέλεις Να Φύγεις;", text(greek, R.id.apanthsh));
        AlertDialog english = exitDialog(open(ZMainEnglish.class));
        assertEquals("Exit", text(english, R.id.txtDiaTitle));
        assertEquals("Do You Want to Leave?", text(english, R.id.apanthsh));
        assertEquals("No", text(english, R.id.buttonoz));
        // Settings and LastLevel consume the volume keys too.
        volumeKeys(open(Settings.class));
        volumeKeys(open(LastLevel.class));
    }

    // The end screen in Greek: e-mail chooser, store page, back by button and key
    @Test
    public void lastLevelMailsRatesAndReturns() {
        LastLevel last = open(LastLevel.class);
        assertEquals("Τέλος Πιστών", text(last, R.id.coins));
        last.findViewById(R.id.email).performClick();
        Intent chooser = started(last);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail carries exactly one recipient in EXTRA_EMAIL.
        assertArrayEquals(new String[] {"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Μαθηματικά - v 1.32", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // button6 opens the store page.
        last.findViewById(R.id.button6).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl",
                started(last).getDataString());
        // In Greek mode both the button and the back key return to Main.
        last.findViewById(R.id.button2).performClick();
        assertEquals(Main.class.getName(), startedClass(last));
        last = open(LastLevel.class);
        assertTrue(key(last, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), startedClass(last));
    }
}
