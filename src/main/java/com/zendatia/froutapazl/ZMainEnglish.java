/*
 * Main menu screen. On creation it picks one of two layouts from the screen's diagonal and pixel
 * size, prepares four sound players, and reads the level and money counters from private text
 * files. The order matters: the content view must be set before views are looked up, and the level
 * must be loaded before it is shown. Button handlers play a click sound and then either start
 * another screen and finish this one, or open a store page. The wheel handler checks connectivity,
 * fetches the current date over SNTP, and compares it with a stored date. The back key opens a
 * custom exit dialog, and the volume keys adjust the music stream.
 */
package com.zendatia.froutapazl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.TimeZone;

public class ZMainEnglish extends AppCompatActivity {
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar;
    Button rate,moregames;
    Button button3;
    Button button5;
    private AudioManager audio;
    Button buttonamerica;
    Button troxos;
    MediaPlayer buttonsound,buttondel,lvlup,wrongans;
    /**
     * Chunk size for the file readers below. Each read fills up to 100 chars, so a 250-char file
     * takes at least three passes that are appended into one string.
     */
    static final int READ_BLOCK_SIZE = 100;
    ImageView levelaki;
    /**
     * timerino holds the latest date string from the SNTP reply, and timerino2 holds the date read
     * from storage. Both start at "0", so they match only if both are still unset.
     */
    String timerino = "0";
    String timerino2 = "0";
    int level = 1;
    /**
     * Starting balance. It stays 150 when money.txt is missing, because loadmoney only assigns it
     * on a successful read.
     */
    int moneyz2 =150;
    int glwssa = 0;
    /**
     * Static, so the value is shared by every instance of this screen. Both diastaseis and
     * onKeyDown recompute it.
     */
    private static double screenInches;
    TextView showLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run first because it calls setContentView. Any findViewById in showdefaults before
        // that would return null.
        diastaseis();

        // Creates buttonsound and the audio manager before any click or volume-key handler can use
        // them.
        loadsound();
        // level must be read before showdefaults writes it into showLevel.
        loadlevel();
        loadmoney();
       showdefaults();
    }
    public void showdefaults(){
        mConstraintLayout = findViewById(R.id.constraintLayout);
        mgamebar = findViewById(R.id.gamebar);
        rate = findViewById(R.id.rate);
        buttonamerica = findViewById(R.id.buttonamerica);
        moregames = findViewById(R.id.moregames);
        levelaki = findViewById(R.id.levelaki);
        showLevel = findViewById(R.id.showLevel);
        // String.valueOf is needed because setText with a bare int would treat the number as a
        // string resource id.
        showLevel.setText(String.valueOf(level));
        troxos = findViewById(R.id.troxos);

    }
    public void gotowheel(View v){
        buttonsound.start();
        // Refreshes timerino2 from storage so the comparison in check uses the saved date, not a
        // stale field.
        loadtimerino();
        boolean isConnected = isConnected();
        // Offline, only the notice dialog is shown and no time request is made.
        if (!isConnected) {
            AlertDialog alertDialog = new AlertDialog.Builder(ZMainEnglish.this).create();
            alertDialog.setMessage("You must have internet access\nto get your gift!");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            alertDialog.show();
        }
        else{
            final ProgressDialog progressDialog = ProgressDialog.show(ZMainEnglish.this, "", "Please Wait...", true);

            // Runs on the UI thread after the time arrives. Equal dates mean the wheel was already
            // turned that day. Otherwise Wheel starts and this screen finishes. For example,
            // stored "0" against any real date differs, so the wheel opens.
            final Runnable check = new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if(timerino.equals(timerino2)){
                        AlertDialog alertDialog = new AlertDialog.Builder(ZMainEnglish.this).create();
                        alertDialog.setMessage("You have already turned the wheel of fortune.\nTry again tomorrow!");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();

                    }else{
                        Intent intent = new Intent(ZMainEnglish.this, Wheel.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            // The date is asked for in the fixed GMT+3 zone, so every device gets the same day
            // boundary whatever its own time zone. The SNTP reply arrives asynchronously and runs
            // the check on the UI thread once timerino is set; an error only closes the dialog.
            SNTPClient.getDate(TimeZone.getTimeZone("GMT+3:00"), new SNTPClient.Listener() {
                @Override
                    public void onTimeReceived(String rawDate) {
                    Log.e("SntpClient", rawDate);

                    // timerino is set and saved before check is posted, so the check compares the
                    // fresh date.
                    timerino = rawDate;
                    savetimerinoo();
                    runOnUiThread(check);



                }

                @Override
                public void onError(Exception ex) {

                    Log.e("SntpClient", ex.getMessage());
                    // Dialog.dismiss may be called from any thread.
                    progressDialog.dismiss();
                }
            });






        }

    }
    /**
     * Reads the whole file into one string. Empty content becomes "0". A missing file raises
     * FileNotFoundException, an IOException, which is caught and leaves timerino2 unchanged.
     */
    private void loadtimerino(){
        try{

            FileInputStream fis = openFileInput("timerino2.txt");
            InputStreamReader isr = new InputStreamReader(fis);

            char[] inputBuffer = new char[READ_BLOCK_SIZE];

            String s = "";
            int charRead;

            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            if (s.equals("")) {
                timerino2 = "0";
            }
            else {
                this.timerino2 = s;
            }



        }catch (IOException e){
            e.printStackTrace();
        }
    }
    private void savetimerinoo(){
        String myData = timerino;
        try{
            // MODE_PRIVATE replaces the file's content instead of appending, so it only ever holds
            // the latest date.
            FileOutputStream fou = openFileOutput("timerino.txt",MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fou);
            osw.write(myData);
            osw.flush();
            osw.close();

        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    public boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. The check only tells
        // whether a network is connected, not whether the time server can be reached.
        return (networkInfo!= null  && networkInfo.isConnected());
    }
    public void gotoamerica(View v){
        buttonsound.start();
        Intent intent = new Intent(ZMainEnglish.this, Main.class);
        // The language flag is written before the next screen starts, so the file is already
        // updated when Main is created.
        saveglwssagreek();
        startActivity(intent);
        finish();

    }
    private void saveglwssagreek(){
        // Overwrites glwssa.txt with the single character "1".
        glwssa = 1;// 1 is greek
        String myData = String.valueOf(glwssa);
        try{
            FileOutputStream fou = openFileOutput("glwssa.txt",MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fou);
            osw.write(myData);
            osw.flush();
            osw.close();

        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    private void loadmoney(){
        try{

            FileInputStream fis = openFileInput("money.txt");
            InputStreamReader isr = new InputStreamReader(fis);

            char[] inputBuffer = new char[READ_BLOCK_SIZE];

            String s = "";
            int charRead;

            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            // An empty file resets the balance to 150, the same value as when the file is absent.
            if (s.equals("")) {
                moneyz2 = 150;
            }
            else {
                // The content must be a plain integer. Integer.parseInt throws
                // NumberFormatException for anything else, and that is not an IOException, so this
                // catch does not handle it.
                this.moneyz2 = Integer.parseInt(s);
            }



        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * level is 1 when level.txt is missing or empty.
     */
    public void loadlevel(){
        try{

            FileInputStream fis = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fis);

            char[] inputBuffer = new char[READ_BLOCK_SIZE];

            String s = "";
            int charRead;

            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            // Same parsing rule as loadmoney: empty means 1, otherwise the text must be a plain
            // integer.
            ZMainEnglish.this.level = s.equals("") ? 1 : Integer.parseInt(s);



        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public void gotoodhgies(View v){
        buttonsound.start();
        // Opens PaliaEpipeda and finishes this screen, so back does not return here.
        Intent intent = new Intent(ZMainEnglish.this, PaliaEpipeda.class);
        startActivity(intent);
        finish();

    }

    private void diastaseis(){
        // full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        int height2 = outMetrics.heightPixels;
        int width2 = outMetrics.widthPixels;
        // Diagonal in inches from pixel size divided by density, truncated to two decimals. For
        // example, 1080x1920 at 420 dpi gives 2.571² + 4.571² = 27.51, whose root 5.245 becomes
        // 524 and then 5.24.
        double x = Math.pow((double) width2/outMetrics.xdpi,2);
        double y = Math.pow((double) height2/outMetrics.ydpi,2);

        screenInches = Math.sqrt(x+y);
        screenInches = (int)(screenInches * 100);
        screenInches = (screenInches / 100);
        // The small layout is used only when the diagonal is 1.0 to 6.8 inches and both pixel
        // sizes are inside their ranges. The 1080x1920 example fits the diagonal, but its height
        // of 1920 exceeds 1860, so it gets the standard layout.
        if(screenInches >= 1.0 && screenInches <= 6.8 && width2 >= 100 && width2 <= 1000&& height2 >= 100 && height2 <= 1860){

            setContentView(R.layout.mainelighsh_small);
        }else{
            setContentView(R.layout.mainelighsh);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Repeats the same measurement and thresholds as diastaseis, so the exit dialog
                // matches the size of the screen layout.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics ();
                display.getMetrics(outMetrics);

                int height2 = outMetrics.heightPixels;
                int width2 = outMetrics.widthPixels;
                double x = Math.pow((double) width2/outMetrics.xdpi,2);
                double y = Math.pow((double) height2/outMetrics.ydpi,2);

                screenInches = Math.sqrt(x+y);
                screenInches = (int)(screenInches * 100);
                screenInches = (screenInches / 100);
                final AlertDialog alert;
                if(screenInches >= 1.0 && screenInches <= 6.8 && width2 >= 100 && width2 <= 1000&& height2 >= 100 && height2 <= 1860){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.eksodos_small);
                    alert = builder.create();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.eksodos);
                    alert = builder.create();
                }




                // A transparent window background lets the shape of the custom dialog layout show
                // instead of the default frame.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // show() must come before the findViewById calls below, because the AlertDialog
                // installs its content view only when it is shown.
                alert.show();
                alert.setCancelable(true);




                TextView txtTitle = alert.findViewById(R.id.txtDiaTitle);
                TextView txtMsg = alert.findViewById(R.id.apanthsh);
                View view1 = alert.findViewById(R.id.view1);
                View view2 = alert.findViewById(R.id.view2);
                Button yesbut = alert.findViewById(R.id.buttonokay);
                Button nobut = alert.findViewById(R.id.buttonoz);
                txtTitle.setText("Exit");
                txtMsg.setText("Do You Want to Leave?");
                nobut.setText("No");
                yesbut.setText("Yes");
                yesbut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                    }
                });
                nobut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });

                // Returning true consumes the back key, so the activity is not finished by default
                // handling.
                return true;





            case KeyEvent.KEYCODE_VOLUME_UP:

                // audio is obtained in loadsound, which onCreate calls before any key can arrive.
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;

        }

        // Other keys return false without calling super, so this method does not pass them on.
        return false;

    }
    public void gotogames(View v){
        buttonsound.start();
        // Opens the store search results in whatever app handles ACTION_VIEW. This screen is not
        // finished, so back returns to it.
        Uri uri = Uri.parse("https://play.google.com/store/search?q=pub%3ASampleStudio&c=apps");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);

    }
    public void gotorate(View v){
        buttonsound.start();
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
    public void gotosettings(View v){
        buttonsound.start();
        // Settings replaces this screen. Changes to sounds.txt take effect when this screen is
        // created again and loadsound rereads the file.
        Intent intent = new Intent(ZMainEnglish.this, Settings.class);
        startActivity(intent);
        finish();

    }
    public void gotogame(View v){
        buttonsound.start();
        Intent intent = new Intent(ZMainEnglish.this, Game.class);
        startActivity(intent);
        finish();
    }


public void loadsound(){
        // Kept for the volume-key handling in onKeyDown.
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    String s;
    try{

        FileInputStream fis = openFileInput("sounds.txt");
        InputStreamReader isr = new InputStreamReader(fis);

        char[] inputBuffer = new char[READ_BLOCK_SIZE];

        s = "";
        int charRead;

        while ((charRead = isr.read(inputBuffer)) > 0) {
            // char to string conversion
            String readstring = String.copyValueOf(inputBuffer, 0, charRead);
            s += readstring;
            inputBuffer = new char[READ_BLOCK_SIZE];
        }
        isr.close();
        // An empty sounds.txt, like a missing one, means sound is on.
        if(s.equals("")){
            s = "true";
        }


    }catch (IOException e){
        e.printStackTrace();
        s = "true";
    }




    // MediaPlayer.create returns null when it cannot prepare a sound. The null checks below retry
    // creation once before setting the volume.
    buttonsound = MediaPlayer.create(this, R.raw.button3);
    buttondel=MediaPlayer.create(this,R.raw.del1);
    lvlup = MediaPlayer.create(this,R.raw.tada);
    wrongans = MediaPlayer.create(this,R.raw.wrong);
    // Only the exact text "true" plays at 0.3 volume. Any other content, such as "false", keeps
    // the players at volume 0, so start() calls elsewhere play silently instead of being skipped.
    if(s.equals("true")) {
        try {
            if (buttonsound == null) {
                buttonsound = MediaPlayer.create(this, R.raw.button3);
            }
            buttonsound.setVolume(0.3f, 0.3f);
        } catch (Exception e) {
            // A player whose creation or volume setting throws is left null.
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
            if (wrongans == null) {
                wrongans = MediaPlayer.create(this, R.raw.wrong);
            }
            wrongans.setVolume(0.3f, 0.3f);
        } catch (Exception e) {
            wrongans = null;
        }

    }else{
        try {
            if (buttonsound == null) {
                buttonsound = MediaPlayer.create(this, R.raw.button3);
            }
            buttonsound.setVolume(0.0f, 0.0f);
        } catch (Exception e) {
            buttonsound = null;
        }
        try {
            if (buttondel == null) {
                buttondel = MediaPlayer.create(this, R.raw.del1);
            }
            buttondel.setVolume(0.0f, 0.0f);
        } catch (Exception e) {
            buttondel = null;
        }
        try {
            if (lvlup == null) {
                lvlup = MediaPlayer.create(this, R.raw.tada);
            }
            lvlup.setVolume(0.0f, 0.0f);
        } catch (Exception e) {
            lvlup = null;
        }
        try {
            if (wrongans == null) {
                wrongans = MediaPlayer.create(this, R.raw.wrong);
            }
            wrongans.setVolume(0.0f, 0.0f);
        } catch (Exception e) {
            wrongans = null;
        }

    }
}

    /**
     * The players hold native resources, so they are released with the screen.
     */
    @Override
    protected void onDestroy() {
        // The array lets one loop release each player and skip any that stayed null.
        for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttondel, lvlup, wrongans}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
