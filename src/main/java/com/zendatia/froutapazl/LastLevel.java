/*
 * Shows the end-of-levels screen and routes the user back to a menu, to the store page or to an
 * email app. onCreate must call diastaseis first, because it calls setContentView, and
 * showdefaults later looks up views in that layout. loadsound builds four players whose volume
 * follows sounds.txt. loadglwssa reads the language code into glwssa, and showdefaults, the back
 * key, OnBack and gotoemail all branch on it. A code of 2 gives English texts, an English email
 * subject and a way back to ZMainEnglish; any other code keeps the layout's texts, uses the Greek
 * strings and returns to Main.
 */
package com.zendatia.froutapazl;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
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

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LastLevel extends AppCompatActivity {
    /**
     * Diagonal in inches as computed by diastaseis. It is static, so every instance of this
     * activity shares one value.
     */
    private static double screenInches;
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar;
    Button email, button2, button6;
    TextView coins,coinss,coinsss;
    /**
     * Language code from glwssa.txt. It stays 0 when the file is missing, and only the value 2
     * changes texts and targets.
     */
    int glwssa = 0;
    int moneyz2 = 100;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Must run before showdefaults: findViewById finds nothing until setContentView has
        // installed a layout.
        diastaseis();
        loadsound();
        // Runs before showdefaults because glwssa decides whether the English texts replace the
        // layout's own.
        loadglwssa();
        showdefaults();

    }

    public  void showdefaults(){
        mConstraintLayout = (LinearLayout) findViewById(R.id.constraintLayout);
        mgamebar = (ConstraintLayout) findViewById(R.id.gamebar);

        email = (Button) findViewById(R.id.email);
        button2 = (Button) findViewById(R.id.button2);
        button6 = (Button) findViewById(R.id.button6);

        coins = (TextView) findViewById(R.id.coins);
        coinss = (TextView) findViewById(R.id.coinss);
        coinsss = (TextView) findViewById(R.id.coinsss);

        // Only code 2 rewrites these texts; for any other value the strings defined in the layout
        // stay visible.
        if(glwssa == 2){
            button2.setText("Menu");
            coins.setText("End of Levels");
            coinss.setText("There are no other levels at present. Wait update for more!");
            coinsss.setText("For any problem or question,\ncontact us by pressing the\nbutton on the top right!\n(They are given immediately answers)");
            button6.setText("Rate Us\nOn The Play Store!");

        }

    }


    /**
     * Reads the whole file in blocks of up to 100 chars and joins them, so a file of 250 chars is
     * read as 100 + 100 + 50. An empty file gives 0, and a missing file leaves glwssa at its
     * initial 0. Any other content must be a bare integer, because parseInt throws
     * NumberFormatException, which the IOException handler does not catch.
     */
    private void loadglwssa() {
        String val = "";
        try {
            FileInputStream fin = openFileInput("glwssa.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fin);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            // read returns -1 at end of stream, which ends the loop; copyValueOf keeps only the
            // charRead chars filled by this read.
            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            val = s;
            if(val.equals("")){
                glwssa = 0;
            }else{
                glwssa = Integer.parseInt(val);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Picks the layout from physical size. For example, 720x1280 px at 320 dpi gives 2.25 and 4.0
     * inches, so sqrt(5.0625 + 16) is about 4.589, which truncates to 4.58. That is at most 6.8,
     * the width is between 100 and 1000 and the height is at most 1860, so endofgame_small is
     * used. A 1080 px wide screen gets endofgame whatever its diagonal.
     */
    private void diastaseis(){
        // Set before setContentView so the layout is laid out full screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        int height = dm.heightPixels;

        double x = Math.pow((double) width/dm.xdpi,2);

        double y = Math.pow((double) height/dm.ydpi,2);

        // screen diagonal in inches, truncated to two decimals
        screenInches = Math.sqrt(x+y);

        screenInches = (int)(screenInches*100);
        screenInches = screenInches/100;

        if(screenInches >= 1 && screenInches <= 6.8 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860){ //small screens get the compact layout
            setContentView(R.layout.endofgame_small);
        }else{
            setContentView(R.layout.endofgame);
        }
    }

    /**
     * Chars per read call in the file loaders of this class.
     */
    static final int READ_BLOCK_SIZE = 100;
    /**
     * audio serves the volume keys in onKeyDown. The four players are built by loadsound and may
     * be null if one could not be created.
     */
    public AudioManager audio;
    public MediaPlayer buttonsound;
    public MediaPlayer buttondel;
    public MediaPlayer lvlup;
    public MediaPlayer wrongans;

    /**
     * Sound is on when sounds.txt holds exactly "true", or when it is empty or missing. Any other
     * content, for example "false", still builds all four players but at volume 0 instead of 0.3,
     * so the later start calls stay silent.
     */
    public void loadsound(){
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        String val = "";
        try {
            FileInputStream fin = openFileInput("sounds.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fin);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            val = s;
            if(val.equals("")){
                val = "true";
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            val = "true";
        }
        // MediaPlayer.create returns null when a player cannot be built. Each block below retries
        // once. If the field is still null, setVolume throws and the field is set to null, and the
        // clicks then play no sound.
        buttonsound = MediaPlayer.create(LastLevel.this, R.raw.button3);
        buttondel = MediaPlayer.create(LastLevel.this, R.raw.del1);
        lvlup = MediaPlayer.create(LastLevel.this, R.raw.tada);
        wrongans = MediaPlayer.create(LastLevel.this, R.raw.wrong);
        // The comparison is exact, so "True" or "true" followed by a newline counts as sound off.
        if(val.equals("true")){
            try{
                if(buttonsound == null){
                    buttonsound = MediaPlayer.create(LastLevel.this, R.raw.button3);
                }
                buttonsound.setVolume(0.3f, 0.3f);
            }catch (Exception wtv){
                buttonsound = null;
            }
            try{
                if(buttondel == null){
                    buttondel = MediaPlayer.create(LastLevel.this, R.raw.del1);
                }
                buttondel.setVolume(0.3f, 0.3f);
            }catch (Exception wtv){
                buttondel = null;
            }
            try{
                if(lvlup == null){
                    lvlup = MediaPlayer.create(LastLevel.this, R.raw.tada);
                }
                lvlup.setVolume(0.3f, 0.3f);
            }catch (Exception wtv){
                lvlup = null;
            }
            try{
                if(wrongans == null){
                    wrongans = MediaPlayer.create(LastLevel.this, R.raw.wrong);
                }
                wrongans.setVolume(0.3f, 0.3f);
            }catch (Exception wtv){
                wrongans = null;
            }
        }else{
            try{
                if(buttonsound == null){
                    buttonsound = MediaPlayer.create(LastLevel.this, R.raw.button3);
                }
                buttonsound.setVolume(0f, 0f);
            }catch (Exception wtv){
                buttonsound = null;
            }
            try{
                if(buttondel == null){
                    buttondel = MediaPlayer.create(LastLevel.this, R.raw.del1);
                }
                buttondel.setVolume(0f, 0f);
            }catch (Exception wtv){
                buttondel = null;
            }
            try{
                if(lvlup == null){
                    lvlup = MediaPlayer.create(LastLevel.this, R.raw.tada);
                }
                lvlup.setVolume(0f, 0f);
            }catch (Exception wtv){
                lvlup = null;
            }
            try{
                if(wrongans == null){
                    wrongans = MediaPlayer.create(LastLevel.this, R.raw.wrong);
                }
                wrongans.setVolume(0f, 0f);
            }catch (Exception wtv){
                wrongans = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys change the music stream and show the system volume bar; returning true
        // consumes them. Keys other than volume and back return false without calling
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Finishing after startActivity keeps this screen off the back stack, so the
                // menu's own back key does not return here.
                if (glwssa == 2) {

                    startActivity(new Intent(LastLevel.this, ZMainEnglish.class));
                    LastLevel.this.finish();
                } else {
                    startActivity(new Intent(LastLevel.this, Main.class));
                    LastLevel.this.finish();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The null check skips the click sound when loadsound left the player null. ACTION_VIEW lets
     * the system choose an app for the store link.
     */
    public void gotorate(View v){
        if (buttonsound != null) buttonsound.start();
        Uri uri = Uri
                .parse("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl");
        Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(rateApp);
    }

    /**
     * Same routing as the back key in onKeyDown: code 2 goes to ZMainEnglish, anything else goes
     * to Main, and this screen finishes.
     */
    public void OnBack(View w2){
        if (buttonsound != null) buttonsound.start();
        if (glwssa == 2) {

            startActivity(new Intent(LastLevel.this, ZMainEnglish.class));
            LastLevel.this.finish();
        } else {
            startActivity(new Intent(LastLevel.this, Main.class));
            LastLevel.this.finish();
        }
    }

    /**
     * Builds a text/plain ACTION_SEND with a fixed recipient and subject and wraps it in a chooser
     * so the user picks the mail app. Code 2 selects the English subject and chooser title; any
     * other code selects the Greek strings.
     */
    public void gotoemail(View vvvv){
        if (buttonsound != null) buttonsound.start();
        if (glwssa == 2) {


            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "Mathematics - v 1.32");
            startActivity(Intent.createChooser(email, "Choose an Email Provider"));
        }else{

            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "Μαθηματικά - v 1.32");
            startActivity(Intent.createChooser(email, "Επιλέξτε έναν πάροχο Email"));


        }
    }

    /**
     * The players hold native resources, so they are released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Reads the four fields at this moment and skips any that loadsound left null.
        for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttondel, lvlup, wrongans}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
