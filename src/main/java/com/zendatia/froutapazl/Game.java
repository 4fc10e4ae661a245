/*
 * Runs one level of a picture puzzle whose answer is a number, as an Android activity. The level's
 * picture is shown, digits typed on on-screen keys collect in TextView1, and the result is
 * compared with the answer string for the current level. Progress, coins, language, sound setting,
 * the no-ads flag and the ad counters each live in a small private text file. These files are read
 * back when the screen is built and rewritten whenever a win, a paid answer reveal, a rewarded
 * video or a completed purchase changes them. The next level is reached by starting a fresh Game
 * and finishing this one, so onCreate reloads everything from the files. A help dialog, a
 * calculator dialog, a coin shop backed by the billing library and an interstitial paced by a
 * saved counter sit around the puzzle.
 */
package com.zendatia.froutapazl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Implementing both listener interfaces lets the ad and billing libraries call straight back into
 * this activity, where the callbacks can reach moneyz, the money view and adreward directly. The
 * ad callbacks can only arrive after gotocoins has created mAd and registered this activity on it.
 * The billing callbacks need agwres to have created billingProcessor during onCreate.
 */
public class Game extends AppCompatActivity implements RewardedVideoAdListener, BillingProcessor.IBillingHandler {
    //answers of the levels, in level order
    public static String[] levels = {"2", "5", "6", "9", "2", "5", "3", "11", "1", "3", "5", "9", "15", "11", "24",
            "16", "16", "18", "22", "15", "27", "9", "5", "5", "14", "3", "2", "20", "2", "3", "20", "9", "7", "4",
            "90", "20", "27", "62", "69", "43", "13", "12", "9", "5", "11", "9", "100", "18", "160", "150", "18", "350",
            "16", "70", "40", "300", "10", "53", "60", "11", "2", "3", "1100", "0", "4", "3", "55", "83", "74", "94",
            "104", "72", "632", "85", "12", "60", "13", "24", "14", "30", "60", "8", "65", "7", "65", "16", "200", "7",
            "3", "6", "4", "3", "5", "5", "39", "126", "62", "78", "110", "92", "128", "123", "24", "21", "10", "9",
            "17", "11", "13", "24", "32", "73", "113", "105"};
    private Context context;
    /**
     * ImageView5 shows the level picture chosen by updateQuestion. win() hides winable and
     * ImageView5 together once the level is solved.
     */
    ImageView ImageView5,winable;
    /**
     * The digit keys, numok, numdel and numtest are hidden as a group by win(). The digit keys
     * feed taketext, which appends each key's label to the answer being typed.
     */
    Button buttonnext ,num1 ,num2 ,num3 ,num4 ,num5 ,num6 ,num7 , num8,num9 ,num0 , numok , numdel, numtest;
    Button HelpExit2 , morecoins , AllWord,adreward,buy1, buy2, buy3, buy4, buy5 , buy6 , buy7;
    TextView textView21 , textView5 , coins;
    TextView TextView1 , money , money20 , epomenoz , showLevel , textViewtest;
    TextView showcoin;
    Button buttoncolor , buttonhelp , buttonrate ;
    String correct;
    int coincounter;
    /**
     * All four players are built in loadsound, either at volume 0.3 or muted, depending on
     * sounds.txt. A field is left null when its player could not be created or its volume could
     * not be set.
     */
    MediaPlayer buttonsound , lvlup , buttondel , wrongans;
    private AudioManager audio;
    //language
    int glwssa = 0;
    /**
     * One-based level number, read from level.txt by loadgame. The answer for it is levels[level -
     * 1], so level 1 uses index 0. A saved level larger than the array length makes onCreate hand
     * over to LastLevel.
     */
    int level = 1;
    int diakopths = 0;
    /**
     * Count kept in diakopthsads.txt. savediakopthsads adds one to it and writes the result,
     * savediakopthsads0 writes 0, and loaddiakopthsads reads it back into this field.
     */
    int diakopthsads = 0;
    private LinearLayout mConstraintLayout;
    private ConstraintLayout mgamebar1;
    private InterstitialAd mInterstitialAd;
    //variable for reward video ad
    private RewardedVideoAd mAd;
    //no ads flag
    int metavlhthads = 0;
    //calculator operands and pending operation
    double firstOperand, secondOperand;
    /**
     * One flag for each pending calculator operation: an operator key sets its flag and numstart
     * clears it after applying it. These are activity fields rather than locals of the dialog, so
     * an operand and operation chosen before the calculator is closed still apply after it is
     * reopened.
     */
    boolean add , sub , mul , div;

    int i=1;
    /**
     * Chunk size for the file-reading loops in this class. Each loop keeps calling read until it
     * returns -1, so a longer file is still read whole, 100 characters at a time, and appended to
     * the string.
     */
    static final int READ_BLOCK_SIZE = 100;

    //in app billing
    BillingProcessor billingProcessor;
    int resID1;
    /**
     * Current coin balance. It starts at 150 and stays there if money.txt cannot be opened, and
     * loadmoney also sets it back to 150 for an empty file. The money view shows this value at
     * start, but savemoney and the paid reveal update that view from the view's own text rather
     * than from this field.
     */
    int moneyz = 150;
    /**
     * Counter used to pace the interstitial, kept in metrhthsadsnew.txt. win() adds one to it,
     * showads() writes it back as 0 or 1, and diafhmhseis() prepares an ad only when it reads 1 at
     * start-up.
     */
    int metrhthsadsnew = 0;
    int butid;
    /**
     * Screen diagonal in inches, truncated to two decimals. diastaseis and gotocoins compute it
     * with the same formula and compare it against the same size window to choose between the
     * small and regular layouts.
     */
    private static double screenInches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // diastaseis must come first because it calls setContentView. Every findViewById in
        // showdefaults depends on that layout being in place, and the fullscreen flag it sets is
        // applied before the content is attached.
        diastaseis();
        // The sound players are built before anything that can play them, since every click
        // handler starts one of them.
        loadsound();
        // loadgame sets level from level.txt and loadnoads reads the no-ads flag. agwres then
        // creates and initializes the billing processor, which the shop buttons and
        // onActivityResult rely on.
        loadgame();
        loadnoads();
        agwres();

        // loadmetrhthsads has to precede diafhmhseis, which decides from the loaded counter
        // whether to create and load an interstitial for this screen.
        loadmetrhthsads();
        diafhmhseis();


        // Language and balance must be loaded before showdefaults, because it writes moneyz into
        // the money view and picks the English texts when glwssa is 2.
        loadglwssa();
        loadmoney();
        showdefaults();

        // updateQuestion draws into ImageView5, which showdefaults binds, so it cannot move above
        // that call.
        updateQuestion();
        // The range check runs after the image lookup. For a saved level past the last answer, the
        // lookup happens for an image name beyond the last level, and then LastLevel is started
        // and this screen finished.
        if(level > levels.length){
            endofpistes();
        }
    }

    /**
     * Binds the view fields from whichever layout diastaseis chose. showLevel and money are
     * written at once, so at least those ids must be present in both game layouts. Only glwssa 2
     * changes texts here; any other value keeps the layout's own text.
     */
    public void showdefaults(){
        mConstraintLayout = (LinearLayout) findViewById(R.id.constraintLayout);
        mgamebar1 = (ConstraintLayout) findViewById(R.id.gamebar);

        TextView1 = (TextView) findViewById(R.id.textView1);
        showcoin = (TextView) findViewById(R.id.showcoin);
        showLevel = (TextView) findViewById(R.id.showLevel);
        // showLevel carries the level as text. savegame and the paid reveal parse it back with
        // Integer.parseInt, so it must hold a plain integer.
        showLevel.setText(String.valueOf(level));
        money = (TextView) findViewById(R.id.money);
        money.setText(String.valueOf(moneyz));
        ImageView5 = (ImageView) findViewById(R.id.ImageView5);
        winable = (ImageView) findViewById(R.id.winable);
        buttonnext = (Button) findViewById(R.id.buttonnext);
        buttonrate = (Button) findViewById(R.id.buttonrate);
        epomenoz = (TextView) findViewById(R.id.epomenoz);
        buttoncolor = (Button) findViewById(R.id.buttoncolor);
        num1 =(Button) findViewById(R.id.num1);
        num2 =(Button) findViewById(R.id.num2);
        num3 =(Button) findViewById(R.id.num3);
        num4 =(Button) findViewById(R.id.num4);
        num5 =(Button) findViewById(R.id.num5);
        num6 =(Button) findViewById(R.id.num6);
        num7 =(Button) findViewById(R.id.num7);
        num8 =(Button) findViewById(R.id.num8);
        num9 =(Button) findViewById(R.id.num9);
        num0 =(Button) findViewById(R.id.num0);
        numdel =(Button) findViewById(R.id.numdel);
        numok =(Button) findViewById(R.id.numok);
        numtest =(Button) findViewById(R.id.numtest);

        buttonhelp = findViewById(R.id.buttonhelp);




        //choose dialog language
        if (glwssa == 2) {
            epomenoz.setText("Well Done!\nYou Won 10 Coins!\nClick On The Face For The Next Level!");
            buttonrate.setText("Rate Us\nOn The Play Store!");
        }
    }
//from here we create the bitmap screenshot
    public void gotoshare(View view){
        // Captures the whole window through the decor view's drawing cache and writes it as a PNG
        // in the app's cache directory. It is then handed to a share chooser through a
        // FileProvider content URI, so the receiving app can read a file that sits in private
        // storage.
        buttonsound.start();
        View v = getWindow().getDecorView().getRootView();
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        try {

            // mkdirs simply returns false when the directory already exists. The single fixed file
            // name means each share overwrites the previous capture. If writing fails, the
            // exception is only printed and the code still goes on to share whatever image.png is
            // already there.
            File cachePath = new File(this.getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }







        File imagePath = new File(this.getCacheDir(), "images");
        File newFile = new File(imagePath,"image.png");
        // The authority passed here must equal that of a FileProvider registered for the app whose
        // paths cover the images folder of the cache. Otherwise getUriForFile throws
        // IllegalArgumentException and no chooser appears.
        Uri contentUri =  FileProvider.getUriForFile(this,"com.zendatia.froutapazl",newFile);

        if (contentUri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read-grant flag gives the chosen app temporary access to this one content URI.
            // Without it the receiver could not open the image, because the file itself stays
            // private to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
           // Only the chooser title depends on the language: glwssa 2 gets the English title and
           // every other value the Greek one.
           if(glwssa == 2){
               startActivity(Intent.createChooser(intent, "Choose App"));
           }
           else{
               startActivity(Intent.createChooser(intent, "Επιλέξτε Εφαρμογή"));
           }
        }
    }

    public void updateQuestion() {
        // The resource name is built from the level number, so level 12 looks up the drawable
        // named lvl12. getIdentifier returns 0 when no such drawable exists in the package.
        String nameOfImage = "lvl" + level;
        int resID = getResources().getIdentifier(nameOfImage, "drawable", getPackageName());
        ImageView5.setImageResource(resID);
    }

    private void endofpistes() {
        startActivity(new Intent(this, LastLevel.class));
        finish();
    }

    /**
     * Shared click handler for the digit keys. It plays the key sound and appends the pressed
     * button's own label, so tapping the keys labelled 1 and then 5 leaves "15" in TextView1. Any
     * button wired to this handler contributes exactly its text.
     */
    public void taketext(View view) {
        buttonsound.start();
        Button n = (Button) view;
        String letter = n.getText().toString();
        TextView1.setText(TextView1.getText() + letter);
    }

    public void okaybutton(View view) throws IOException {

        // A level whose answer is the empty string does nothing here: nothing is saved, no sound
        // plays and the typed entry is left as it is.
        if(levels[level-1].equals(""))
        {

        }
        else if (TextView1.getText().toString().equals(levels[level - 1])) {
          // The new level and the 10-coin reward are written to their files before win() starts
          // its delay. The progress is therefore kept even if the player leaves before tapping
          // through to the next level.
          savegame();
          savemoney();
          win();
        }
        else {
            // A wrong answer plays the error sound and clears the entry, so the next attempt
            // starts from an empty field.
            wrongans.start();
            TextView1.setText("");
        }
    }

    public void gotodelete(View view) {
        buttondel.start();
        // An entry of zero or one character is simply cleared. A longer one loses its last
        // character, so "123" becomes "12".
        if(TextView1.length()==0 || TextView1.length()==1){
            TextView1.setText("");
        }
        else {
            String change = TextView1.getText().toString();
            String d = change.substring(0,change.length()-1);
            TextView1.setText(d);
        }


    }

    /**
     * Bumps the interstitial counter at once, then after 500 ms swaps the puzzle for the result
     * screen. The picture, entry and keypad are hidden, help, coins and colour controls are
     * disabled, and the next, rate and message views are shown and given their listeners.
     */
    private void win() {
        savemetrhthsadssinena();

        // new Handler() binds to the looper of the calling thread. win() is reached from a click,
        // so the Runnable runs on the UI thread, where touching these views is allowed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                lvlup.start();
                winable.setVisibility(View.INVISIBLE);
                ImageView5.setVisibility(View.INVISIBLE);
        //show the next level controls
                buttonnext.setVisibility(View.VISIBLE);
                buttonrate.setVisibility(View.VISIBLE);
                epomenoz.setVisibility(View.VISIBLE);
                buttonhelp.setEnabled(false);
                showcoin.setEnabled(false);
                money.setEnabled(false);
                buttoncolor.setEnabled(false);
                numtest.setVisibility(View.INVISIBLE);
                TextView1.setVisibility(View.INVISIBLE);
                num1.setVisibility(View.INVISIBLE);
                num2.setVisibility(View.INVISIBLE);
                num3.setVisibility(View.INVISIBLE);
                num4.setVisibility(View.INVISIBLE);
                num5.setVisibility(View.INVISIBLE);
                num6.setVisibility(View.INVISIBLE);
                num7.setVisibility(View.INVISIBLE);
                num8.setVisibility(View.INVISIBLE);
                num9.setVisibility(View.INVISIBLE);
                num0.setVisibility(View.INVISIBLE);
                numok.setVisibility(View.INVISIBLE);
                numdel.setVisibility(View.INVISIBLE);

                // Starts a fresh Game, which reads level.txt that savegame has already advanced.
                // finish() only schedules this activity's destruction, so showads() still runs
                // here afterwards and may show the interstitial.
                buttonnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Game.this,Game.class);
                        startActivity(i);
                        finish();
                        showads();
                    }
                });

                buttonrate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        // With no active connection, a dismiss-only dialog appears in the selected
                        // language. Otherwise the store page opens through ACTION_VIEW, and the
                        // English branch adds a language parameter to the address.
                        if (!isConnected()) {
                            if(glwssa == 2){
                                AlertDialog alert2 = new AlertDialog.Builder(Game.this).create();
                                alert2.setMessage("You must have internet access!");
                                alert2.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface alert2, int which) {
                                        alert2.dismiss();
                                    }
                                });
                                alert2.show();
                            }
                            else {
                                AlertDialog alert2 = new AlertDialog.Builder(Game.this).create();
                                alert2.setMessage("Πρέπει να έχετε πρόσβαση\nστο internet!");
                                alert2.setButton(AlertDialog.BUTTON_NEUTRAL, "Εντάξει", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface alert2, int which) {
                                        alert2.dismiss();
                                    }
                                });
                                alert2.show();
                            }
                        }
                        else
                            {
                            if (glwssa == 2) {
                                String url = "https://play.google.com/store/apps/details?id=com.zendatia.froutapazl&hl=en";
                                Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i2);
                            } else {
                                String url = "https://play.google.com/store/apps/details?id=com.zendatia.froutapazl";
                                Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i2);
                            }
                        }
                    }

            });

                // Tapping the congratulation message does the same as the next button: it starts a
                // new Game, finishes this one and then calls showads.
                epomenoz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Game.this,Game.class);
                        startActivity(i);
                        finish();
                        showads();
                    }
                });



            }
        },500);
    }

    /**
     * Opens a four-function calculator dialog. It works on doubles held in the activity fields,
     * and the layout is chosen by screen size.
     */
    public void gotonumtest(View view) {
        buttonsound.start();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The diagonal is sqrt((width/xdpi)² + (height/ydpi)²), cut to two decimals by the int
        // cast of 100 times the value. For 1080×1920 at 420 dpi: 2.571² + 4.571² = 27.51, whose
        // root 5.245 becomes 524 and then 5.24, so the regular numlock layout is used.
        double x = Math.pow((double) width / metrics.xdpi, 2);
        double y = Math.pow((double) height / metrics.ydpi, 2);

        //getting size of the screen

        double diagonalInches = (int) (100 * Math.sqrt(x + y));
        double a = diagonalInches / 100;



        // Only screens measuring 6.11 inches or more get numlock_big. This threshold is separate
        // from the window diastaseis uses for the game layout.
        if (a >= 6.11)
        {
            final AlertDialog alert2 = new AlertDialog.Builder(this).setView(R.layout.numlock_big).create();
            alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert2.show();
            // setCancelable(true) lets back or an outside tap dismiss the calculator. Its operands
            // and flags live in the activity, so they are not reset by dismissing it.
            alert2.setCancelable(true);

            Button num10 = (Button) alert2.findViewById(R.id.num10);
            num10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each digit key looks textViewtest up again from the dialog on every click
                    // and appends its own digit, so "1" then "2" shows "12".
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "1");
                    buttonsound.start();

                }
            });
            Button num20 = (Button) alert2.findViewById(R.id.num20);
            num20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "2");
                    buttonsound.start();

                }
            });
            Button num30 = (Button) alert2.findViewById(R.id.num30);
            num30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "3");
                    buttonsound.start();

                }
            });
            Button num40 = (Button) alert2.findViewById(R.id.num40);
            num40.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "4");
                    buttonsound.start();

                }
            });
            Button num50 = (Button) alert2.findViewById(R.id.num50);
            num50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "5");
                    buttonsound.start();

                }
            });
            Button num60 = (Button) alert2.findViewById(R.id.num60);
            num60.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "6");
                    buttonsound.start();

                }
            });
            Button num70 = (Button) alert2.findViewById(R.id.num70);
            num70.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "7");
                    buttonsound.start();

                }
            });
            Button num80 = (Button) alert2.findViewById(R.id.num80);
            num80.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "8");
                    buttonsound.start();

                }
            });
            Button num90 = (Button) alert2.findViewById(R.id.num90);
            num90.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "9");
                    buttonsound.start();

                }
            });
            Button num00 = (Button) alert2.findViewById(R.id.num00);
            num00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText(textViewtest.getText() + "0");
                    buttonsound.start();

                }
            });
            Button numc = (Button) alert2.findViewById(R.id.numc);
            numc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clear empties the display only. firstOperand and any operation flag already
                    // set stay in place and are used by the next numstart.
                    buttondel.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                    textViewtest.setText("");

                }
            });
            Button numsum = (Button) alert2.findViewById(R.id.numsum);
            numsum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                    // An operator pressed on an empty display is ignored. Otherwise the display is
                    // parsed into firstOperand, the flag is set and the display is cleared for the
                    // second number. parseDouble also accepts earlier results such as "42.0", so
                    // results can be chained.
                    if (textViewtest.length() == 0) {
                        return;
                    } else {
                        firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                        add = true;
                        textViewtest.setText(null);
                    }


                }
            });


            Button numsub = (Button) alert2.findViewById(R.id.numsub);
            numsub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                    if (textViewtest.length() == 0) {
                        return;
                    } else {
                        firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                        sub = true;
                        textViewtest.setText(null);
                    }


                }
            });
            // This key, despite its name, sets the mul flag, so it performs multiplication when
            // numstart is pressed.
            Button numplus = (Button) alert2.findViewById(R.id.numplus);
            numplus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                    if (textViewtest.length() == 0) {
                        return;
                    } else {
                        firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                        mul = true;
                        textViewtest.setText(null);
                    }


                }
            });
            Button numdiv = (Button) alert2.findViewById(R.id.numdiv);
            numdiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                    if (textViewtest.length() == 0) {
                        return;
                    } else {
                        firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                        div = true;
                        textViewtest.setText(null);
                    }


                }
            });
            Button numstart = (Button) alert2.findViewById(R.id.numstart);
            numstart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                    if (textViewtest.length() == 0) {
                        return;
                    } else {
                        // Example: 12, then numsum, then 30 and numstart gives firstOperand 12 and
                        // secondOperand 30, and the display shows "42.0", since String.valueOf of
                        // a double keeps the decimal part. Dividing by 0 gives "Infinity", or
                        // "NaN" for 0/0, rather than an exception.
                        secondOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));

                        // The flags are checked in the fixed order add, sub, mul, div, and each is
                        // cleared once applied. If no flag is set, the display keeps the number
                        // just typed.
                        if (add) {
                            textViewtest.setText(String.valueOf(firstOperand + secondOperand));
                            add = false;
                        }
                        if (sub) {
                            textViewtest.setText(String.valueOf(firstOperand - secondOperand));
                            sub = false;
                        }
                        if (mul) {
                            textViewtest.setText(String.valueOf(firstOperand * secondOperand));
                            mul = false;
                        }
                        if (div) {
                            textViewtest.setText(String.valueOf(firstOperand / secondOperand));
                            div = false;
                        }


                    }


                }
            });

        }
    else {
                // Same wiring as the large-screen branch but with the numlock layout. Both layouts
                // must provide the same button ids, or findViewById returns null and setting the
                // listener fails.
                final AlertDialog alert2 = new AlertDialog.Builder(this).setView(R.layout.numlock).create();
                alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert2.show();
                alert2.setCancelable(true);

                Button num10 = (Button) alert2.findViewById(R.id.num10);
                num10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "1");
                        buttonsound.start();

                    }
                });
                Button num20 = (Button) alert2.findViewById(R.id.num20);
                num20.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "2");
                        buttonsound.start();

                    }
                });
                Button num30 = (Button) alert2.findViewById(R.id.num30);
                num30.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "3");
                        buttonsound.start();

                    }
                });
                Button num40 = (Button) alert2.findViewById(R.id.num40);
                num40.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "4");
                        buttonsound.start();

                    }
                });
                Button num50 = (Button) alert2.findViewById(R.id.num50);
                num50.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "5");
                        buttonsound.start();

                    }
                });
                Button num60 = (Button) alert2.findViewById(R.id.num60);
                num60.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "6");
                        buttonsound.start();

                    }
                });
                Button num70 = (Button) alert2.findViewById(R.id.num70);
                num70.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "7");
                        buttonsound.start();

                    }
                });
                Button num80 = (Button) alert2.findViewById(R.id.num80);
                num80.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "8");
                        buttonsound.start();

                    }
                });
                Button num90 = (Button) alert2.findViewById(R.id.num90);
                num90.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "9");
                        buttonsound.start();

                    }
                });
                Button num00 = (Button) alert2.findViewById(R.id.num00);
                num00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText(textViewtest.getText() + "0");
                        buttonsound.start();

                    }
                });
                Button numc = (Button) alert2.findViewById(R.id.numc);
                numc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        buttondel.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);
                        textViewtest.setText("");

                    }
                });
                Button numsum = (Button) alert2.findViewById(R.id.numsum);
                numsum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                        // As in the large layout, an empty display ignores the operator. Otherwise
                        // the current text becomes firstOperand and the add flag waits for
                        // numstart.
                        if (textViewtest.length() == 0) {
                            return;
                        } else {
                            firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                            add = true;
                            textViewtest.setText(null);
                        }


                    }
                });


                Button numsub = (Button) alert2.findViewById(R.id.numsub);
                numsub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                        if (textViewtest.length() == 0) {
                            return;
                        } else {
                            firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                            sub = true;
                            textViewtest.setText(null);
                        }


                    }
                });
                Button numplus = (Button) alert2.findViewById(R.id.numplus);
                numplus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                        if (textViewtest.length() == 0) {
                            return;
                        } else {
                            // This key also sets mul in the smaller layout, so it multiplies here
                            // as well.
                            firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                            mul = true;
                            textViewtest.setText(null);
                        }


                    }
                });
                Button numdiv = (Button) alert2.findViewById(R.id.numdiv);
                numdiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                        if (textViewtest.length() == 0) {
                            return;
                        } else {
                            firstOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));
                            div = true;
                            textViewtest.setText(null);
                        }


                    }
                });
                Button numstart = (Button) alert2.findViewById(R.id.numstart);
                numstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonsound.start();
                        TextView textViewtest = (TextView) alert2.findViewById(R.id.textViewtest);

                        if (textViewtest.length() == 0) {
                            return;
                        } else {
                            // The second operand is parsed only when numstart is pressed, so
                            // typing more digits after an operator changes the result until this
                            // key is tapped.
                            secondOperand = Double.parseDouble((String.valueOf(textViewtest.getText())));

                            if (add) {
                                textViewtest.setText(String.valueOf(firstOperand + secondOperand));
                                add = false;
                            }
                            if (sub) {
                                textViewtest.setText(String.valueOf(firstOperand - secondOperand));
                                sub = false;
                            }
                            if (mul) {
                                textViewtest.setText(String.valueOf(firstOperand * secondOperand));
                                mul = false;
                            }
                            if (div) {
                                textViewtest.setText(String.valueOf(firstOperand / secondOperand));
                                div = false;
                            }


                        }


                    }
                });
            }
    }





    public void loadsound() {
        // The AudioManager is kept for onKeyDown, which routes the volume keys to the music stream
        // these players use.
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        String check = "true";
        try {
            FileInputStream fIn = openFileInput("sounds.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // Any non-empty content of sounds.txt is taken as the setting, but only the exact text
            // "true" turns sound on. An accidental "true\n" would therefore mute every sound.
            check = s;
            if (s.equals("")) {
                check = "true";
            }

        } catch (IOException e) {
            // A missing or unreadable sounds.txt falls back to sound on.
            check = "true";
            e.printStackTrace();
        }


        //game sounds
         buttonsound = MediaPlayer.create(this, R.raw.button3);
        // All four players are created before the setting is applied, so the branches below only
        // adjust volume, apart from one retry.
        buttondel = MediaPlayer.create(this, R.raw.del1);
         lvlup = MediaPlayer.create(this, R.raw.tada);
         wrongans = MediaPlayer.create(this, R.raw.wrong);
        //volume

        if (check.equals("true")) {
            try {
                // If create returned null, it is tried once more. A player that is still null
                // makes setVolume throw NullPointerException, and the catch then leaves the field
                // null.
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button3);
                }

                // Both channels at 0.3 keep the effects quiet but audible. The muted branch below
                // uses 0, so muted players still exist and are still started by the handlers, just
                // silently.
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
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

        } else {
            try {
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button3);
                }

                // Muting is done by volume 0 rather than by skipping creation, so every call to
                // start() elsewhere finds a player when creation succeeded.
                buttonsound.setVolume(0f, 0f);
            } catch (Exception e) {
                buttonsound = null;
            }

            try {
                if (buttondel == null) {
                    buttondel = MediaPlayer.create(this, R.raw.del1);
                }
                buttondel.setVolume(0f, 0f);

            } catch (Exception e) {
                buttondel = null;
            }

            try {
                if (lvlup == null) {
                    lvlup = MediaPlayer.create(this, R.raw.tada);
                }
                lvlup.setVolume(0f, 0f);

            } catch (Exception e) {
                lvlup = null;
            }


            try {
                if (wrongans == null) {
                    wrongans = MediaPlayer.create(this, R.raw.wrong);
                }
                wrongans.setVolume(0f, 0f);

            } catch (Exception e) {
                wrongans = null;
            }
        }


    }


    //check screen size
    private void diastaseis() {

        // The fullscreen flag is set before setContentView so the first layout pass already
        // happens without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        double x = Math.pow((double) width / metrics.xdpi, 2);
        double y = Math.pow((double) height / metrics.ydpi, 2);

        //getting size of the screen

        double diagonalInches = (int) (100 * Math.sqrt(x + y));
        // Same diagonal formula as gotonumtest, kept in the static field. For 720×1280 at 320 dpi:
        // 2.25² + 4.0² = 21.06, whose root 4.589 becomes 4.58.
        screenInches = diagonalInches / 100;

        // The small layout needs all three conditions: a diagonal from 1.0 to 6.80 inches, a width
        // of 100 to 1000 px and a height of 100 to 1860 px. A 1080×1920 screen fails the width
        // limit and gets the regular game layout, whatever its diagonal.
        if (screenInches >= 1.0 && screenInches <= 6.80 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860) {
            setContentView(R.layout.game_small);

        } else {
            setContentView(R.layout.game);

        }
    }





    //help dialog
    public void gotohelp(View view) {

        // Opens the help dialog that offers the current level's answer for 100 coins. Accepting
        // charges the coins, advances level.txt, shows the answer and restarts the activity on the
        // next level.
        buttonsound.start();

        // The language is read again here so the dialog matches the file even if it changed after
        // onCreate.
        loadglwssa();

        String F = "";
        // A missing or empty level.txt leaves x at 1, so the answer revealed would then be the
        // first level's.
        int x = 1;
        try {
            FileInputStream fIn = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // Only IOException is caught, so a level.txt holding anything other than digits throws
            // NumberFormatException from parseInt and the help dialog does not open.
            x = F.equals("") ? 1 : Integer.parseInt(F);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //load money
        try {
            FileInputStream fIn = openFileInput("money.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";

            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // The parsed value is discarded, but the parse still throws NumberFormatException for
            // non-numeric content in money.txt. The balance used for the purchase comes from the
            // money view.
            Integer.parseInt(F);


        } catch (IOException e) {
            e.printStackTrace();
        }

        // The English branch sets the title, question and coin labels in code and swaps in an
        // English image for the reveal button. The Greek branch relies on the help layout's own
        // text.
        if (glwssa == 2) {
            final AlertDialog alert2 = new AlertDialog.Builder(this).setView(R.layout.help).create();
            alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert2.show();
            alert2.setCancelable(true);

            textView5 = (TextView) alert2.findViewById(R.id.textView5);
            textView5.setText("Help");
            textView21 = (TextView) alert2.findViewById(R.id.textView21);
            textView21.setText("Want To Get Help \n For This Level;");
            morecoins = (Button) alert2.findViewById(R.id.morecoins);
            morecoins.setText("More Coins");
            AllWord = (Button) alert2.findViewById(R.id.AllWord);
            AllWord.setBackgroundResource(R.drawable.apanthshenglish);

            Button helpExit = (Button) alert2.findViewById(R.id.HelpExit);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert2.cancel();
                }
            });
            // finalX holds the level read from level.txt, so the revealed answer is levels[finalX
            // - 1]. Example: a saved 7 shows the entry at index 6.
            final int finalX = x;
            AllWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();

                    AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                    builder.setMessage("Do You Want The Answer For 100 Coins?");
                    builder.setCancelable(false);
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();
                                }
                            });
                    // The balance is taken from the money view when the reveal button is tapped,
                    // and it decides the price check when Yes is pressed later.
                    final int finalMoney = Integer.parseInt(money.getText().toString());
                    builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            alert2.cancel();

                            // 99 or fewer coins means the price cannot be paid, so only a notice
                            // appears. With exactly 100 the purchase goes through and leaves 0.
                            if (finalMoney <= 99) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(Game.this);
                                builder3.setMessage("You do not have enough coins!");
                                builder3.setCancelable(false);
                                builder3.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alert23 = builder3.create();
                                alert23.show();
                            } else {
                                lvlup.start();


                                // The new balance is computed from the money view's current text,
                                // 100 is subtracted, and the result is written to money.txt before
                                // the view is updated. A balance of 150 therefore becomes 50.
                                int minim = Integer.parseInt(money.getText().toString());
                                minim -= 100;
                                String coin = String.valueOf(minim);

                                try {
                                    FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
                                    OutputStreamWriter isr = new OutputStreamWriter(fOut);
                                    isr.write(coin);
                                    isr.flush();
                                    isr.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                money.setText(String.valueOf(minim));
                                // The level written is showLevel plus one, the same rule savegame
                                // uses. The Game started by Next Level therefore opens on the
                                // following level.
                                int levelup = Integer.parseInt(showLevel.getText().toString());
                                levelup += 1;
                                String levelingedit = String.valueOf(levelup);
                                try {
                                    FileOutputStream fOut = openFileOutput("level.txt", MODE_PRIVATE);
                                    OutputStreamWriter isr = new OutputStreamWriter(fOut);
                                    isr.write(levelingedit);
                                    isr.flush();
                                    isr.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                dialog.cancel();

                                AlertDialog.Builder builder2 = new AlertDialog.Builder(Game.this);
                                // finalX and showLevel both come from level.txt through different
                                // reads, so they normally agree. This path skips win(), so it
                                // neither awards the 10 coins nor advances the interstitial
                                // counter.
                                builder2.setMessage("The Answer Was: " + levels[finalX - 1]);
                                builder2.setCancelable(false);
                                // Next Level restarts the activity without calling showads, so no
                                // interstitial can appear on this path.
                                builder2.setNeutralButton("Next Level", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        Intent i = new Intent(Game.this, Game.class);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                                AlertDialog alert22 = builder2.create();
                                alert22.show();
                            }
                        }
                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
            });

        } else {

            // Greek variant of the same flow. Prices, file writes and level advance are identical;
            // only the texts differ and the layout's own labels are kept.
            final AlertDialog alert2 = new AlertDialog.Builder(this).setView(R.layout.help).create();
            alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert2.show();
            alert2.setCancelable(true);

            Button helpExit = (Button) alert2.findViewById(R.id.HelpExit);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert2.cancel();
                }
            });
            final int finalX = x;
            ((Button) alert2.findViewById(R.id.AllWord)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();

                    AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                    builder.setMessage("Θέλεις Την Απάντηση Για 100 Νομίσματα?");
                    builder.setCancelable(false);
                    builder.setNegativeButton("Οχι",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();
                                }
                            });
                    // As in the English branch, the balance checked on Yes is the one captured
                    // when the reveal button was tapped.
                    final int finalMoney = Integer.parseInt(money.getText().toString());
                    builder.setNeutralButton("Ναι", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            alert2.cancel();

                            if (finalMoney <= 99) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(Game.this);
                                builder3.setMessage("Δεν Έχεις Αρκετά Νομίσματα!");
                                builder3.setCancelable(false);
                                builder3.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alert23 = builder3.create();
                                alert23.show();
                            } else {
                                lvlup.start();


                                int minim = Integer.parseInt(money.getText().toString());
                                minim -= 100;
                                String coin = String.valueOf(minim);

                                try {
                                    FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
                                    OutputStreamWriter isr = new OutputStreamWriter(fOut);
                                    isr.write(coin);
                                    isr.flush();
                                    isr.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                money.setText(String.valueOf(minim));
                                int levelup = Integer.parseInt(showLevel.getText().toString());
                                levelup += 1;
                                String levelingedit = String.valueOf(levelup);
                                try {
                                    FileOutputStream fOut = openFileOutput("level.txt", MODE_PRIVATE);
                                    OutputStreamWriter isr = new OutputStreamWriter(fOut);
                                    isr.write(levelingedit);
                                    isr.flush();
                                    isr.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                dialog.cancel();

                                AlertDialog.Builder builder2 = new AlertDialog.Builder(Game.this);
                                // The answer comes from the same levels entry as in the English
                                // branch, indexed by the level read from the file.
                                builder2.setMessage("Η Απάντηση Ήταν: " + levels[finalX - 1]);
                                builder2.setCancelable(false);
                                builder2.setNeutralButton("Επόμενο Επίπεδο", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        Intent i = new Intent(Game.this, Game.class);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                                AlertDialog alert22 = builder2.create();
                                alert22.show();
                            }
                        }
                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
            });

        }
    }

    private void savemoneyforreward() {
        // Adds 30 to moneyz and persists it. onRewarded calls loadmoney first, so the 30 is added
        // to the saved balance rather than to a stale value.
        moneyz += 30;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));


    }

    private void savemoneforbilling1() {
        // Credit for the first coin product: 800 coins added to the balance just loaded, written
        // to money.txt and shown.
        moneyz += 800;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling2() {
        // Credit for the second coin product: 1700 coins, persisted and shown the same way.
        moneyz += 1700;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling3() {
        // Credit for the third coin product: 2700 coins.
        moneyz += 2700;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling4() {
        // Credit for the fourth coin product: 3800 coins.
        moneyz += 3800;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling5() {
        // Credit for the fifth coin product: 5000 coins.
        moneyz += 5000;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling6() {
        // Credit used for the product bought by buy6: 35000 coins. onProductPurchased pairs it
        // with savenoads.
        moneyz += 35000;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    private void savemoneforbilling7() {
        // Credit used for the product bought by buy7: 11000 coins, also paired with savenoads.
        moneyz += 11000;

        String coin = String.valueOf(moneyz);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz));

    }

    //no ads flag
    public void savenoads() {
        // Writes 1 to metavlhthads.txt. loadnoads reads it back, and showads only shows an
        // interstitial while the flag is 0, so one of these purchases stops the ads on every later
        // level.
        String noad = String.valueOf(1);

        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("metavlhthads.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(noad);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    //reward video counter
    private void savediakopthsads() {
        // Increments the in-memory counter and overwrites the file with it, so the file holds
        // whatever diakopthsads held plus one. Call loaddiakopthsads first to continue from the
        // saved count.
        diakopthsads = diakopthsads + 1;

        String x = String.valueOf(diakopthsads);
        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("diakopthsads.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(x);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes 0 over diakopthsads.txt without touching the field, so the field keeps its old value
     * until loaddiakopthsads runs.
     */
    private void savediakopthsads0() {
        String x = String.valueOf(0);

        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("diakopthsads.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(x);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void loadnoads() {
        String F = "";
        try {
            FileInputStream fIn = openFileInput("metavlhthads.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // An empty file means ads are on (0). A missing file leaves the field unchanged, and
            // it starts at 0.
            if (s.equals("")) {
                metavlhthads = 0;
            } else {
                metavlhthads = Integer.parseInt(F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loaddiakopthsads() {
        String F = "";
        try {
            FileInputStream fIn = openFileInput("diakopthsads.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // An empty file resets the count to 0, and a missing file leaves the field unchanged.
            // Non-numeric content throws NumberFormatException.
            if (s.equals("")) {
                diakopthsads = 0;
            } else {
                diakopthsads = Integer.parseInt(F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //language
    private void loadglwssa() {
        String F = "";
        try {
            FileInputStream fIn = openFileInput("glwssa.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // 2 selects the English texts throughout this class, and 0 or any other number selects
            // Greek. An empty file sets 0; a missing file keeps the current value.
            if (s.equals("")) {
                glwssa = 0;
            } else {
                glwssa = Integer.parseInt(F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //level to next(function)
    private void savegame() {

        // Reads the level from showLevel rather than from the level field, adds one and writes it.
        // Level 7 writes "8", which the next Game picks up through loadgame.
        int levelup = Integer.parseInt(showLevel.getText().toString());
        levelup += 1;
        String levelingedit = String.valueOf(levelup);
        try {
            FileOutputStream fOut = openFileOutput("level.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(levelingedit);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void savemoney() {

        // Adds the 10-coin win reward to the balance shown on screen, then writes it and shows it,
        // so 150 becomes 160.
        int minim = Integer.parseInt(money.getText().toString());
        minim += 10;
        String coin = String.valueOf(minim);

        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(coin);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(minim));
        // This looks up the same view again after the text is set, so the field still refers to
        // that view.
        money = (TextView) findViewById(R.id.money);
    }


    //load function
    public void loadgame() {
        // A missing or empty file gives level 1. Otherwise the file must hold only digits: only
        // IOException is caught, so other content throws from parseInt.
        String F = "";
        try {
            FileInputStream fIn = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // A missing file keeps the current level field, which is 1 in a new activity but may
            // be higher when this runs again from gotocoins or a callback.
            level = F.equals("") ? 1 : Integer.parseInt(F);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void loadmoney() {
        String F = "";
        try {
            FileInputStream fIn = openFileInput("money.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // An empty file gives the 150-coin starting balance. A missing file leaves moneyz at
            // its current value, and non-numeric content throws NumberFormatException.
            if (s.equals("")) {
                moneyz = 150;
            } else {
                moneyz = Integer.parseInt(F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the coin shop. It holds a rewarded-video button and seven purchase buttons, and each
     * purchase is credited later in onProductPurchased.
     */
    public void gotocoins(View view) {

        // The level, balance, language and no-ads flag are reloaded from their files so the shop
        // and the callbacks that follow start from the saved state.
        buttonsound.start();
        loadglwssa();
        loadgame();
        loadmoney();
        loadnoads();


        if (glwssa == 2) {

            // The same diagonal and pixel window as diastaseis picks between the small and regular
            // shop layouts, so the shop matches the size of the game screen.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            double x = Math.pow((double) width / metrics.xdpi, 2);
            double y = Math.pow((double) height / metrics.ydpi, 2);

            //getting size of the screen

            double diagonalInches = (int) (100 * Math.sqrt(x + y));
            screenInches = diagonalInches / 100;
            AlertDialog alert2;

            if (screenInches >= 1.0 && screenInches <= 6.80 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860) {
                alert2 = new AlertDialog.Builder(this).setView(R.layout.nomismata_small).create();


            } else {
                alert2 = new AlertDialog.Builder(this).setView(R.layout.nomismata).create();


            }
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alert2.show();
            alert2.setCancelable(true);

            coins = (TextView) alert2.findViewById(R.id.coins);
            coins.setText("Coins");


            Button helpExit = (Button) alert2.findViewById(R.id.HelpExit2);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert2.cancel();
                }
            });

            //initilize video ad
            mAd = MobileAds.getRewardedVideoAdInstance(this);
            // The rewarded-video instance is registered with this activity as its listener, so
            // onRewarded and onRewardedVideoAdClosed arrive here. onDestroy removes the listener.
            mAd.setRewardedVideoAdListener(this);

            // Loading starts as the shop opens. The button stays disabled for the first 3 seconds,
            // which gives the load a head start before a tap can check isLoaded.
            loadRewardedVideoAd();
            adreward = (Button) alert2.findViewById(R.id.adreward);
            adreward.setText("Watch An Ad To Win 30 Coins!");
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));

                }
            }, 3000);


            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    buttonsound.start();
                    // A loaded video is shown and the button disabled until
                    // onRewardedVideoAdClosed re-enables it. Otherwise a message asks for internet
                    // access, whatever the actual cause of the missing ad.
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                        builder.setMessage("You must have internet access to view advertising!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                }
            });


            buy1 = (Button) alert2.findViewById(R.id.buy1);
            buy1.setText("                                     800 Coins");
            buy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    // Each buy button records its own number in coincounter and disables itself
                    // for one second, so a quick double tap cannot start two purchase flows.
                    coincounter = 1;
                    buy1.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy1.setEnabled(true);
                            buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);

                    // If the library still lists the product as owned, it is consumed first and
                    // then bought again, which lets the same coin pack be purchased repeatedly.
                    // Coins are not added here but in onProductPurchased.
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy1")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy1");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy1");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy1");
                    }
                }
            });
            buy2 = (Button) alert2.findViewById(R.id.buy2);
            buy2.setText("                                  1700 Coins");
            buy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 2;
                    buy2.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy2.setEnabled(true);
                            buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy2")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy2");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy2");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy2");
                    }
                }
            });

            buy3 = (Button) alert2.findViewById(R.id.buy3);
            buy3.setText("                                  2700 Coins");
            buy3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 3;
                    buy3.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy3.setEnabled(true);
                            buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy3")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy3");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy3");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy3");
                    }
                }
            });
            buy4 = (Button) alert2.findViewById(R.id.buy4);
            buy4.setText("                                  3800 Coins");
            buy4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 4;
                    buy4.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy4.setEnabled(true);
                            buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy4")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy4");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy4");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy4");
                    }
                }
            });
            buy5 = (Button) alert2.findViewById(R.id.buy5);
            buy5.setText("                                  5000 Coins");
            buy5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 5;
                    buy5.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy5.setEnabled(true);
                            buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy5")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy5");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy5");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy5");
                    }

                }
            });

            // buy7 sells the product that onProductPurchased pays out as 11000 coins plus the
            // no-ads flag, through the same consume-then-buy path.
            buy7 = (Button) alert2.findViewById(R.id.buy7);
            buy7.setText("                                     No Ads +\n                                11000 Coins");
            buy7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 7;
                    buy7.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy7.setEnabled(true);
                            buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy10")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy10");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy10");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy10");
                    }

                }
            });




            // buy6 sells the product paid out as 35000 coins plus the no-ads flag.
            buy6 = (Button) alert2.findViewById(R.id.buy6);
            buy6.setText("                                     No Ads +\n                                35000 Coins");
            buy6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 6;
                    buy6.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy6.setEnabled(true);
                            buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy29")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy29");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy29");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy29");
                    }

                }
            });

        }
        else{




            // Greek variant of the shop. The same size test, ad loading and purchase wiring apply,
            // but the coin labels are left as the layout defines them.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            double x = Math.pow((double) width / metrics.xdpi, 2);
            double y = Math.pow((double) height / metrics.ydpi, 2);

            //getting size of the screen

            double diagonalInches = (int) (100 * Math.sqrt(x + y));
            screenInches = diagonalInches / 100;
            AlertDialog alert2;

            if (screenInches >= 1.0 && screenInches <= 6.80 && width >= 100 && width <= 1000 && height >= 100 && height <= 1860) {
                alert2 = new AlertDialog.Builder(this).setView(R.layout.nomismata_small).create();


            } else {
                alert2 = new AlertDialog.Builder(this).setView(R.layout.nomismata).create();


            }
            alert2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alert2.show();
            alert2.setCancelable(true);

            coins = (TextView) alert2.findViewById(R.id.coins);

            Button helpExit = (Button) alert2.findViewById(R.id.HelpExit2);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert2.cancel();
                }
            });

            //initilize video ad
            mAd = MobileAds.getRewardedVideoAdInstance(this);
            // As in the English branch, the activity becomes the ad listener, and reopening the
            // shop simply re-registers it on the instance.
            mAd.setRewardedVideoAdListener(this);

            loadRewardedVideoAd();
            adreward = (Button) alert2.findViewById(R.id.adreward);
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));

                }
            }, 3000);


            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    buttonsound.start();
                    // The Greek branch shows the same offline message in Greek when no video is
                    // loaded.
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                        builder.setMessage("Πρέπει να έχετε πρόσβαση στο internet για να δείτε διαφήμιση!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("Εντάξει", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                }
            });


            buy1 = (Button) alert2.findViewById(R.id.buy1);
            buy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 1;
                    buy1.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy1.setEnabled(true);
                            buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);

                    // Product ids and the consume-then-buy sequence match the English branch
                    // exactly, so both languages credit the same amounts.
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy1")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy1");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy1");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy1");
                    }
                }
            });
            buy2 = (Button) alert2.findViewById(R.id.buy2);
            buy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 2;
                    buy2.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy2.setEnabled(true);
                            buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy2")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy2");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy2");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy2");
                    }
                }
            });

            buy3 = (Button) alert2.findViewById(R.id.buy3);
            buy3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 3;
                    buy3.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy3.setEnabled(true);
                            buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy3")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy3");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy3");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy3");
                    }
                }
            });
            buy4 = (Button) alert2.findViewById(R.id.buy4);
            buy4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 4;
                    buy4.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy4.setEnabled(true);
                            buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy4")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy4");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy4");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy4");
                    }
                }
            });
            buy5 = (Button) alert2.findViewById(R.id.buy5);
            buy5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 5;
                    buy5.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy5.setEnabled(true);
                            buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy5")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy5");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy5");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy5");
                    }

                }
            });

            buy7 = (Button) alert2.findViewById(R.id.buy7);
            buy7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 7;
                    buy7.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy7.setEnabled(true);
                            buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy10")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy10");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy10");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy10");
                    }

                }
            });


            buy6 = (Button) alert2.findViewById(R.id.buy6);
            buy6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    buttonsound.start();
                    buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 6;
                    buy6.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buy6.setEnabled(true);
                            buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if (!billingProcessor.isPurchased("froutapazl.coinbuy29")) {
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy29");
                        billingProcessor.initialize();
                    } else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy29");
                        billingProcessor.purchase(Game.this, "froutapazl.coinbuy29");
                    }

                }
            });


        }





    }


    public boolean isConnected() {

        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here. A network that exists but is not connected also counts as offline.
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // The volume keys adjust STREAM_MUSIC, the stream the sound players use by
                // default, and FLAG_SHOW_UI shows the system volume bar.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back does not just close the game: it opens the English or the Greek main menu,
                // chosen by glwssa, and finishes this screen.
                if (glwssa == 2) {
                    startActivity(new Intent(this, ZMainEnglish.class));
                    finish();
                } else {
                    startActivity(new Intent(this, Main.class));
                    finish();
                }
                return true;
        }
        // Other keys are reported as not handled.
        return false;
    }


    //counter for showing ads
    public void loadmetrhthsads() {
        String F = "";
        try {
            FileInputStream fIn = openFileInput("metrhthsadsnew.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            F = s;
            // An empty file starts the counter at 0, and a missing file leaves the field at its
            // initial 0.
            if (s.equals("")) {
                metrhthsadsnew = 0;
            } else {
                metrhthsadsnew = Integer.parseInt(F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savemetrhthsadsena() {
        // Writes 1 to the counter file without changing the field. The next Game therefore reads 1
        // and diafhmhseis loads an interstitial for it.
        String x = String.valueOf(1);

        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(x);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void savemetrhthsadssinena() {

        // Adds one to the field and writes it. After loadmetrhthsads read 1, a win writes 2, which
        // is the value showads looks for.
        metrhthsadsnew = metrhthsadsnew + 1;

        String x = String.valueOf(metrhthsadsnew);

        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(x);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void savemetrhthsadszero() {

        // Writes 0 to the file only, starting a new pacing cycle for the next Game.
        String x = String.valueOf(0);

        FileOutputStream fOut = null;
        try {
            fOut = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter isr = new OutputStreamWriter(fOut);
            isr.write(x);
            isr.flush();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    //show the interstitial ad depending on the saved level counter

    private void showads() {
        // The flag is reloaded so a no-ads purchase made in the shop takes effect at once. With
        // the flag set nothing happens, and the counter stays where win() left it.
        loadnoads();
        if (metavlhthads == 0) {


            // Example cycle: a win at 0 writes 1, so the next screen loads an ad. The win there
            // writes 2, and if the ad is ready it is shown and the counter goes back to 0. If the
            // ad is not ready, the counter is set to 1, so the next screen loads an ad again.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded() && metrhthsadsnew == 2) {
                savemetrhthsadszero();
                mInterstitialAd.show();
            } else if (metrhthsadsnew >= 2) {
                savemetrhthsadsena();
            }
        }
    }

    //ads
    public void diafhmhseis() {
        // An interstitial is created and loaded only when this screen started with a counter of 1,
        // which is the screen whose win can bring the counter to 2.
        if (metrhthsadsnew == 1) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }


    }



    private void loadRewardedVideoAd() {
        // A load is requested only when no video is ready, so reopening the shop or closing a
        // video does not throw away an ad that is already loaded.
        if (!mAd.isLoaded()){
        mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }


    //purchases
    public void agwres() {

        //license key for google play in app billing
        String key = "YOUR_LICENSE_KEY";
        // The billing processor is created with this activity as its handler, and initialize()
        // starts the connection used by isPurchased, purchase and consumePurchase.
        billingProcessor = new BillingProcessor(this, key, this);
        billingProcessor.initialize();

    }



    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // After a video closes, a new one is requested at once. The button is disabled again for 3
        // seconds and gets a fresh click listener in the selected language.
        loadRewardedVideoAd();
        // adreward is only bound in gotocoins, so this callback relies on the shop having been
        // opened, which is also the only place the video is shown.
        if(glwssa == 2){

        adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
        adreward.setEnabled(false);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                adreward.setEnabled(true);
                adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));

            }
        }, 3000);


        adreward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonsound.start();
                if (mAd.isLoaded()) {
                    adreward.setEnabled(false);
                    mAd.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                    builder.setMessage("You must have internet access to view advertising!");
                    builder.setCancelable(false);
                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }


            }
        });

    }
        else {
            // Greek variant: the same 3-second re-enable and the same click behaviour, with the
            // offline message in Greek.
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));

                }
            }, 3000);


            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    buttonsound.start();
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
                        builder.setMessage("Πρέπει να έχετε πρόσβαση στο internet για να δείτε διαφήμιση!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("Εντάξει", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                }
            });
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }



    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewarded(RewardItem reward) {

        // The level and balance are reloaded so the 30 coins are added to the saved balance and
        // written back. The toast text is Greek in both languages.
        loadgame();
        loadmoney();
        savemoneyforreward();

        Toast.makeText(this,  "Συγχαρητήρια κερδίσατε 30 Νομίσματα!", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }






    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Reloading first means the credit is added to the balance stored in money.txt, not to a
        // value changed since onCreate.
        loadgame();
        loadmoney();

        if("froutapazl.coinbuy1".equals(productId)) {
            savemoneforbilling1();
        }
        else if("froutapazl.coinbuy2".equals(productId)) {
            savemoneforbilling2();
        }
        else if ("froutapazl.coinbuy3".equals(productId)) {
            savemoneforbilling3();
        }
        else if ("froutapazl.coinbuy4".equals(productId)) {
            savemoneforbilling4();
        }
        else if("froutapazl.coinbuy5".equals(productId)){
            savemoneforbilling5();
        }
        else if("froutapazl.coinbuy29".equals(productId)){
            // The two largest products also write the no-ads flag, so showads stops showing
            // interstitials from then on.
            savemoneforbilling6();
            savenoads();
        }
        else if("froutapazl.coinbuy10".equals(productId)) {
            savemoneforbilling7();
            savenoads();
        }

    }


    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    //release the billing processor

    @Override
    public void onDestroy() {
        // Releasing the billing processor unbinds it from the billing service before the activity
        // goes away.
        if (billingProcessor != null)
            billingProcessor.release();
        // The ad outlives the screen, so it lets go of this listener.
        if (mAd != null)
            mAd.setRewardedVideoAdListener(null);

        // super.onDestroy() runs after this class's own cleanup.
        super.onDestroy();
    }

    //pass purchase results to the billing processor
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase screen returns its result here. handleActivityResult returns true for the
        // billing library's own requests, which then leads to onProductPurchased or
        // onBillingError. Any other result goes on to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

    }


}
