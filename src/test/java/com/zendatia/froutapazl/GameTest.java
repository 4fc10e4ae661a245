/*
 * Drives the Game activity under Robolectric with seeded private files. It taps the keypad,
 * calculator and dialog buttons, advances the main looper through delayed UI steps, and checks
 * saved files, shown texts and started intents. A win saves the next level and 10 coins. Then come
 * the next-level flow into LastLevel and the calculator's operator rules. It also covers the
 * 100-coin help purchase, the shop and purchase credit table, the interstitial counter file,
 * screen sharing, rating and the back key.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** The Game screen: keypad, win, next level, calculator, help, coin shop, ads cycle, share, rate, back. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() {
        Files.setUp();
    }

    private static Game game() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    private static Game game(Intent intent) {
        return Robolectric.buildActivity(Game.class, intent).setup().get();
    }

    /**
     * Runs the main-looper tasks due within ms of simulated time, so delayed changes such as the
     * 500 ms switch to the next-level controls take place.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Finds a view in either an activity or an AlertDialog, so the same helpers work on both.
     */
    private static View view(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((AlertDialog) in).findViewById(id);
    }

    private static void click(Object in, int id) {
        view(in, id).performClick();
        // Idles after each click, so work the click posts runs before the next step.
        idle(0);
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return text(dialog(), android.R.id.message);
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    /** Types digits on the keypad (num0..num9) or the calculator (num00, num10..num90). */
    private static void type(Object in, String keys, String suffix) {
        for (char c : keys.toCharArray()) {
            // "7" with suffix "" presses num7, and with "0" it presses num70.
            click(in, Files.context().getResources().getIdentifier("num" + c + suffix, "id",
                    Files.context().getPackageName()));
        }
    }

    /** Level 7 solved with 200 coins; the next-level controls are shown. */
    private static Game won() throws IOException {
        Files.write("level.txt", "7");
        Files.write("money.txt", "200");
        Game g = game();
        type(g, Game.levels[6], "");
        click(g, R.id.numok);
        // The 500 ms let the delayed switch hide the keypad and show the next-level controls.
        idle(500);
        return g;
    }

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String startedClass(Activity a) {
        return started(a).getComponent().getClassName();
    }

    // A level, its keypad and a win
    @Test
    public void aLevelIsSolvedWithTheKeypad() throws IOException {
        Files.write("level.txt", "7");
        Files.write("money.txt", "200");
        Game g = game();
        assertEquals("7", text(g, R.id.showLevel));
        assertEquals("200", text(g, R.id.money));
        assertEquals(R.drawable.lvl7, shadowOf(((ImageView) g.findViewById(R.id.ImageView5)).getDrawable())
                .getCreatedFromResId());
        // Typing 1 and 2 and then deleting the 2 leaves 1 in the input.
        type(g, "12", "");
        click(g, R.id.numdel);
        assertEquals("1", text(g, R.id.textView1));
        // A wrong answer clears the input and keeps level 7.
        click(g, R.id.numok);
        assertEquals("", text(g, R.id.textView1));
        assertEquals("7", Files.read("level.txt"));
        type(g, Game.levels[6], "");
        click(g, R.id.numok);
        // A win at once saves level 8 and adds 10 coins, from 200 to 210.
        assertEquals("8", Files.read("level.txt"));
        assertEquals("210", Files.read("money.txt"));
        // The keypad stays up until 500 ms pass.
        assertEquals(View.VISIBLE, g.findViewById(R.id.num1).getVisibility());
        idle(500);
        assertEquals(View.INVISIBLE, g.findViewById(R.id.num1).getVisibility());
        assertEquals(View.INVISIBLE, g.findViewById(R.id.numok).getVisibility());
        for (int id : new int[] {R.id.buttonnext, R.id.buttonrate, R.id.epomenoz}) {
            assertEquals(View.VISIBLE, g.findViewById(id).getVisibility());
        }
        assertTrue(text(g, R.id.epomenoz).startsWith("Μπράβο"));
    }

    // The next level, and the end of the levels
    @Test
    public void nextLevelThenLastLevel() throws IOException {
        Game g = won();
        click(g, R.id.buttonnext);
        assertTrue(g.isFinishing());
        // Building Game from the started intent shows level 8.
        assertEquals("8", text(game(started(g)), R.id.showLevel));
        g = won();
        click(g, R.id.epomenoz);
        assertEquals(Game.class.getName(), startedClass(g));
        // Progress one past the last level makes Game start LastLevel and finish.
        Files.write("level.txt", String.valueOf(Game.levels.length + 1));
        g = game();
        assertEquals(LastLevel.class.getName(), startedClass(g));
        assertTrue(g.isFinishing());
    }

    // The calculator dialog on a small screen
    @Test
    public void calculatorAdds() {
        assertEquals("15.0", compute(calculator(R.layout.numlock), "12", R.id.numsum, "3"));
    }

    /** Opens the calculator from a new Game and checks which layout it was built from. */
    private static AlertDialog calculator(int layout) {
        click(game(), R.id.numtest);
        AlertDialog calc = dialog();
        // The dialog's controller keeps the layout id it inflated. Reading it by reflection shows
        // which calculator layout was chosen.
        int built = ReflectionHelpers.getField(ReflectionHelpers.getField(calc, "mAlert"), "mViewLayoutResId");
        assertEquals(layout, built);
        return calc;
    }

    /** Types a, the operator, b and =, and reads the display. */
    private static String compute(AlertDialog calc, String a, int operator, String b) {
        // Suffix "0" types calculator digits rather than keypad digits.
        type(calc, a, "0");
        click(calc, operator);
        type(calc, b, "0");
        click(calc, R.id.numstart);
        return text(calc, R.id.textViewtest);
    }

    // The big calculator on a 6.11 in screen, with the same ids
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bigCalculatorOnALargeScreen() {
        // 9 - 4 gives 5.0 through the same ids as the small layout.
        assertEquals("5.0", compute(calculator(R.layout.numlock_big), "9", R.id.numsub, "4"));
    }

    // The operator table: / by 0, C, an operator on an empty display, numplus multiplies
    @Test
    public void calculatorOperators() {
        AlertDialog calc = calculator(R.layout.numlock);
        // Division is done on doubles, so 8 / 0 shows Infinity instead of throwing.
        assertEquals("Infinity", compute(calc, "8", R.id.numdiv, "0"));
        click(calc, R.id.numc);
        assertEquals("", text(calc, R.id.textViewtest));
        // Operators and = pressed on an empty display change nothing visible: typing 7 and =
        // afterwards still shows 7, not a result.
        for (int op : new int[] {R.id.numsum, R.id.numsub, R.id.numplus, R.id.numdiv, R.id.numstart}) {
            click(calc, op);
        }
        type(calc, "7", "0");
        click(calc, R.id.numstart);
        assertEquals("7", text(calc, R.id.textViewtest));
        // With 7 left on the display and no new first operand, numplus multiplies it by 6, giving
        // 42.0.
        assertEquals("42.0", compute(calc, "", R.id.numplus, "6"));
    }

    // Buying the answer, then Next Level; more coins opens the shop
    @Test
    public void helpBuysTheAnswer() throws IOException {
        Files.write("level.txt", "7");
        Files.write("money.txt", "150");
        Game g = game();
        click(g, R.id.buttonhelp);
        AlertDialog help = dialog();
        click(help, R.id.AllWord);
        // Neutral confirms. 150 minus 100 leaves 50, and the level moves to 8.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("50", Files.read("money.txt"));
        assertEquals("8", Files.read("level.txt"));
        assertEquals("Η Απάντηση Ήταν: " + Game.levels[6], message());
        // The second neutral closes the answer and starts Game on level 8.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(g.isFinishing());
        assertEquals("8", text(game(started(g)), R.id.showLevel));
        // Now on level 8 with 50 coins, morecoins opens the shop dialog.
        g = game();
        click(g, R.id.buttonhelp);
        click(dialog(), R.id.morecoins);
        assertNotNull(dialog().findViewById(R.id.buy1));
    }

    // The help purchase with too few coins, in English
    @Test
    public void helpRefusesBelowOneHundredCoins() throws IOException {
        Files.write("glwssa.txt", "2");
        Files.write("level.txt", "7");
        Files.write("money.txt", "99");
        Game g = game();
        click(g, R.id.buttonhelp);
        assertEquals("Help", text(dialog(), R.id.textView5));
        click(dialog(), R.id.AllWord);
        assertEquals("Do You Want The Answer For 100 Coins?", message());
        // With 99 coins, one short of 100, the purchase is refused and both money and level stay.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("You do not have enough coins!", message());
        assertEquals("99", Files.read("money.txt"));
        assertEquals("7", Files.read("level.txt"));
    }

    // The coin shop in English; no ad, no Play Store
    @Test
    public void coinShop() throws IOException {
        Files.write("glwssa.txt", "2");
        Files.write("money.txt", "200");
        Game g = game();
        click(g, R.id.money);
        AlertDialog shop = dialog();
        assertEquals("Coins", text(shop, R.id.coins));
        // The ad button starts disabled and is enabled after 3 s.
        assertFalse(shop.findViewById(R.id.adreward).isEnabled());
        idle(3000);
        assertTrue(shop.findViewById(R.id.adreward).isEnabled());
        // Here the ad button shows the internet-access message instead of an ad.
        click(shop, R.id.adreward);
        assertEquals("You must have internet access to view advertising!", message());
        assertTrue(text(shop, R.id.buy1).endsWith("800 Coins"));
        // The click disables buy1 and adds no coins.
        click(shop, R.id.buy1);
        assertFalse(shop.findViewById(R.id.buy1).isEnabled());
        assertEquals("200", Files.read("money.txt"));
    }

    // The credit table of onProductPurchased, an unknown id, and onRewarded
    @Test
    public void purchasesAndRewardCredit() throws IOException {
        Game g = game();
        File noads = Files.context().getFileStreamPath("metavlhthads.txt");
        // ids[i] pairs with credit[i], so coinbuy29 adds 35000 and coinbuy6 adds 0. Only coinbuy29
        // and coinbuy10 (i 5 and 6) also write the no-ads flag.
        String[] ids = {"1", "2", "3", "4", "5", "29", "10", "6"};
        int[] credit = {800, 1700, 2700, 3800, 5000, 35000, 11000, 0};
        for (int i = 0; i < ids.length; i++) {
            // Each round resets money to 5 and deletes the flag, so the rounds stay independent.
            Files.write("money.txt", "5");
            noads.delete();
            g.onProductPurchased("froutapazl.coinbuy" + ids[i], null);
            assertEquals(ids[i], String.valueOf(5 + credit[i]), Files.read("money.txt"));
            assertEquals(ids[i], i == 5 || i == 6, noads.exists() && Files.read("metavlhthads.txt").equals("1"));
        }
        // After the last round money is 5, and the reward of 30 is both saved and shown as 35.
        g.onRewarded(null);
        assertEquals("35", Files.read("money.txt"));
        assertEquals("35", text(g, R.id.money));
        assertEquals("Συγχαρητήρια κερδίσατε 30 Νομίσματα!", ShadowToast.getTextOfLatestToast());
    }

    // Leaving a won level with the counter at 2 and no loaded ad writes 1 back
    @Test
    public void interstitialCounter() throws IOException {
        Files.write("metrhthsadsnew.txt", "1");
        Game g = won();
        // The win adds 1 to the counter.
        assertEquals("2", Files.read("metrhthsadsnew.txt"));
        click(g, R.id.buttonnext);
        assertEquals("1", Files.read("metrhthsadsnew.txt"));
    }

    // The counter path below 2, and the no-ads flag that stops it
    @Test
    public void interstitialCounterRules() throws IOException {
        Game g = won();
        // Without the file the win writes 1, and leaving below 2 keeps it at 1.
        assertEquals("1", Files.read("metrhthsadsnew.txt"));
        click(g, R.id.buttonnext);
        assertEquals("1", Files.read("metrhthsadsnew.txt"));
        Files.write("metrhthsadsnew.txt", "1");
        // With the no-ads flag set, the counter still goes from 1 to 2 on the win but is not reset
        // on leaving.
        Files.write("metavlhthads.txt", "1");
        g = won();
        click(g, R.id.epomenoz);
        assertEquals("2", Files.read("metrhthsadsnew.txt"));
    }

    // Share a PNG of the screen through the FileProvider
    @Test
    public void shareTheScreen() throws IOException {
        Game g = game();
        click(g, R.id.buttoncolor);
        // The screenshot goes under images/ in the cache dir, which the FileProvider serves as the
        // content URI checked below.
        byte[] png = java.nio.file.Files.readAllBytes(new File(g.getCacheDir(), "images/image.png").toPath());
        // Bytes 1 to 3 of the PNG file signature spell PNG.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        Intent chooser = started(g);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The Greek chooser title; English mode below gives Choose App.
        assertEquals("Επιλέξτε Εφαρμογή", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.zendatia.froutapazl/images/image.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        Files.write("glwssa.txt", "2");
        g = game();
        click(g, R.id.buttoncolor);
        assertEquals("Choose App", started(g).getStringExtra(Intent.EXTRA_TITLE));
    }

    // Rate after a win, offline then online, Greek and English
    @Test
    public void rateAfterAWin() throws IOException {
        ConnectivityManager cm = (ConnectivityManager) Files.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        Game g = won();
        // A null active network means offline, so a message shows and no activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(g, R.id.buttonrate);
        assertEquals("Πρέπει να έχετε πρόσβαση\nστο internet!", message());
        assertNull(started(g));
        // A connected Wi-Fi network lets rate open the store page.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(g, R.id.buttonrate);
        Intent store = started(g);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl", store.getDataString());
        Files.write("glwssa.txt", "2");
        g = won();
        assertTrue(text(g, R.id.epomenoz).startsWith("Well Done!"));
        click(g, R.id.buttonrate);
        // English mode appends hl=en to the store link.
        assertTrue(started(g).getDataString().endsWith("&hl=en"));
    }

    // Back opens the menu of the language
    @Test
    public void backOpensTheMenu() throws IOException {
        Game g = game();
        // The back key goes to Main in Greek and to ZMainEnglish in English.
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), startedClass(g));
        assertTrue(g.isFinishing());
        Files.write("glwssa.txt", "2");
        g = game();
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ZMainEnglish.class.getName(), startedClass(g));
    }
}
