/*
 * Walks the old-levels screens with Robolectric: Main opens the group list, a group button stores
 * its number in epilogh.txt and opens the level list, and a level button stores the level and its
 * position before GameOld opens. Each case first writes level.txt and any other input, then builds
 * a fresh screen that reads those files while it is set up. clickText and next check that each
 * move finishes the current screen, and return the class of the screen it started.
 */
package com.zendatia.froutapazl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Main's old levels, the level groups (PaliaEpipeda) and the level choice (EpiloghPistas). */
@RunWith(RobolectricTestRunner.class)
public class PaliaEpipedaTest {

    @Before
    public void setUp() {
        Files.setUp();
    }

    /**
     * Clicks the first view whose text contains the given text, a match Android makes without
     * regard to case; if nothing matches, get(0) throws and the test fails.
     */
    private static String clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return next(activity);
    }

    /**
     * Robolectric hands out each started intent once, so a second call sees the next start or
     * null. A null here fails with a NullPointerException rather than an assertion.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        return intent.getComponent().getClassName();
    }

    private static PaliaEpipeda groups(String level) throws Exception {
        Files.write("level.txt", level);
        return Robolectric.buildActivity(PaliaEpipeda.class).setup().get();
    }

    private static LinearLayout levels(String group, String level) throws Exception {
        Files.write("epilogh.txt", group);
        Files.write("level.txt", level);
        return Robolectric.buildActivity(EpiloghPistas.class).setup().get().findViewById(R.id.pistes);
    }

    @Test
    public void mainOpensTheGroupsAndAGroupOpensItsLevels() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(PaliaEpipeda.class.getName(), clickText(main, "Παλιές Πίστες"));
        PaliaEpipeda palia = groups("85");
        palia.findViewById(R.id.epipeda2).performClick();
        assertEquals("2", Files.read("epilogh.txt"));
        assertEquals(EpiloghPistas.class.getName(), next(palia));
        assertEquals(Main.class.getName(), clickText(groups("85"), "Πίσω"));
        // With glwssa.txt at 2, the back key leads to the English menu instead of Main.
        Files.write("glwssa.txt", "2");
        palia = groups("85");
        palia.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(ZMainEnglish.class.getName(), next(palia));
    }

    private static void assertGroup(PaliaEpipeda palia, int id, boolean enabled, boolean won) {
        Button group = palia.findViewById(id);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(enabled, group.isEnabled());
        // A group counts as won only when its background was created from buttonwhitewin.
        assertEquals(won, shadowOf(group.getBackground()).getCreatedFromResId() == R.drawable.buttonwhitewin);
    }

    @Test
    public void groupsShowByTheLevelsAndOpenByTheProgress() throws Exception {
        // At level 85 the first two groups (levels 1–40 and 41–80) are passed and show as won.
        // Group 3 is open but not won, and every group from 4 on is hidden.
        PaliaEpipeda palia = groups("85");
        assertGroup(palia, R.id.epipeda1, true, true);
        assertGroup(palia, R.id.epipeda2, true, true);
        assertGroup(palia, R.id.epipeda3, true, false);
        assertEquals(View.GONE, palia.findViewById(R.id.epipeda4).getVisibility());
        assertEquals(View.GONE, palia.findViewById(R.id.epipeda28).getVisibility());
        // Level 41 is the first level of group 2, so it opens group 2 without winning it, while
        // group 3 stays disabled; at level 40, group 2 is still closed.
        palia = groups("41");
        assertGroup(palia, R.id.epipeda1, true, true);
        assertGroup(palia, R.id.epipeda2, true, false);
        assertGroup(palia, R.id.epipeda3, false, false);
        assertGroup(groups("40"), R.id.epipeda2, false, false);
    }

    @Test
    public void aSolvedLevelOfTheGroupOpensGameOld() throws Exception {
        // Group 2 lists levels 41 to 80. At level 45 the buttons for 41–44 are enabled, and the
        // button for 45 is not.
        LinearLayout pistes = levels("2", "45");
        assertEquals(40, pistes.getChildCount());
        assertEquals("41", ((Button) pistes.getChildAt(0)).getText().toString());
        assertEquals("80", ((Button) pistes.getChildAt(39)).getText().toString());
        assertTrue(pistes.getChildAt(3).isEnabled());
        assertFalse(pistes.getChildAt(4).isEnabled());
        // The third button, level 43, stores 43 in nnum3.txt and its one-based position in the
        // group, 3, in perasmakoumpiou.txt.
        pistes.getChildAt(2).performClick();
        assertEquals("43", Files.read("nnum3.txt"));
        assertEquals("3", Files.read("perasmakoumpiou.txt"));
        assertEquals(GameOld.class.getName(), next((Activity) pistes.getContext()));
    }

    @Test
    public void theLastGroupShowsOnlyTheExistingLevels() throws Exception {
        // Group 3 ends at level 114, so even at level 200 it shows only 34 buttons, 81 to 114.
        LinearLayout pistes = levels("3", "200");
        assertEquals(34, pistes.getChildCount());
        assertEquals("81", ((Button) pistes.getChildAt(0)).getText().toString());
        assertEquals("114", ((Button) pistes.getChildAt(pistes.getChildCount() - 1)).getText().toString());
    }
}
