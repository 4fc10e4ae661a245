/*
 * Shows a fortune wheel screen that spins once, picks a prize from where the wheel stops, and adds
 * the prize coins to a balance kept in app-private text files. onCreate picks a layout by screen
 * size, prepares the sound players, reads glwssa, the coin balance and timerino from files, and
 * then binds the views. That order matters because view lookups need the layout, and the captions
 * depend on glwssa. A tap on the spin button starts a RotateAnimation, and this activity, as its
 * listener, turns the final angle into a segment number in onAnimationEnd, shows a toast, saves
 * the prize and leaves the button disabled. The back key and the back button both go to
 * ZMainEnglish when glwssa is 2 and to Main otherwise.
 */
package com.zendatia.froutapazl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Implements AnimationListener so the spin animation calls back into this activity when it starts
 * and ends, which is where the prize is settled.
 */
public class Wheel extends AppCompatActivity implements Animation.AnimationListener {

    /**
     * Set to false while a spin is running and back to true when it ends; onClickButtonRotation
     * starts a rotation only while it is true.
     */
    boolean blnButtonRotation = true;
    /**
     * The wheel's resting angle, always kept in 0..359 after a spin, so the next spin starts from
     * where the previous one visually stopped.
     */
    long lngDegrees = 0;
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar;
    /**
     * Number of equal wheel segments used to turn an angle into a prize; showdefaults replaces it
     * with the preference "INT_NUUMBER", defaulting to 8.
     */
    int intNumber = 8;
    private static double screenInches;
    SharedPreferences sharedPreferences;
    int glwssa = 0;
    int theme =1;
    ImageView selected;
    ImageView imageRoulette;
    ImageView imageSelected;
    ImageView keno;
    ImageView rouletteImage;
    Button buttonback;
    Button buttonscroll;
    TextView coins;
    /**
     * Coin balance in memory; loadmoney overwrites it from money.txt, and each savemoney method
     * adds to it and writes it back.
     */
    int moneyz2 = 150;
    int apotelesma;
    String timerino = "0";
    String timerino2;
    /**
     * Chunk size in chars for the file readers; files longer than this are read in several passes
     * and concatenated.
     */
    static final int READ_BLOCK_SIZE = 100;
    public MediaPlayer buttonsound;
    public MediaPlayer buttondel;
    public MediaPlayer lvlup;
    public MediaPlayer wrongans;
    public MediaPlayer wheel;
    public MediaPlayer newrecord;
    public AudioManager audio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before any content is set, so it comes before
        // super.onCreate and before diastaseis calls setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Must run first: it calls setContentView, and showdefaults' findViewById calls return
        // null without a layout.
        diastaseis();
        loadsound();
        // Loaded before showdefaults, which reads glwssa to choose the English captions.
        loadglwssa();
        // Loaded before any spin so the savemoney methods add to the stored balance instead of the
        // default of 150.
        loadmoney();
        showdefaults();
        loadtimerinoo();

    }



    public void onClickButtonRotation(View view){

        // wheel may be null if loadsound could not create or configure that player.
        wheel.start();

        // Disabled as soon as the spin starts so a second tap cannot queue another rotation.
        buttonscroll.setEnabled(false);
        buttonscroll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));

        if (blnButtonRotation){

            Random rn = new Random();
            // Picks a total turn of 4700 to 5059 degrees, about thirteen full turns plus a random
            // offset; the same number is used as the duration in milliseconds, so a spin lasts
            // about 4.7 to 5.1 seconds.
            int intRandomNumber = rn.nextInt(360) + 4700;
            // Rotates about the view's centre from the current resting angle. Example: starting at
            // 100 with a draw of 4800, it animates from 100 to 4900 degrees.
            RotateAnimation rotateAnimation = new RotateAnimation(lngDegrees, lngDegrees+intRandomNumber, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Continuing the example, 4900 % 360 = 220, which is the same visual position where
            // the animation ends, so the next spin starts without a jump.
            lngDegrees = (lngDegrees+intRandomNumber)%360;
            rotateAnimation.setDuration(intRandomNumber);
            // Keeps the wheel drawn at its final angle after the animation ends instead of
            // snapping back to 0.
            rotateAnimation.setFillAfter(true);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            rotateAnimation.setInterpolator(interpolator);
            // Routes onAnimationStart and onAnimationEnd to this activity, which is where the
            // prize is decided.
            rotateAnimation.setAnimationListener(this);

            imageRoulette.setAnimation(rotateAnimation);
            imageRoulette.startAnimation(rotateAnimation);


        }


    }

    public void showdefaults(){

        mConstraintLayout = (LinearLayout) findViewById(R.id.constraintLayout);

        mgamebar = (ConstraintLayout) findViewById(R.id.gamebar);

       selected = (ImageView) findViewById(R.id.imageSelected);
        imageRoulette = (ImageView) findViewById(R.id.rouletteImage);
        rouletteImage = (ImageView) findViewById(R.id.rouletteImage);
        keno = (ImageView) findViewById(R.id.keno);
        imageSelected = (ImageView) findViewById(R.id.imageSelected);
        coins = (TextView) findViewById(R.id.coins);
        buttonscroll = (Button)findViewById(R.id.buttonscroll);
        buttonback = (Button)findViewById(R.id.buttonback);

        // With glwssa equal to 2 the caption and button text are replaced in code; otherwise the
        // layout's own texts stay.
        if (glwssa==2) {
            coins.setText("Wheel Of Fortune");
            buttonscroll.setText("Spin");
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Overrides the field default with the stored segment count; onAnimationEnd divides the
        // circle by this value, so it must not be 0.
        intNumber = sharedPreferences.getInt("INT_NUUMBER", 8);

    }


    private void savetimerino() {
        // Writes the value last read by loadtimerinoo into timerino2.txt, replacing any earlier
        // content because of MODE_PRIVATE.
        timerino2 = timerino;
        try {
            FileOutputStream fos = openFileOutput("timerino2.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(timerino2);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty file gives "0". A missing file leaves timerino at "0", because the open failure is
     * an IOException and is caught here.
     */
    private void loadtimerinoo() {
        try {
            FileInputStream fis = openFileInput("timerino.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            // Reads until read returns -1 at end of file, appending only the chars actually read
            // in each pass.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {

                timerino = "0";

            } else {

                timerino = s;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void gotoback(View view){

        buttonsound.start();

        if (glwssa==2) {
            Intent i = new Intent(this, ZMainEnglish.class);
            startActivity(i);
            finish();

        }else{

            Intent i = new Intent(this, Main.class);
            startActivity(i);
            finish();

        }

    }

    /**
     * Reads glwssa.txt into glwssa. A missing file keeps the field default of 0 through the
     * IOException catch; content that is not an integer makes parseInt throw
     * NumberFormatException, which this catch does not handle.
     */
    private void loadglwssa() {
        try {
            FileInputStream fis = openFileInput("glwssa.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {

                glwssa = 0;

            } else {

                glwssa = Integer.parseInt(s);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each savemoney method adds a fixed amount to moneyz2 and overwrites money.txt with the new
     * total as plain decimal text. Example: a balance of 150 plus 25 writes "175".
     */
    private void savemoney25() {
        moneyz2 = moneyz2 + 25;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney50() {
        moneyz2 = moneyz2 + 50;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney75() {
        moneyz2 = moneyz2 + 75;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney100() {
        moneyz2 = moneyz2 + 100;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney125() {
        moneyz2 = moneyz2 + 125;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney150() {
        moneyz2 = moneyz2 + 150;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemoney175() {
        moneyz2 = moneyz2 + 175;
        String moneyz = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(moneyz);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads money.txt into moneyz2. An empty file gives 150, a missing file keeps the current
     * value via the IOException catch, and content that is not an integer throws
     * NumberFormatException out of this method.
     */
    private void loadmoney() {
        try {
            FileInputStream fis = openFileInput("money.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {

                moneyz2 = 150;

            } else {

                moneyz2 = Integer.parseInt(s);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the six players and sets their volume from sounds.txt: exactly "true", an empty file
     * or a missing file gives volume 0.3; any other content gives volume 0, so the players still
     * exist but are silent.
     */
    public void loadsound() {

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

         String sounds = "";

        try {
            FileInputStream fis = openFileInput("sounds.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {

                sounds = "true";

            } else {

                sounds = s;

            }

        } catch (IOException e) {
            e.printStackTrace();
            sounds = "true";
        }

        // MediaPlayer.create returns null when the player cannot be made; the blocks below retry
        // once and, if it is still null, setVolume throws and the catch leaves that field null.
        this.buttonsound = MediaPlayer.create(this, R.raw.button3);
        this.buttondel = MediaPlayer.create(this, R.raw.del1);
        this.lvlup = MediaPlayer.create(this, R.raw.tada);
        this.wrongans = MediaPlayer.create(this, R.raw.wrong);
        this.wheel = MediaPlayer.create(this, R.raw.wheel);
        this.newrecord = MediaPlayer.create(this, R.raw.newrecord);

        if (sounds.equals("true")){

            try {
                if  (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button3);
                }
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                buttonsound = null;
            }

            try {
                if  (buttondel == null) {
                    buttondel = MediaPlayer.create(this, R.raw.del1);
                }
                buttondel.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                buttondel = null;
            }

            try {
                if  (lvlup == null) {
                    lvlup = MediaPlayer.create(this, R.raw.tada);
                }
                lvlup.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                lvlup = null;
            }

            try {
                if  (wrongans == null) {
                    wrongans = MediaPlayer.create(this, R.raw.wrong);
                }
                wrongans.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                wrongans = null;
            }

            try {
                if  (wheel == null) {
                    wheel = MediaPlayer.create(this, R.raw.wheel);
                }
                wheel.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                wheel = null;
            }

            try {
                if  (newrecord == null) {
                    newrecord = MediaPlayer.create(this, R.raw.newrecord);
                }
                newrecord.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                newrecord = null;
            }

        }else {

            try {
                if  (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button3);
                }
                buttonsound.setVolume(0f, 0f);
            } catch (Exception e) {
                buttonsound = null;
            }

            try {
                if  (buttondel == null) {
                    buttondel = MediaPlayer.create(this, R.raw.del1);
                }
                buttondel.setVolume(0f, 0f);
            } catch (Exception e) {
                buttondel = null;
            }

            try {
                if  (lvlup == null) {
                    lvlup = MediaPlayer.create(this, R.raw.tada);
                }
                lvlup.setVolume(0f, 0f);
            } catch (Exception e) {
                lvlup = null;
            }

            try {
                if  (wrongans == null) {
                    wrongans = MediaPlayer.create(this, R.raw.wrong);
                }
                wrongans.setVolume(0f, 0f);
            } catch (Exception e) {
                wrongans = null;
            }

            try {
                if  (wheel == null) {
                    wheel = MediaPlayer.create(this, R.raw.wheel);
                }
                wheel.setVolume(0f, 0f);
            } catch (Exception e) {
                wheel = null;
            }

            try {
                if  (newrecord == null) {
                    newrecord = MediaPlayer.create(this, R.raw.newrecord);
                }
                newrecord.setVolume(0f, 0f);
            } catch (Exception e) {
                newrecord = null;
            }

        }
    }

    /**
     * Sets fullscreen and chooses between two layouts from the screen's physical diagonal and
     * pixel size.
     */
    private void diastaseis() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Screen diagonal in inches, truncated to two decimals
        screenInches = (int) (100 * Math.sqrt(Math.pow((double) width / metrics.xdpi, 2) + Math.pow((double) height / metrics.ydpi, 2)));
        // Example: 720x1280 pixels at 320 dpi on both axes gives 2.25 and 4 inches, a diagonal of
        // 4.589, stored as 458 and then as 4.58.
        screenInches = screenInches / 100.0;

        // The small layout needs a diagonal of 1 to 6.8 inches, a width of 100 to 1000 pixels and
        // a height of 100 to 1860 pixels. The 720x1280 example passes; a 1080x1920 screen with the
        // same 4.58 diagonal fails on width and gets the regular layout.
        if (screenInches >= 1 && screenInches <= 6.8 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860 ){

            setContentView(R.layout.wheel_small);

        }else {

            setContentView(R.layout.wheel);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:

                // Volume keys change the music stream with the system volume UI shown, and
                // returning true consumes the key.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:

                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

                return true;

            case KeyEvent.KEYCODE_BACK:

                // The same routing as gotoback: a new activity is started, and this one is
                // finished so it does not stay on the back stack.
                if (glwssa==2) {
                    Intent i = new Intent(this, ZMainEnglish.class);
                    startActivity(i);
                    finish();

                }else{

                    Intent i = new Intent(this, Main.class);
                    startActivity(i);
                    finish();

                }

                return true;

            default:

                // Any other key is reported as unhandled, without calling the superclass.
                return false;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // Marks a spin as running; it is reset when the animation ends.
        blnButtonRotation = false;

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Runs on every spin end, before the prize is decided.
        savetimerino();

        // Map the final wheel angle to a segment number
        apotelesma = (int) (intNumber - (Math.floor(lngDegrees / (360.0 / intNumber))));

        // Re-arms the flag, but the button itself stays disabled (see the end of this method).
        blnButtonRotation = true;


        // With intNumber 8 each segment spans 45 degrees, and lngDegrees is already reduced to
        // 0..359, so the result is 1..8. Example: 100 degrees gives floor(2.22) = 2 and 8 - 2 = 6,
        // so 150 coins; 0 gives 8, so 175 coins; 359 gives floor(7.98) = 7, so 1, no prize. If
        // intNumber were 10, results 9 and 10 would fall to the final else.
        if (glwssa==2) {

            // The prize per segment is 1: none, 2: 100, 3: 25, 4: 125, 5: 50, 6: 150, 7: 75, 8:
            // 175. The same table repeats in the other branch with different message text, so a
            // change to one branch must be copied to the other.
            if (apotelesma == 1) {
                Toast.makeText(Wheel.this, "Unfortunately you did not win! Try again tomorrow!", Toast.LENGTH_LONG).show();
            } else if (apotelesma == 2) {
                Toast.makeText(Wheel.this, "Congratulations you won 100 Coins!", Toast.LENGTH_LONG).show();
                savemoney100();
            } else if (apotelesma == 3) {
                Toast.makeText(Wheel.this, "Congratulations you won 25 Coins!", Toast.LENGTH_LONG).show();
                savemoney25();
            } else if (apotelesma == 4) {
                Toast.makeText(Wheel.this, "Congratulations you won 125 Coins!", Toast.LENGTH_LONG).show();
                savemoney125();
            } else if (apotelesma == 5) {
                Toast.makeText(Wheel.this, "Congratulations you won 50 Coins!", Toast.LENGTH_LONG).show();
                savemoney50();
            } else if (apotelesma == 6) {
                Toast.makeText(Wheel.this, "Congratulations you won 150 Coins!", Toast.LENGTH_LONG).show();
                savemoney150();
            } else if (apotelesma == 7) {
                Toast.makeText(Wheel.this, "Congratulations you won 75 Coins!", Toast.LENGTH_LONG).show();
                savemoney75();
            } else if (apotelesma == 8) {
                Toast.makeText(Wheel.this, "Congratulations you won 175 Coins!", Toast.LENGTH_LONG).show();
                savemoney175();
            } else {
                Toast.makeText(Wheel.this, "Unfortunately you did not win! Try again tomorrow!", Toast.LENGTH_LONG).show();
            }

        }else {

            // The same segment-to-prize table as the branch above; only the messages differ.
            if (apotelesma == 1) {
                Toast.makeText(Wheel.this, "Δυστυχώς δεν κερδίσατε! Δοκιμάστε ξανά αύριο!", Toast.LENGTH_LONG).show();
            } else if (apotelesma == 2) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 100 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney100();
            } else if (apotelesma == 3) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 25 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney25();
            } else if (apotelesma == 4) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 125 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney125();
            } else if (apotelesma == 5) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 50 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney50();
            } else if (apotelesma == 6) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 150 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney150();
            } else if (apotelesma == 7) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 75 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney75();
            } else if (apotelesma == 8) {
                Toast.makeText(Wheel.this, "Συγχαρητήρια κερδίσατε 175 Νομίσματα!", Toast.LENGTH_LONG).show();
                savemoney175();
            } else {
                Toast.makeText(Wheel.this, "Δυστυχώς δεν κερδίσατε! Δοκιμάστε ξανά αύριο!", Toast.LENGTH_LONG).show();
            }

        }

        // The closing sound plays after every spin, winning or not; newrecord may be null if
        // loadsound could not set it up.
        newrecord.start();

        // Keeps the button disabled after the spin, and nothing in this class enables it again, so
        // another spin needs the activity to be created again.
        buttonscroll.setEnabled(false);

    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The players hold native resources, so they are released with the screen.
     */
    @Override
    protected void onDestroy() {
        for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttondel, lvlup, wrongans, wheel, newrecord}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
