/*
 * Main menu screen: onCreate must set the size-dependent layout before showdefaults binds views.
 * It builds the sound players, and reads level.txt and money.txt before showdefaults shows the
 * level number. Buttons open Game, PaliaEpipeda, Settings or the store pages. One button writes
 * language code 2 to glwssa.txt and opens ZMainEnglish. The wheel button needs a network
 * connection: it reads the last saved date from timerino2.txt, asks SNTPClient for the current
 * date, stores that date in timerino.txt, and opens Wheel only when the two dates differ. The back
 * key opens an exit dialog instead of leaving.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.TimeZone;

public class Main extends AppCompatActivity {
    private static double screenInches;
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar;
    Button rate, troxos, moregames, buttonamerica;
    /**
     * Date string from the latest time reply. It is "0" until a reply arrives.
     */
    String timerino = "0";
    /**
     * Date read from timerino2.txt and compared with timerino. It stays "0" when the file is empty
     * or missing, so any real date then differs and the wheel opens.
     */
    String timerino2 = "0";
    /**
     * Level number from level.txt, shown in showLevel. It defaults to 1.
     */
    int level = 1;
    /**
     * Coin count from money.txt, 150 when that file is empty or missing.
     */
    int moneyz2 = 150;

    /**
     * Language code; saveglwssaenglish sets it to 2 together with glwssa.txt.
     */
    int glwssa = 0;
    ImageView levelaki;
    TextView showLevel;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Must precede showdefaults, because the views it looks up exist only after
        // setContentView.
        diastaseis();
        loadsound();
        // Runs before showdefaults so showLevel displays the stored level and not the default 1.
        loadlevel();

        loadmoney();

        showdefaults();



    }

    public void showdefaults(){

        mConstraintLayout = (LinearLayout) findViewById(R.id.constraintLayout);
        mgamebar = (ConstraintLayout) findViewById(R.id.gamebar);

        // initialize hooks
        rate = (Button) findViewById(R.id.rate);
        buttonamerica = (Button) findViewById(R.id.buttonamerica);
        moregames = (Button) findViewById(R.id.moregames);

        levelaki = (ImageView) findViewById(R.id.levelaki);
        showLevel = (TextView) findViewById(R.id.showLevel);
        // set level
        showLevel.setText(String.valueOf(level));

        troxos = (Button) findViewById(R.id.troxos);
    }

    /**
     * The saved date is loaded before the request so the comparison uses the file's current
     * content. When offline, only a notice dialog is shown and no request is sent. Otherwise an
     * indeterminate progress dialog covers the wait for the time reply.
     */
    public void gotowheel(View u) {
        buttonsound.start();
        loadtimerino();
        if (!isConnected()) {
            AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
            alertDialog.setMessage("Πρέπει να έχετε πρόσβαση στο internet\nγια να πάρετε το δώρο σας!");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Εντάξει", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertDialog.show();
        } else {
            final ProgressDialog dialog = ProgressDialog.show(Main.this, "", "Παρακαλώ Περιμένετε...", true);
            // compares the day of the time reply with the last spin date
            final Runnable check =
                    new Runnable() {
                        public void run() {

                            dialog.dismiss();
                            // Equal strings mean the saved date is the same as the date just
                            // received, so the spin is refused. Different strings, including the
                            // "0" default, start Wheel and finish this menu.
                            if (timerino.equals(timerino2)) {
                                AlertDialog alertDialog2 = new AlertDialog.Builder(Main.this).create();
                                alertDialog2.setMessage("Έχεις γυρίσει ήδη τον τροχό της τύχης.\nΠροσπάθησε ξανά αύριο!");
                                alertDialog2.setButton(AlertDialog.BUTTON_NEUTRAL, "Εντάξει", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                alertDialog2.show();
                            } else {
                                Intent c = new Intent(Main.this, Wheel.class);
                                startActivity(c);
                                Main.this.finish();
                            }
                        }
                    };
            // The reply arrives asynchronously, on the worker thread. The callback stores the date
            // string in timerino, writes it to timerino.txt, then runs the check on the UI thread.
            // An error only closes the waiting dialog, so no stale date is ever compared.
            SNTPClient.getDate(TimeZone.getTimeZone("GMT+3:00"), new SNTPClient.Listener() {

                @Override
                public void onTimeReceived(String timeStamp) {
                    Log.e("SntpClient", timeStamp);
                    timerino = timeStamp;
                    // The reply is written to timerino.txt; the value compared is timerino2, which
                    // is read from timerino2.txt.
                    savetimerinoo();
                    runOnUiThread(check);
                }

                @Override
                public void onError(Exception ex) {
                    Log.e("SntpClient", ex.getMessage());
                    // Dialog.dismiss may be called from any thread.
                    dialog.dismiss();
                }
            });
        }


    }

    /**
     * Replaces timerino2 with the whole content of timerino2.txt, or with "0" when the file is
     * empty. When the file is missing, the IOException is caught and timerino2 keeps its previous
     * value.
     */
    private void loadtimerino() {
        String val = "";
        try {
            FileInputStream fin = openFileInput("timerino2.txt");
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
            if (val.equals("")) {
                timerino2 = "0";
            } else {
                timerino2 = val;

            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier content, so timerino.txt always holds only the latest
     * date.
     */
    private void savetimerinoo() {

        try {
            FileOutputStream fout = openFileOutput("timerino.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fout);
            outputStreamWriter.write(timerino);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Chars per read call in the file loaders of this class.
     */
    static final int READ_BLOCK_SIZE = 100;


    /**
     * Same block reading as loadlevel. An empty file gives 150, and a missing file leaves the
     * initial 150. Other content must parse as an int, for example "275".
     */
    private void loadmoney() {
        String val = "";
        try {
            FileInputStream fin = openFileInput("money.txt");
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


            if (val.equals("")) {
                moneyz2 = 150;
            } else {
                moneyz2 = Integer.parseInt(val);
            }


        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * A missing or empty level.txt keeps level at 1. Otherwise the whole file content is parsed, so
     * it must be a bare integer with no spaces or newline.
     */
    public void loadlevel() {
        String val = "";
        try {
            FileInputStream fin = openFileInput("level.txt");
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
            level = val.equals("") ? 1 : Integer.parseInt(val);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Opens PaliaEpipeda and finishes the menu, so going back from there does not land here.
     */
    public void gotoodhgies(View f) {
        buttonsound.start();
        Intent d = new Intent(Main.this, PaliaEpipeda.class);
        startActivity(d);
        Main.this.finish();

    }

    /**
     * Same size test as the back-key dialog. For example, 1080x2340 px at 400 dpi gives 2.7 and
     * 5.85 inches, so sqrt(7.29 + 34.2225) is about 6.443, which truncates to 6.44. The diagonal
     * is within 6.8, but the width of 1080 exceeds 1000, so the full main layout is used.
     */
    private void diastaseis() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        int height = dm.heightPixels;

        double x = Math.pow((double) width / dm.xdpi, 2);

        double y = Math.pow((double) height / dm.ydpi, 2);

        // screen diagonal in inches, truncated to two decimals
        screenInches = Math.sqrt(x + y);

        screenInches = (int) (screenInches * 100);
        screenInches = screenInches / 100;

        if (screenInches >= 1 && screenInches <= 6.8 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860) { //small screens get the compact layout
            setContentView(R.layout.main_small);
        } else {
            setContentView(R.layout.main);
        }
    }

    /**
     * audio serves the volume keys. The players are built in loadsound and may be null when a
     * player cannot be created.
     */
    private AudioManager audio;
    MediaPlayer buttonsound;
    MediaPlayer buttondel;
    MediaPlayer lvlup;
    MediaPlayer wrongans;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            // Recomputes the diagonal with the same thresholds as diastaseis to choose the small
            // or full exit layout. It then shows an AlertDialog with a transparent window
            // background, so only the layout's own drawing is visible.
            case KeyEvent.KEYCODE_BACK:
                DisplayMetrics dm = new DisplayMetrics();

                getWindowManager().getDefaultDisplay().getMetrics(dm);

                int width = dm.widthPixels;

                int height = dm.heightPixels;

                double x = Math.pow((double) width / dm.xdpi, 2);

                double y = Math.pow((double) height / dm.ydpi, 2);

                screenInches = Math.sqrt(x + y);

                screenInches = (int) (screenInches * 100);
                screenInches = screenInches / 100;

                AlertDialog dialog;

                if (screenInches >= 1 && screenInches <= 6.8 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860) {
                    dialog = new AlertDialog.Builder(this).setView(R.layout.eksodos_small).create();
                } else {
                    dialog = new AlertDialog.Builder(this).setView(R.layout.eksodos).create();
                }
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The dialog's content is inflated when it is shown, so the findViewById calls
                // below must come after show.
                dialog.show();
                dialog.setCancelable(true);

                TextView txtDiaTitle = (TextView) dialog.findViewById(R.id.txtDiaTitle);
                View view1 = dialog.findViewById(R.id.view1);
                View view2 = dialog.findViewById(R.id.view2);

                Button okayButton = (Button) dialog.findViewById(R.id.buttonokay);

                Button closeButton = (Button) dialog.findViewById(R.id.buttonoz);

                okayButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Ends the whole process at once; onDestroy is not run on this path.
                        System.exit(0);
                    }
                });
                //close button click event
                closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Cancelling closes only the dialog and leaves the menu open.
                        dialog.cancel();
                    }
                });

                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the developer's store listing through ACTION_VIEW, letting the system pick the app.
     */
    public void gotogames(View x) {
        buttonsound.start();
        Uri uri = Uri
                .parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(rateApp);
    }

    public void gotorate(View v) {
        buttonsound.start();
        Uri uri = Uri
                .parse("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl");
        Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(rateApp);
    }


    /**
     * The code is saved before ZMainEnglish starts, so screens that read glwssa.txt later, such as
     * LastLevel, pick the English branch.
     */
    public void gotoamerica(View param) {

        buttonsound.start();
        Intent d = new Intent(Main.this, ZMainEnglish.class);
        saveglwssaenglish();
        startActivity(d);
        Main.this.finish();

    }

    public void gotosettings(View t) {
        buttonsound.start();
        Intent i = new Intent(Main.this, Settings.class);
        startActivity(i);
        Main.this.finish();

    }

    public void gotogame(View l) {
        buttonsound.start();

        Intent d = new Intent(Main.this, Game.class);
        startActivity(d);
        Main.this.finish();

    }

    /**
     * Sets the field and writes "2" to glwssa.txt, overwriting the earlier code.
     */
    private void saveglwssaenglish() {
        String val;
        glwssa = 2;
        val = String.valueOf(2);
        try {
            FileOutputStream fout = openFileOutput("glwssa.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fout);
            outputStreamWriter.write(val);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

    }

    /**
     * Sound is on only when sounds.txt holds exactly "true" or is empty or missing; any other
     * content gives players at volume 0. A null from create gets one more create call. If
     * setVolume then throws, the field is set to null.
     */
    public void loadsound() {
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
            if (val.equals("")) {
                val = "true";
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            val = "true";
        }
        buttonsound = MediaPlayer.create(Main.this, R.raw.button3);
        buttondel = MediaPlayer.create(Main.this, R.raw.del1);
        lvlup = MediaPlayer.create(Main.this, R.raw.tada);
        wrongans = MediaPlayer.create(Main.this, R.raw.wrong);
        if (val.equals("true")) {
            try {
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(Main.this, R.raw.button3);
                }
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception wtv) {
                buttonsound = null;
            }
            try {
                if (buttondel == null) {
                    buttondel = MediaPlayer.create(Main.this, R.raw.del1);
                }
                buttondel.setVolume(0.3f, 0.3f);
            } catch (Exception wtv) {
                buttondel = null;
            }
            try {
                if (lvlup == null) {
                    lvlup = MediaPlayer.create(Main.this, R.raw.tada);
                }
                lvlup.setVolume(0.3f, 0.3f);
            } catch (Exception wtv) {
                lvlup = null;
            }
            try {
                if (wrongans == null) {
                    wrongans = MediaPlayer.create(Main.this, R.raw.wrong);
                }
                wrongans.setVolume(0.3f, 0.3f);
            } catch (Exception wtv) {
                wrongans = null;
            }
        } else {
            try {
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(Main.this, R.raw.button3);
                }
                buttonsound.setVolume(0f, 0f);
            } catch (Exception wtv) {
                buttonsound = null;
            }
            try {
                if (buttondel == null) {
                    buttondel = MediaPlayer.create(Main.this, R.raw.del1);
                }
                buttondel.setVolume(0f, 0f);
            } catch (Exception wtv) {
                buttondel = null;
            }
            try {
                if (lvlup == null) {
                    lvlup = MediaPlayer.create(Main.this, R.raw.tada);
                }
                lvlup.setVolume(0f, 0f);
            } catch (Exception wtv) {
                lvlup = null;
            }
            try {
                if (wrongans == null) {
                    wrongans = MediaPlayer.create(Main.this, R.raw.wrong);
                }
                wrongans.setVolume(0f, 0f);
            } catch (Exception wtv) {
                wrongans = null;
            }
        }
    }


    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. Otherwise it returns whether that network reports a live connection.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * The players hold native resources, so they are released with the screen.
     */
    @Override
    protected void onDestroy() {
        // Only players that loadsound created are released; null fields are skipped.
        for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttondel, lvlup, wrongans}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
