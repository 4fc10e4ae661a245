/*
 * Tests GameOld through the files it starts from. One case seeds the files EpiloghPistas writes,
 * nnumK.txt plus K in perasmakoumpiou.txt. The other seeds what a replay win leaves, levelold.txt
 * plus 0. The tests check that a replay win advances levelold.txt without touching level.txt or
 * coins, and that Next picks GameOld, Game or LastLevel by progress. Help, calculator, shop and
 * share also work on the replayed level.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Replaying a solved level: GameOld as EpiloghPistas or a replay win leaves the files. */
@RunWith(RobolectricTestRunner.class)
public class GameOldTest {

    @Before
    public void setUp() {
        Files.setUp();
    }

    private static GameOld open() {
        return Robolectric.buildActivity(GameOld.class).setup().get();
    }

    /** Level 'old' as the k-th button of a group leaves it, or with k 0 as a replay win does. */
    private static GameOld open(int k, String old, String level) throws Exception {
        // k 0 seeds levelold.txt and k > 0 seeds the group file nnumK.txt. perasmakoumpiou.txt
        // tells GameOld which of the two to use.
        Files.write(k == 0 ? "levelold.txt" : "nnum" + k + ".txt", old);
        Files.write("perasmakoumpiou.txt", String.valueOf(k));
        Files.write("level.txt", level);
        return open();
    }

    private static String shown(Activity game) {
        return ((TextView) game.findViewById(R.id.showLevel)).getText().toString();
    }

    /**
     * Each char c presses the keypad view named num<c>, found by name, and numok then submits.
     */
    private static void answer(GameOld game, String text) {
        for (char c : text.toCharArray()) {
            game.findViewById(game.getResources().getIdentifier("num" + c, "id", game.getPackageName()))
                    .performClick();
        }
        game.findViewById(R.id.numok).performClick();
    }

    /**
     * Also asserts that the activity finished as it started the next one.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        return intent.getComponent().getClassName();
    }

    private static AlertDialog dialog() {
        // Idles the main looper first, so a dialog posted by a click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void neutral() {
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void replaysTheChosenLevelAndAdvancesTheReplay() throws Exception {
        // Button 3 with nnum3.txt at 43 and progress 45 shows level 43 and its image.
        GameOld game = open(3, "43", "45");
        assertEquals("43", shown(game));
        assertEquals(R.drawable.lvl43,
                shadowOf(((ImageView) game.findViewById(R.id.ImageView5)).getDrawable()).getCreatedFromResId());
        // A wrong answer clears the input.
        answer(game, "1");
        assertEquals("", ((TextView) game.findViewById(R.id.textView1)).getText().toString());
        // levels[42] is level 43's answer, counted from zero. The win switches to replay mode
        // (perasmakoumpiou 0, levelold 44) and leaves level.txt at 45.
        answer(game, Game.levels[42]);
        assertEquals("0", Files.read("perasmakoumpiou.txt"));
        assertEquals("44", Files.read("levelold.txt"));
        assertEquals("45", Files.read("level.txt"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, game.findViewById(R.id.buttonnext).getVisibility());
        // The replay pays no coins. The display shows the 150 default and money.txt is never
        // created.
        assertEquals("150", ((TextView) game.findViewById(R.id.money)).getText().toString());
        assertFalse(Files.context().getFileStreamPath("money.txt").exists());
        game.findViewById(R.id.buttonnext).performClick();
        assertEquals(GameOld.class.getName(), next(game));
        // A fresh GameOld now reads levelold.txt and shows 44.
        assertEquals("44", shown(open()));
    }

    @Test
    public void nextGoesToGameWhenTheReplayReachesTheProgressAndPastTheEndToLastLevel() throws Exception {
        // Replaying 44 with progress 45 reaches the progress, so Next continues in Game.
        GameOld game = open(0, "44", "45");
        answer(game, Game.levels[43]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        game.findViewById(R.id.epomenoz).performClick();
        assertEquals(Game.class.getName(), next(game));
        // levelold 115 with level 115 starts LastLevel as soon as GameOld opens.
        assertEquals(LastLevel.class.getName(), next(open(0, "115", "115")));
    }

    @Test
    public void helpCalculatorShopAndShareWorkOnTheReplayedLevel() throws Exception {
        Files.write("glwssa.txt", "2");
        Files.write("money.txt", "120");
        // An earlier replay left levelold.txt behind; the group's level 43 is the one on screen.
        Files.write("levelold.txt", "6");
        GameOld game = open(3, "43", "100");
        game.findViewById(R.id.buttoncolor).performClick();
        Intent share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.zendatia.froutapazl/images/image.png",
                String.valueOf((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));
        // Calculator keys carry a trailing 0, so num60 and num20 are 6 and 2, and 6 + 2 shows 8.0.
        game.findViewById(R.id.numtest).performClick();
        AlertDialog calculator = dialog();
        for (int id : new int[] {R.id.num60, R.id.numsum, R.id.num20, R.id.numstart}) {
            calculator.findViewById(id).performClick();
        }
        assertEquals("8.0", ((TextView) calculator.findViewById(R.id.textViewtest)).getText().toString());
        game.findViewById(R.id.money).performClick();
        assertEquals("Coins", ((TextView) dialog().findViewById(R.id.coins)).getText().toString());
        // The reward adds 30 coins, from 120 to 150, with the Greek toast text.
        game.onRewarded(null);
        assertEquals("150", Files.read("money.txt"));
        assertEquals("Συγχαρητήρια κερδίσατε 30 Νομίσματα!", ShadowToast.getTextOfLatestToast());
        // coinbuy1 adds 800 coins, from 150 to 950.
        game.onProductPurchased("froutapazl.coinbuy1", null);
        assertEquals("950", Files.read("money.txt"));
        game.findViewById(R.id.buttonhelp).performClick();
        dialog().findViewById(R.id.AllWord).performClick();
        // Buying the answer costs 100 (950 to 850), shows level 43's answer and sets levelold to
        // 44, replacing the 6 seeded before.
        neutral();
        assertEquals("850", Files.read("money.txt"));
        assertEquals("The Answer Was: " + Game.levels[42], message());
        assertEquals("44", Files.read("levelold.txt"));
    }

    @Test
    public void aBoughtAnswerAdvancesTheReplayAndLeavesTheProgress() throws Exception {
        // Button 5 on level 5 with progress 100.
        GameOld game = open(5, "5", "100");
        game.findViewById(R.id.buttonhelp).performClick();
        dialog().findViewById(R.id.AllWord).performClick();
        neutral();
        // The bought answer acts like a replay win: replay mode, levelold 6, and progress left at
        // 100.
        assertEquals("Η Απάντηση Ήταν: " + Game.levels[4], message());
        assertEquals("0", Files.read("perasmakoumpiou.txt"));
        assertEquals("6", Files.read("levelold.txt"));
        assertEquals("100", Files.read("level.txt"));
        // The second neutral press closes the answer and reopens GameOld on level 6.
        neutral();
        assertEquals(GameOld.class.getName(), next(game));
        assertEquals("6", shown(open()));
    }
}
