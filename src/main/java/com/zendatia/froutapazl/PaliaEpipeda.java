/*
 * Shows a grid of 28 level-group buttons, each covering a block of 40 levels according to the
 * thresholds below, and lets the player open any group that the saved progress has reached.
 * onCreate picks a layout by screen size and loads the sound, language and level settings from
 * private text files. It then binds the views and runs three passes over the buttons: reveal the
 * groups that Game.levels is long enough to fill, fade and disable every group, and re-enable
 * those the saved level has passed into. A group button writes its number to epilogh.txt and hands
 * over to EpiloghPistas, while back, by button or key, returns to Main or ZMainEnglish depending
 * on the stored language value. The fields glwssa, level and the players are filled by the loaders
 * and read by the later steps, so the call order in onCreate matters.
 */
package com.zendatia.froutapazl;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The activity stays open until a group is chosen or back is pressed; every one of those paths
 * starts another activity and calls finish, so this screen is not left on the back stack.
 */
public class PaliaEpipeda extends AppCompatActivity {
    /**
     * Chunk size, in chars, used by all three file readers; a file longer than 100 chars is read
     * in several passes and the pieces are concatenated.
     */
    static  final  int READ_BLOCK_SIZE = 100;
    /**
     * Language value read by loadglwssa; it is 0 when glwssa.txt is empty or cannot be opened, and
     * only the value 2 changes behaviour here, through the title text and the back target.
     */
    int glwssa = 0;
    TextView epipedakia;
    Button epipeda1;
    Button epipeda2;
    Button epipeda3;
    Button epipeda4;
    Button epipeda5;
    Button epipeda6;
    Button epipeda7;
    Button epipeda8;
    Button epipeda9;
    Button epipeda10;
    Button epipeda11;
    Button epipeda12;
    Button epipeda13;
    Button epipeda14;
    Button epipeda15;
    Button epipeda16;
    Button epipeda17;
    Button epipeda18;
    Button epipeda19;
    Button epipeda20;
    Button epipeda21;
    Button epipeda22;
    Button epipeda23;
    Button epipeda24;
    Button epipeda25;
    Button epipeda26;
    Button epipeda27;
    Button epipeda28;
    /**
     * Highest level reached, as read from level.txt by loadgame; it stays 1 when the file cannot
     * be opened. anoigmakoumpiwn compares it against steps of 40 to decide which groups are
     * enabled.
     */
    int level = 1;
    int epilogh = 0;
    /**
     * The four players are created in loadsound and may end up null when creation fails; onDestroy
     * releases whichever are non-null.
     */
    MediaPlayer buttonsound;
    MediaPlayer buttondel;
    MediaPlayer lvlup;
    MediaPlayer wrongans;
    /**
     * Fetched in loadsound and used by onKeyDown for the volume keys, so key handling depends on
     * loadsound having run first.
     */
    public AudioManager audio;
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar;
    /**
     * Diagonal screen size in inches, truncated to two decimals by diastaseis; being static, it is
     * shared by every instance and overwritten on each creation.
     */
    private static double screenInches;

    /**
     * The steps run in a required order: the layout must be set before views are bound, glwssa
     * must be loaded before showdefaults reads it, and all buttons must be disabled before the
     * unlock pass, since that pass only ever enables.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before diastaseis, because window flags and setContentView need the activity
        // base setup done.
        super.onCreate(savedInstanceState);

        // Runs first because it calls setContentView; before that, the findViewById calls in
        // showdefaults would find no views and return null.
        diastaseis();

        // Volume sound
        loadsound();

        // check language
        loadglwssa();

        // Load level
        loadgame();


        // Bind views
        showdefaults();


        // Show the buttons of the levels that exist
        pistesnodiathesimes();

        // kleise oles oi epipeda
        kleisimokoumpiwn();

        // anoikse osa epipeda exei pista
        anoigmakoumpiwn();

    }

    /**
     * Makes a group visible once Game.levels holds enough entries to reach it, using a threshold
     * of 40 times the group index minus one. With 100 entries, for example, groups 1 to 3 pass (1,
     * 40 and 80 are all at most 100) and group 4 fails at 120. This method only ever sets VISIBLE
     * and never hides a button, so any other visibility comes from the layout.
     */
    public void pistesnodiathesimes() {

        // The first group needs only a single level to exist, unlike the 40-level steps used by
        // the groups after it.
        if (Game.levels.length >= 1) {
            epipeda1.setVisibility(View.VISIBLE);
        }

        // Group 2 appears once there are 40 entries, which means it can be shown before level 41
        // exists; whether it can be pressed is decided separately by anoigmakoumpiwn.
        if (Game.levels.length >= 40) {
            epipeda2.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 80) {
            epipeda3.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 120) {
            epipeda4.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 160) {
            epipeda5.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 200) {
            epipeda6.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 240) {
            epipeda7.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 280) {
            epipeda8.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 320) {
            epipeda9.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 360) {
            epipeda10.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 400) {
            epipeda11.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 440) {
            epipeda12.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 480) {
            epipeda13.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 520) {
            epipeda14.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 560) {
            epipeda15.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 600) {
            epipeda16.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 640) {
            epipeda17.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 680) {
            epipeda18.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 720) {
            epipeda19.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 760) {
            epipeda20.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 800) {
            epipeda21.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 840) {
            epipeda22.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 880) {
            epipeda23.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 920) {
            epipeda24.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 960) {
            epipeda25.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 1000) {
            epipeda26.setVisibility(View.VISIBLE);

        }

        if (Game.levels.length >= 1040) {
            epipeda27.setVisibility(View.VISIBLE);
        }

        if (Game.levels.length >= 1080) {
            // The last group needs at least 1080 entries; this screen has no button for anything
            // beyond group 28.
            epipeda28.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables group n when level is greater than 40 times (n minus 1), and at the same time gives
     * group n minus 1 the buttonwhitewin background to mark it as passed. For level 85, groups 1,
     * 2 and 3 are enabled, and groups 1 and 2 are marked. For level 40 only group 1 is enabled and
     * nothing is marked, whereas level 41 enables group 2 and marks group 1. Group 28 is never
     * marked by this method.
     */
    public void anoigmakoumpiwn() {
        // Reads level again so the method gives a correct result even when called on its own; if
        // the file cannot be opened, the value already held is kept.
        loadgame();

        // This check uses greater-or-equal, unlike the others; a stored level of 0 or less leaves
        // every group disabled.
        if (level >= 1) {
            epipeda1.setTextColor(ContextCompat.getColor(getApplicationContext(),  R.color.mauro));
            // Enabling only restores clicks and colour; visibility was set earlier by
            // pistesnodiathesimes, so a group that was not revealed stays hidden even when it is
            // enabled.
            epipeda1.setEnabled(true);
        }
        if (level > 40) {
            epipeda2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda2.setEnabled(true);
            // Group 1 counts as passed once level goes beyond 40, which is also the point at which
            // group 2 opens.
            epipeda1.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 80) {
            epipeda3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda3.setEnabled(true);
            epipeda2.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 120) {
            epipeda4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda4.setEnabled(true);
            epipeda3.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 160) {
            epipeda5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda5.setEnabled(true);
            epipeda4.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 200) {
            epipeda6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda6.setEnabled(true);
            epipeda5.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 240) {
            epipeda7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda7.setEnabled(true);
            epipeda6.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 280) {
            epipeda8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda8.setEnabled(true);
            epipeda7.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 320) {
            epipeda9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda9.setEnabled(true);
            epipeda8.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 360) {
            epipeda10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda10.setEnabled(true);
            epipeda9.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 400) {
            epipeda11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda11.setEnabled(true);
            epipeda10.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 440) {
            epipeda12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda12.setEnabled(true);
            epipeda11.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 480) {
            epipeda13.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda13.setEnabled(true);
            epipeda12.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 520) {
            epipeda14.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda14.setEnabled(true);
            epipeda13.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 560) {
            epipeda15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda15.setEnabled(true);
            epipeda14.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 600) {
            epipeda16.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda16.setEnabled(true);
            epipeda15.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 640) {
            epipeda17.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda17.setEnabled(true);
            epipeda16.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 680) {
            epipeda18.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda18.setEnabled(true);
            epipeda17.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 720) {
            epipeda19.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda19.setEnabled(true);
            epipeda18.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 760) {
            epipeda20.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda20.setEnabled(true);
            epipeda19.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 800) {
            epipeda21.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda21.setEnabled(true);
            epipeda20.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 840) {
            epipeda22.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda22.setEnabled(true);
            epipeda21.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 880) {
            epipeda23.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda23.setEnabled(true);
            epipeda22.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 920) {
            epipeda24.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda24.setEnabled(true);
            epipeda23.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 960) {
            epipeda25.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda25.setEnabled(true);
            epipeda24.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 1000) {
            epipeda26.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda26.setEnabled(true);
            epipeda25.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        if (level > 1040) {
            epipeda27.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda27.setEnabled(true);
            epipeda26.setBackgroundResource(R.drawable.buttonwhitewin);
        }
        // Level 1081 or higher is needed to open the last group; 27 is the highest group that can
        // be marked here.
        if (level > 1080) {
            epipeda28.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
            epipeda28.setEnabled(true);
            epipeda27.setBackgroundResource(R.drawable.buttonwhitewin);
        }
    }

    /**
     * Fades and disables every group, so that the following anoigmakoumpiwn pass can enable just
     * the reached ones. It leaves visibility and backgrounds alone, so a button that is visible
     * but not reached stays on screen, faded and unclickable.
     */
    public void kleisimokoumpiwn(){

        // Fade and disable every level button
        epipeda1.setTextColor(ContextCompat.getColor(getApplicationContext(),  R.color.xrwmafade));
        // A disabled Button does not deliver clicks, so the matching epipedaN handler cannot run
        // until anoigmakoumpiwn enables it.
        epipeda1.setEnabled(false);
        epipeda2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda2.setEnabled(false);
        epipeda3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda3.setEnabled(false);
        epipeda4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda4.setEnabled(false);
        epipeda5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda5.setEnabled(false);
        epipeda6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda6.setEnabled(false);
        epipeda7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda7.setEnabled(false);
        epipeda8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda8.setEnabled(false);
        epipeda9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda9.setEnabled(false);
        epipeda10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda10.setEnabled(false);
        epipeda11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda11.setEnabled(false);
        epipeda12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda12.setEnabled(false);
        epipeda13.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda13.setEnabled(false);
        epipeda14.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda14.setEnabled(false);
        epipeda15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda15.setEnabled(false);
        epipeda16.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda16.setEnabled(false);
        epipeda17.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda17.setEnabled(false);
        epipeda18.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda18.setEnabled(false);
        epipeda19.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda19.setEnabled(false);
        epipeda20.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda20.setEnabled(false);
        epipeda21.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda21.setEnabled(false);
        epipeda22.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda22.setEnabled(false);
        epipeda23.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda23.setEnabled(false);
        epipeda24.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda24.setEnabled(false);
        epipeda25.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda25.setEnabled(false);
        epipeda26.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda26.setEnabled(false);
        epipeda27.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda27.setEnabled(false);
        epipeda28.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        epipeda28.setEnabled(false);
    }

    /**
     * Binds the views from whichever layout diastaseis chose, so both layouts need every one of
     * these ids; a missing id leaves its field null, and the later passes would then throw on it.
     */
    public void showdefaults() {
        // Layouts
        mConstraintLayout = findViewById(R.id.constraintLayout);
        // Bound together with the other layout at the same stage as the buttons, after
        // setContentView.
        mgamebar        = findViewById(R.id.gamebar);

        // Text - Levels
        epipedakia      = findViewById(R.id.epipedakia);

        // Buttons
        epipeda1        = findViewById(R.id.epipeda1);
        // Buttons are bound one field per group, in the same numbering that pistesnodiathesimes
        // and anoigmakoumpiwn use for their thresholds.
        epipeda2        = findViewById(R.id.epipeda2);
        epipeda3        = findViewById(R.id.epipeda3);
        epipeda4        = findViewById(R.id.epipeda4);
        epipeda5        = findViewById(R.id.epipeda5);
        epipeda6        = findViewById(R.id.epipeda6);
        epipeda7        = findViewById(R.id.epipeda7);
        epipeda8        = findViewById(R.id.epipeda8);
        epipeda9        = findViewById(R.id.epipeda9);
        epipeda10       = findViewById(R.id.epipeda10);
        epipeda11       = findViewById(R.id.epipeda11);
        epipeda12       = findViewById(R.id.epipeda12);
        epipeda13       = findViewById(R.id.epipeda13);
        epipeda14       = findViewById(R.id.epipeda14);
        epipeda15       = findViewById(R.id.epipeda15);
        epipeda16       = findViewById(R.id.epipeda16);
        epipeda17       = findViewById(R.id.epipeda17);
        epipeda18       = findViewById(R.id.epipeda18);
        epipeda19       = findViewById(R.id.epipeda19);
        epipeda20       = findViewById(R.id.epipeda20);
        epipeda21       = findViewById(R.id.epipeda21);
        epipeda22       = findViewById(R.id.epipeda22);
        epipeda23       = findViewById(R.id.epipeda23);
        epipeda24       = findViewById(R.id.epipeda24);
        epipeda25       = findViewById(R.id.epipeda25);
        epipeda26       = findViewById(R.id.epipeda26);
        epipeda27       = findViewById(R.id.epipeda27);
        epipeda28       = findViewById(R.id.epipeda28);

        // Relies on loadglwssa having already run in onCreate; for any other value the title keeps
        // the text from the layout.
        if (glwssa==2) {
            epipedakia.setText("Levels");
        }

    }

    /**
     * Click handler for group 1; its public void name(View) shape is the one that android:onClick
     * binding expects. It plays the click sound, stores "1" as the chosen group, then opens
     * EpiloghPistas and closes this screen.
     */
    public void epipeda1(View view) {
        buttonsound.start();
        // The group number is stored as decimal text, so group 12 is written as the two chars
        // "12".
        String levelname = String.valueOf(1);
        try{
            // MODE_PRIVATE opens the file for overwriting rather than appending, so epilogh.txt
            // holds only the latest choice.
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            // Closing the writer also closes the FileOutputStream underneath it.
            outputWriter.close();
        } catch (IOException e) {
            // A failed write is only logged; the next screen still opens.
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        // finish removes this screen, so leaving EpiloghPistas does not land back on it.
        finish();
    }

    /**
     * Same flow as epipeda1, storing "2"; it is reachable only once level is above 40.
     */
    public void epipeda2(View view) {
        buttonsound.start();
        String levelname = String.valueOf(2);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "3"; the button is enabled from level 81 upward.
     */
    public void epipeda3(View view) {
        buttonsound.start();
        String levelname = String.valueOf(3);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda4(View view) {
        buttonsound.start();
        String levelname = String.valueOf(4);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "5"; the button is enabled from level 161 upward.
     */
    public void epipeda5(View view) {
        buttonsound.start();
        String levelname = String.valueOf(5);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();

    }

    public void epipeda6(View view) {
        buttonsound.start();
        String levelname = String.valueOf(6);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda7(View view) {
        buttonsound.start();
        String levelname = String.valueOf(7);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda8(View view) {
        buttonsound.start();
        String levelname = String.valueOf(8);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda9(View view) {
        buttonsound.start();
        String levelname = String.valueOf(9);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "10"; the unlock threshold is level greater than 360.
     */
    public void epipeda10(View view) {
        buttonsound.start();
        String levelname = String.valueOf(10);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda11(View view) {
        buttonsound.start();
        String levelname = String.valueOf(11);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda12(View view) {
        buttonsound.start();
        String levelname = String.valueOf(12);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda13(View view) {
        buttonsound.start();
        String levelname = String.valueOf(13);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda14(View view) {
        buttonsound.start();
        String levelname = String.valueOf(14);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "15"; the unlock threshold is level greater than 560.
     */
    public void epipeda15(View view) {
        buttonsound.start();
        String levelname = String.valueOf(15);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda16(View view) {
        buttonsound.start();
        String levelname = String.valueOf(16);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda17(View view) {
        buttonsound.start();
        String levelname = String.valueOf(17);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda18(View view) {
        buttonsound.start();
        String levelname = String.valueOf(18);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda19(View view) {
        buttonsound.start();
        String levelname = String.valueOf(19);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "20"; the unlock threshold is level greater than 760.
     */
    public void epipeda20(View view) {
        buttonsound.start();
        String levelname = String.valueOf(20);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda21(View view) {
        buttonsound.start();
        String levelname = String.valueOf(21);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda22(View view) {
        buttonsound.start();
        String levelname = String.valueOf(22);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda23(View view) {
        buttonsound.start();
        String levelname = String.valueOf(23);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda24(View view) {
        buttonsound.start();
        String levelname = String.valueOf(24);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Same flow, storing "25"; the unlock threshold is level greater than 960.
     */
    public void epipeda25(View view) {
        buttonsound.start();
        String levelname = String.valueOf(25);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda26(View view) {
        buttonsound.start();
        String levelname = String.valueOf(26);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    public void epipeda27(View view) {
        buttonsound.start();
        String levelname = String.valueOf(27);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * Last group handler, storing "28"; the button is enabled only when level exceeds 1080.
     */
    public void epipeda28(View view) {
        buttonsound.start();
        String levelname = String.valueOf(28);
        try{
            FileOutputStream fileout=openFileOutput("epilogh.txt",MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(levelname);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(this, EpiloghPistas.class));
        finish();
    }

    /**
     * On-screen back button, taking the same route as the back key in onKeyDown: the value 2 leads
     * to ZMainEnglish, and any other value, including 0 from a missing file, leads to Main.
     */
    public void gotoback(View view) {
        buttonsound.start();

        if (glwssa==2) {
            startActivity(new Intent(this, ZMainEnglish.class));
            finish();
        }
        else {
            startActivity(new Intent(this, Main.class));
            finish();
        }
    }

    /**
     * Reads sounds.txt to decide whether the four players get volume 0.3 or 0, creating each
     * player in either case. Because muted players still exist, calls such as buttonsound.start()
     * play silently rather than being skipped.
     */
    public void loadsound() {

        // Sound is on unless the file says otherwise.
        String soundsettingsTEXT="true";
        // Kept in a field so that onKeyDown can adjust the stream volume later.
        audio  = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        try {
            String soundloadTEXT = "";
            FileInputStream in = openFileInput("sounds.txt");
            InputStreamReader inputreader = new InputStreamReader(in);
            char[] inputsound = new char[READ_BLOCK_SIZE];
            int chsound;
            // read returns the number of chars it filled, or -1 at end of stream, so the loop
            // stops there; copyValueOf with that count takes only the filled part of the buffer.
            while ((chsound = inputreader.read(inputsound)) > 0) {
                soundloadTEXT= soundloadTEXT + String.copyValueOf(inputsound, 0, chsound);
                inputsound = new char[READ_BLOCK_SIZE];
            }
            inputreader.close();
            soundsettingsTEXT = soundloadTEXT;
            // An empty file counts as sound on.
            if (soundsettingsTEXT.equals("")){
                soundsettingsTEXT = "true";
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A missing file, for example before the setting has ever been saved, also counts as
            // sound on.
            soundsettingsTEXT = "true";
        }

        // MediaPlayer.create returns null when it cannot prepare the resource, which is why each
        // player is checked again below.
        buttonsound = MediaPlayer.create(this, R.raw.button3);
        buttondel = MediaPlayer.create(this, R.raw.del1);
        lvlup = MediaPlayer.create(this, R.raw.tada);
        wrongans = MediaPlayer.create(this, R.raw.wrong);

        // Only the exact text "true" turns sound on; any other content, such as "false" or "true"
        // followed by a newline, takes the muted branch.
        if (soundsettingsTEXT.equals("true")) {
            try{
                // Makes one more attempt to create the player if the first returned null. If it is
                // still null, setVolume throws a NullPointerException, which the catch turns into
                // a null field.
                if(buttonsound==null){
                    buttonsound=MediaPlayer.create(this, R.raw.button3);
                }
                // Sets 0.3 on both the left and right channels, a scale applied on top of the
                // stream volume that the volume keys control.
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception e){
                buttonsound = null;
            }
            try {
                if (buttondel == null) {
                    buttondel = MediaPlayer.create(this, R.raw.del1);
                }
                buttondel.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                buttondel = null;
            }
            try {
                if (lvlup == null) {
                    lvlup = MediaPlayer.create(this, R.raw.tada);
                }
                lvlup.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                lvlup = null;
            }
            try {
                if(wrongans==null) {
                    wrongans=MediaPlayer.create(this, R.raw.wrong);
                }
                wrongans.setVolume(0.3f, 0.3f);
            } catch (Exception e){
                wrongans = null;
            }


        }
        else{
            // The muted branch uses the same create-retry-or-null pattern as above, but with zero
            // volume on both channels.
            try{
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button3);
                }
                buttonsound.setVolume(0.0f, 0.0f);
            } catch (Exception e) {
                buttonsound = null;
            }

            try {
                if(buttondel==null){
                    buttondel=MediaPlayer.create(this, R.raw.del1);
                }
                buttondel.setVolume(0.0f, 0.0f);
            } catch (Exception e){
                buttondel = null;
            }

            try {
                if(lvlup==null){
                    lvlup=MediaPlayer.create(this, R.raw.tada);
                }
                lvlup.setVolume(0.0f, 0.0f);
            } catch (Exception e) {
                lvlup = null;
            }

            try {
                if(wrongans==null) {
                    wrongans=MediaPlayer.create(this, R.raw.wrong);
                }
                wrongans.setVolume(0.0f, 0.0f);
            } catch (Exception e){
                wrongans = null;
            }



        }
    }

    /**
     * Sets level from level.txt, joining its chunks into one string and parsing it as a decimal
     * integer.
     */
    private void loadgame() {

        // Load level
        try {
            String loadTEXT="";
            FileInputStream in = openFileInput("level.txt");
            InputStreamReader inputreader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charReadz;
            while ((charReadz = inputreader.read(inputBuffer)) > 0) {
                loadTEXT = loadTEXT + String.copyValueOf(inputBuffer, 0, charReadz);
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputreader.close();

            // An empty file means no progress yet, which is treated as level 1.
            if (loadTEXT.equals("")){
                level = 1;
            } else {
                level = Integer.parseInt(loadTEXT);
            }

        } catch (IOException e) {
            // When the file cannot be opened, level keeps its current value, which is 1 on first
            // creation.
            e.printStackTrace();
        }
    }

    /**
     * The volume keys change the music stream and show the system volume panel, and returning true
     * stops any further handling of them. Back goes to the same place as gotoback. Every other key
     * returns false without calling super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            // In Java a switch matches case labels regardless of their order, so placing default
            // before KEYCODE_BACK does not stop back presses from reaching their own case.
            default:
                break;
            case KeyEvent.KEYCODE_BACK:
                if (glwssa==2) {
                    startActivity(new Intent(this, ZMainEnglish.class));
                    finish();
                }
                else {
                    startActivity(new Intent(this, Main.class));
                    finish();
                }
                return true;
        }
        return false;
    }

    /**
     * Makes the window fullscreen and chooses the small layout for devices whose diagonal and
     * pixel sizes all fall within fixed ranges; every other device gets the regular layout.
     */
    private void diastaseis() {
        // Set before setContentView, so the layout is first laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the pixel size and the per-axis dots per inch of the default display.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Pixels divided by dpi gives inches on each axis, and Pythagoras gives the diagonal. For
        // 720 by 1280 at 320 dpi on both axes, that is 2.25 and 4.0 inches, and the square root of
        // 21.0625 is about 4.589.
        screenInches = Math.sqrt(Math.pow((double) width/metrics.xdpi, 2) + Math.pow((double)height/metrics.ydpi, 2));
        // Truncate the diagonal to two decimals
        screenInches = ((int)(screenInches * 100));
        // After the cast to int, this division leaves two decimals with no rounding, so 4.589
        // becomes 458 and then 4.58.
        screenInches = screenInches / 100;
        // Every bound must hold. The 720 by 1280 example at 4.58 inches gets the small layout,
        // while 1080 by 1920 fails both the width and the height limits and gets the regular one.
        if (screenInches >= 1 && screenInches <= 6.8 && width >=100 && width <=1000 && height >=100 && height<=1860) {
            setContentView(R.layout.paliaepipeda_small);
        }
        else {
            setContentView(R.layout.paliaepipeda);
        }
    }

    /**
     * Sets glwssa from glwssa.txt, reading it in the same chunked way as the other loaders.
     */
    private void loadglwssa() {
        String str = "";
        String chekglwssaTEXT = "";

        //Reading text file
        try {
            FileInputStream is = openFileInput("glwssa.txt");
            InputStreamReader isr = new InputStreamReader(is);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charReadz;
            while ((charReadz=isr.read(inputBuffer))>0) {
                //convert the chars to a String
                str = String.copyValueOf(inputBuffer, 0, charReadz);
                chekglwssaTEXT = chekglwssaTEXT + str;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            // An empty file means 0; a file that cannot be opened leaves glwssa at its initial 0
            // as well.
            if (chekglwssaTEXT.equals("")) {
                glwssa = 0;
            }
            else {
                glwssa = Integer.parseInt(chekglwssaTEXT);
            }

        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The players hold native resources, so they are released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Wrapping the four fields in an array lets one loop release them, skipping any that are
        // null because creation failed; this is done before the call to super.onDestroy.
        for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttondel, lvlup, wrongans}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
