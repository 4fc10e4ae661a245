/*
 * Runs one level of a picture quiz: it shows the level's picture, builds an answer from keypad
 * button labels and compares it with the string in Game.levels. Level, coins, sound, language,
 * no-ads and ad counters are stored as integer text in small app-private files, and each instance
 * reads them again, so onCreate lays out the view and loads them before any handler runs. A
 * correct or bought answer resets the level-source marker, advances levelold.txt and hands over to
 * a new GameOld or to Game. A coin shop sells packs through the billing library and grants coins
 * for rewarded videos.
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

public class GameOld extends AppCompatActivity implements RewardedVideoAdListener,BillingProcessor.IBillingHandler   {
    /**
     * Chunk size in chars for every file read below. A longer file is read in several passes and
     * joined, so a 250-char file takes three reads before read returns -1.
     */
    static final int READ_BLOCK_SIZE = 100;
    /**
     * Screen diagonal in inches, cut to two decimals, written by diastaseis and gotocoins. Because
     * it is static, the last value written is seen by every GameOld instance. gotonumtest computes
     * its own local of the same name and leaves this one alone.
     */
    private static double screenInches;
    /**
     * Set in loadsound and used only by onKeyDown, which moves the music stream volume with it.
     */
    private AudioManager audio;
    private ConstraintLayout mgamebar;
    private Context context;
    private LinearLayout mConstraintLayout;
    private InterstitialAd mInterstitialAd;
    /**
     * Rewarded video ad, assigned only when the coin dialog opens in gotocoins. onDestroy checks
     * it for null because that dialog may never have been opened on this instance.
     */
    private RewardedVideoAd mAd;

    /**
     * Click, delete, win and wrong-answer players, all built in loadsound. The sound setting only
     * changes their volume, so handlers start them in either case and a muted player plays
     * silently.
     */
    MediaPlayer buttonsound;
    MediaPlayer buttondel;
    MediaPlayer lvlup;
    MediaPlayer wrongans;

    int diakopths=0;
    int diakopthsads=0;
    /**
     * No-ads flag read from metavlhthads.txt. savenoads writes 1 after a no-ads pack is bought,
     * and showads skips interstitials whenever this is not 0.
     */
    int metavlhthads=0;

    //BILLING
    BillingProcessor billingProcessor;
    /**
     * Set to the pack number of the last buy button pressed: 1 to 5 for buy1 to buy5, 6 for buy6
     * and 7 for buy7.
     */
    int coincounter=0;
    //BILLING

    int i=1;
    /**
     * Language choice read from glwssa.txt. The value 2 selects the English texts and the English
     * menu on Back; any other value, including the default 0 from a missing or empty file, keeps
     * the Greek texts.
     */
    int glwssa=0;
    /**
     * Coin balance, 150 until money.txt gives another value. The coin TextView can differ from it
     * after a bought answer, so every grant reloads money.txt into this field before adding to it.
     */
    int moneyz2=150;
    /**
     * 1-based number of the level on screen. It indexes Game.levels as levelold - 1 and names the
     * drawable lvl plus the number. savegame raises it by one and writes it to levelold.txt.
     */
    int levelold=1;
    int butid;
    /**
     * Calculator state: the display captured when an operator key is pressed, and the display
     * present when the result key is pressed.
     */
    double firstOperand;
    double secondOperand;
    /**
     * Pending calculator operations. Each operator key sets one flag and the result key clears
     * each flag it applies. They are activity fields, so a pending flag survives closing and
     * reopening the calculator dialog.
     */
    boolean add, sub, mul, div;
    int resID1;
    String correct;
    Button buttoncolor;
    Button buttonnext;
    Button buttonhelp;
    Button buttonrate;
    TextView epomenoz;
    TextView showLevel;
    TextView coins;
    TextView showcoin;
    TextView money;
    TextView money20;
    Button numtest;
    Button num1;
    Button num2;
    Button num3;
    Button num4;
    Button num5;
    Button num6;
    Button num7;
    Button num8;
    Button num9;
    Button num0;
    Button numok;
    Button numdel;
    Button buy1, buy2, buy3, buy4, buy5, buy6, buy7;
    Button adreward;
    Button AllWord;
    Button HelpExit2;
    Button morecoins;
    /**
     * Value read from level.txt by loadgamefororiginal and compared with levelold to choose the
     * screen after a win. It stays 0 if that file cannot be opened.
     */
    int level;
    /**
     * Count of wins since the last interstitial, stored in metrhthsadsnew.txt. diafhmhseis
     * preloads an ad when it is 1 at startup, and showads shows one when a win brings it to 2.
     */
    int metrhthsadsnew=0;
    TextView textViewtest;
    TextView textView1;
    TextView textView5;
    TextView textView21;
    ImageView ImageView5;
    ImageView winable;
    /**
     * Marker from perasmakoumpiou.txt telling where the level number comes from: 0 means
     * levelold.txt, 1 to 40 mean nnum1.txt to nnum40.txt. A correct or bought answer resets it to
     * 0.
     */
    int perasmakoumpiou;
    /**
     * Level numbers read from nnum1.txt to nnum40.txt and normalized through Integer.parseInt.
     * Only the one picked by perasmakoumpiou is loaded; the others stay null.
     */
    String nnum1, nnum2, nnum3, nnum4, nnum5, nnum6, nnum7, nnum8, nnum9, nnum10;
    String nnum11, nnum12, nnum13, nnum14, nnum15, nnum16, nnum17, nnum18, nnum19, nnum20;
    String nnum21, nnum22, nnum23, nnum24, nnum25, nnum26, nnum27, nnum28, nnum29, nnum30;
    String nnum31, nnum32, nnum33, nnum34, nnum35, nnum36, nnum37, nnum38, nnum39, nnum40;


    /**
     * Startup order matters. diastaseis sets the content view that showdefaults searches,
     * loadmetrhthsads must come before diafhmhseis, which reads the counter, loadglwssa must
     * precede showdefaults, and loadpathmakoumpiou must set levelold before the last-level check
     * and before updateQuestion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it calls setContentView, and every later findViewById depends on the
        // layout it picks.
        diastaseis();
        // Creates the four players before any click handler can start them.
        loadsound();
        // Loads the no-ads flag; showads reads the file again before each ad decision.
        loadnoads();
        // Creates and initializes the billing client that the coin dialog and onActivityResult
        // use.
        agwres();
        // Loads the win counter that diafhmhseis checks on the next line.
        loadmetrhthsads();
        // With the counter at 1 this starts loading an interstitial, which is the state in which
        // the coming win lifts it to 2.
        diafhmhseis();
        // The language must be known before showdefaults sets any text.
        loadglwssa();
        // Sets levelold from levelold.txt or from the nnum file picked by the marker. The check
        // below and the picture both depend on it.
        loadpathmakoumpiou();
        // levelold is 1-based, so levels.length + 1 is one past the last level. With 114 entries,
        // levelold 115 opens LastLevel instead of indexing Game.levels. A larger levelold is not
        // caught here. It reaches okaybutton with an index past the end of the array.
        if(levelold==Game.levels.length+1){
                // Only reached when levelold is one past the last entry, so this instance shows no
                // level at all.
                endofpistes();
        }else {
            loadpathmakoumpiou();
            // Reads money.txt into moneyz2 before showdefaults prints it.
            loadmoney();
            // Binds the views and shows levelold and moneyz2; needs the layout from diastaseis.
            showdefaults();
            // Loads the level picture into ImageView5, which showdefaults has just bound.
            updateQuestion();
        }
    }

    /**
     * Chooses the source of levelold from the marker. Example: marker 3 with nnum3.txt holding 7
     * gives levelold 7, and marker 0 with levelold.txt holding 12 gives 12. A marker outside 0 to
     * 40 matches no branch, so levelold keeps its previous value, 1 on a fresh instance.
     */
    public void loadpathmakoumpiou() {
        // An empty marker file counts as 1, making nnum1.txt the source. A missing marker file
        // leaves the field unchanged, which is 0 on a fresh instance and so leads to levelold.txt.
        loadperasmakoumpiou();
        if(perasmakoumpiou==0){
            // Marker 0 is the state written after every correct or bought answer, so ordinary play
            // goes through this branch.
            loadgamez();
        }else if(perasmakoumpiou==1){
            // Each marker from 1 to 40 needs its nnum file to exist and hold an integer. With a
            // missing file the field stays null, String.valueOf turns that into the text null, and
            // parseInt cannot parse it.
            loadnum1();
            // String.valueOf on a String returns it as it is, so this parses the value the loader
            // has already normalized.
            levelold= Integer.parseInt(String.valueOf(nnum1));
        }else if(perasmakoumpiou==2){
            loadnum2();
            levelold= Integer.parseInt(String.valueOf(nnum2));
        }else if(perasmakoumpiou==3){
            loadnum3();
            levelold= Integer.parseInt(String.valueOf(nnum3));
        }else if(perasmakoumpiou==4){
            loadnum4();
            levelold= Integer.parseInt(String.valueOf(nnum4));
        }else if(perasmakoumpiou==5){
            loadnum5();
            levelold= Integer.parseInt(String.valueOf(nnum5));
        }else if(perasmakoumpiou==6){
            loadnum6();
            levelold= Integer.parseInt(String.valueOf(nnum6));
        }else if(perasmakoumpiou==7){
            loadnum7();
            levelold= Integer.parseInt(String.valueOf(nnum7));
        }else if(perasmakoumpiou==8){
            loadnum8();
            levelold= Integer.parseInt(String.valueOf(nnum8));
        }else if(perasmakoumpiou==9){
            loadnum9();
            levelold= Integer.parseInt(String.valueOf(nnum9));
        }else if(perasmakoumpiou==10){
            loadnum10();
            levelold= Integer.parseInt(String.valueOf(nnum10));
        }else if(perasmakoumpiou==11){
            loadnum11();
            levelold= Integer.parseInt(String.valueOf(nnum11));
        }else if(perasmakoumpiou==12){
            loadnum12();
            levelold= Integer.parseInt(String.valueOf(nnum12));
        }else if(perasmakoumpiou==13){
            loadnum13();
            levelold= Integer.parseInt(String.valueOf(nnum13));
        }else if(perasmakoumpiou==14){
            loadnum14();
            levelold= Integer.parseInt(String.valueOf(nnum14));
        }else if(perasmakoumpiou==15){
            loadnum15();
            levelold= Integer.parseInt(String.valueOf(nnum15));
        }else if(perasmakoumpiou==16){
            loadnum16();
            levelold= Integer.parseInt(String.valueOf(nnum16));
        }else if(perasmakoumpiou==17){
            loadnum17();
            levelold= Integer.parseInt(String.valueOf(nnum17));
        }else if(perasmakoumpiou==18){
            loadnum18();
            levelold= Integer.parseInt(String.valueOf(nnum18));
        }else if(perasmakoumpiou==19){
            loadnum19();
            levelold= Integer.parseInt(String.valueOf(nnum19));
        }else if(perasmakoumpiou==20){
            loadnum20();
            levelold= Integer.parseInt(String.valueOf(nnum20));
        }else if(perasmakoumpiou==21){
            loadnum21();
            levelold= Integer.parseInt(String.valueOf(nnum21));
        }else if(perasmakoumpiou==22){
            loadnum22();
            levelold= Integer.parseInt(String.valueOf(nnum22));
        }else if(perasmakoumpiou==23){
            loadnum23();
            levelold= Integer.parseInt(String.valueOf(nnum23));
        }else if(perasmakoumpiou==24){
            loadnum24();
            levelold= Integer.parseInt(String.valueOf(nnum24));
        }else if(perasmakoumpiou==25){
            loadnum25();
            levelold= Integer.parseInt(String.valueOf(nnum25));
        }else if(perasmakoumpiou==26){
            loadnum26();
            levelold= Integer.parseInt(String.valueOf(nnum26));
        }else if(perasmakoumpiou==27){
            loadnum27();
            levelold= Integer.parseInt(String.valueOf(nnum27));
        }else if(perasmakoumpiou==28){
            loadnum28();
            levelold= Integer.parseInt(String.valueOf(nnum28));
        }else if(perasmakoumpiou==29){
            loadnum29();
            levelold= Integer.parseInt(String.valueOf(nnum29));
        }else if(perasmakoumpiou==30){
            loadnum30();
            levelold= Integer.parseInt(String.valueOf(nnum30));
        }else if(perasmakoumpiou==31){
            loadnum31();
            levelold= Integer.parseInt(String.valueOf(nnum31));
        }else if(perasmakoumpiou==32){
            loadnum32();
            levelold= Integer.parseInt(String.valueOf(nnum32));
        }else if(perasmakoumpiou==33){
            loadnum33();
            levelold= Integer.parseInt(String.valueOf(nnum33));
        }else if(perasmakoumpiou==34){
            loadnum34();
            levelold= Integer.parseInt(String.valueOf(nnum34));
        }else if(perasmakoumpiou==35){
            loadnum35();
            levelold= Integer.parseInt(String.valueOf(nnum35));
        }else if(perasmakoumpiou==36){
            loadnum36();
            levelold= Integer.parseInt(String.valueOf(nnum36));
        }else if(perasmakoumpiou==37){
            loadnum37();
            levelold= Integer.parseInt(String.valueOf(nnum37));
        }else if(perasmakoumpiou==38){
            loadnum38();
            levelold= Integer.parseInt(String.valueOf(nnum38));
        }else if(perasmakoumpiou==39){
            loadnum39();
            levelold= Integer.parseInt(String.valueOf(nnum39));
        }else if(perasmakoumpiou==40){
            // Marker 40 is the highest one handled; there is no field or loader past nnum40.
            loadnum40();
            levelold= Integer.parseInt(String.valueOf(nnum40));
        }
    }


    /**
     * Binds the game views from whichever layout diastaseis picked, so both layouts must define
     * every id used here. It also prints levelold and moneyz2, so it has to run after both are
     * loaded.
     */
    public void showdefaults(){
        // Bound here but not read in this class's flow.
        mConstraintLayout = findViewById(R.id.constraintLayout);
        mgamebar = findViewById(R.id.gamebar);
        textView1 = findViewById(R.id.textView1);
        showcoin = findViewById(R.id.showcoin);
        showLevel = findViewById(R.id.showLevel);
        // Shows the level number that loadpathmakoumpiou chose.
        showLevel.setText(String.valueOf(levelold));
        money = findViewById(R.id.money);
        // Shows the balance from loadmoney, or 150 if money.txt was missing or empty.
        money.setText(String.valueOf(moneyz2));
        ImageView5 = findViewById(R.id.ImageView5);
        winable = findViewById(R.id.winable);
        buttonnext = findViewById(R.id.buttonnext);
        buttonrate = findViewById(R.id.buttonrate);
        epomenoz = findViewById(R.id.epomenoz);
        buttoncolor = findViewById(R.id.buttoncolor);
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        num3 = findViewById(R.id.num3);
        num4 = findViewById(R.id.num4);
        num5 = findViewById(R.id.num5);
        num6 = findViewById(R.id.num6);
        num7 = findViewById(R.id.num7);
        num8 = findViewById(R.id.num8);
        num9 = findViewById(R.id.num9);
        num0 = findViewById(R.id.num0);
        numdel = findViewById(R.id.numdel);
        numok = findViewById(R.id.numok);
        numtest=findViewById(R.id.numtest);
        buttonhelp=findViewById(R.id.buttonhelp);
        // For English the message and rate texts are set in code. Both start hidden and only
        // appear after a win, where win sets the message text again.
        if(glwssa==2){
            epomenoz.setText("Well Done!\nYou Won 10 Coins!\nClick On The Face For The Next Level!");
            buttonrate.setText("Rate Us\nOn The Play Store!");
        }
    }




    /**
     * Shares a screenshot of the whole window as a PNG through a content URI, so the receiving app
     * can read it without access to this app's storage.
     */
    public void gotoshare(View view) {
        buttonsound.start();
        // The decor view's root covers the full window, including the game bar.
        View rootview = this.getWindow().getDecorView().getRootView();
        // Enabling the cache renders the view tree into a bitmap. createBitmap copies it before
        // the cache is disabled again, because disabling releases the cached bitmap.
        rootview.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(rootview.getDrawingCache());
        rootview.setDrawingCacheEnabled(false);
        try {
            File cachePath = new File(getCacheDir(), "images");
            // mkdirs does nothing when the folder exists. Its result is not checked, so a failure
            // shows up as the IOException caught below.
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            // After a failed write the share still goes ahead with whatever image.png already
            // exists.
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority must match a FileProvider declared for the app whose paths include the
        // cache images folder; getUriForFile throws IllegalArgumentException otherwise.
        Uri contentUri = FileProvider.getUriForFile(this, "com.zendatia.froutapazl", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Gives the chosen app temporary read access to this one URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the .png extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title follows the language setting.
            if(glwssa==2){
                startActivity(Intent.createChooser(shareIntent, "Choose App"));
            }else {
                startActivity(Intent.createChooser(shareIntent, "Επιλέξτε Εφαρμογή"));
            }
        }
    }

    /**
     * Maps the level number to a drawable by name: level 8 loads lvl8. getIdentifier returns 0
     * when no drawable of that name exists in this package.
     */
    public void updateQuestion(){
            String nameOfImage = "lvl" + levelold;
            int resID = getResources().getIdentifier(nameOfImage, "drawable", getPackageName());
            ImageView5.setImageResource(resID);
    }

    /**
     * Opens the final screen and closes this one, so Back on that screen does not return here.
     */
    private void endofpistes() {
        Intent myIntent = new Intent(GameOld.this, LastLevel.class);
        GameOld.this.startActivity(myIntent);
        // finish runs right after startActivity so this screen leaves the back stack.
        finish();
    }

    /**
     * Appends the pressed button's label to the answer line. It reads the label rather than the
     * id, so one method serves every keypad button.
     */
    public void taketext(View view) {
        buttonsound.start();
        Button clicker = (Button) view;
        String buttontext = clicker.getText().toString();
        String oldtext=textView1.getText().toString();
        // Example: the line shows 12 and the pressed button reads 3, so it becomes 123.
        textView1.setText(oldtext+buttontext);
    }


    /**
     * Checks the typed answer against the entry for levelold in Game.levels. The comparison is
     * exact string equality, so 012 does not match 12 and spaces count.
     */
    public void okaybutton(View view) throws IOException {
        // levelold must lie between 1 and Game.levels.length here, since it is used as levelold -
        // 1. An empty answer entry makes this key do nothing for that level.
        if(Game.levels[levelold-1].equals("")){
            return;
        }else{
            String textcomperisonvalue = textView1.getText().toString();
            // This local shadows the field of the same name; only the local is used.
            String correct=Game.levels[levelold-1];
            if (textcomperisonvalue.equals(correct)) {
                // The marker reset and the level increment are both on disk before win runs,
                // because the next-level handlers there reload levelold.txt and start a new
                // instance that reads the marker.
                saveperasmakoumpiouzero();
                savegame();
                // win also raises the ad counter, so the next-level handlers can decide on an
                // interstitial.
                win();
            } else {
                // A wrong answer clears the whole line, not just its last character.
                wrongans.start();
                textView1.setText("");
            }
        }
    }

    /**
     * Removes the last character of the answer line: 123 becomes 12, and a line of one character
     * or none becomes empty.
     */
    public void gotodelete(View view) {
        buttondel.start();
        int textlength=textView1.length();
        // Handles 0 and 1 together, because substring on an empty text with length - 1 would ask
        // for index -1.
        if(textlength==0||textlength==1){
            textView1.setText("");
        }else{
            String a=textView1.getText().toString();
            // Keeps characters 0 up to but not including the last index.
            textView1.setText(a.substring(0, a.length() - 1));
        }
    }

    /**
     * Shows the solved state. The ad counter is raised at once, while the view changes wait 500 ms
     * and then hide the picture and keypad, show the next and rate controls, and disable the help,
     * coin and color buttons.
     */
    private void win() {
                // Counts this win toward the interstitial: a counter of 1 becomes 2, which showads
                // then acts on.
                savemetrhthsadssinena();
                // win is called from a click on the main thread, so this Handler posts to the main
                // looper and the Runnable may change views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Plays the win sound, which is silent when sounds.txt turned the volume
                        // to 0.
                        lvlup.start();
                        // Hiding both images clears space for the message and the next button.
                        winable.setVisibility(View.INVISIBLE);
                        ImageView5.setVisibility(View.INVISIBLE);
                        buttonnext.setVisibility(View.VISIBLE);
                        buttonrate.setVisibility(View.VISIBLE);
                        epomenoz.setVisibility(View.VISIBLE);
                        // Disabled rather than hidden, so these stay on screen but no longer
                        // react.
                        buttonhelp.setEnabled(false);
                        showcoin.setEnabled(false);
                        money.setEnabled(false);
                        buttoncolor.setEnabled(false);
                        // The calculator key, answer line and all twelve keypad keys are hidden so
                        // no further answer can be entered for a solved level.
                        numtest.setVisibility(View.INVISIBLE);
                        textView1.setVisibility(View.INVISIBLE);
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
                        // Replaces the message for the chosen language, including the English text
                        // that showdefaults set earlier.
                        if(glwssa==2){
                            epomenoz.setText("Well Done!\nClick On The Face For The Next Level!");
                        }else {
                            epomenoz.setText("ΜΠΡΑΒΟ!\nΠάτησε τη φατσούλα για την επόμενη πίστα!");
                        }
                        // The rate button needs a connection. Without one a dialog in the chosen
                        // language says so; with one the app's store page opens in whatever app
                        // handles the URI.
                        buttonrate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                buttonsound.start();
                                // isConnected is checked on each tap, not once when the button
                                // appears.
                                if (!isConnected()) {
                                    if (glwssa == 2) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(GameOld.this).create();
                                        alertDialog.setMessage("You must have internet access!");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(GameOld.this).create();
                                        alertDialog.setMessage("Πρέπει να έχετε πρόσβαση\nστο internet!");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Εντάξει",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                    }
                                } else {
                                    // Both branches open the same store page; the English one adds
                                    // a language query parameter.
                                    if (glwssa == 2) {
                                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl&hl=en");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } else {
                                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zendatia.froutapazl");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });


                        // After a win, loadgame reloads levelold.txt, which now holds the next
                        // level. loadgamefororiginal reads level.txt into level. GameOld is
                        // restarted only while level is still ahead of levelold. Otherwise control
                        // passes to Game. If level.txt cannot be opened, level stays 0 and the
                        // Game branch is taken. An empty level.txt gives level 1.
                        buttonnext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadgame();
                                loadgamefororiginal();
                                // Example: after winning a replay of level 7, levelold.txt holds
                                // 8. With level.txt at 20 a new GameOld opens on level 8; with
                                // level.txt at 8 or below Game takes over.
                                if(level>levelold) {
                                    Intent myIntent = new Intent(GameOld.this, GameOld.class);
                                    GameOld.this.startActivity(myIntent);
                                    finish();
                                    // finish only schedules closing, so this call still runs on
                                    // this instance and acts on the counter that win wrote.
                                    showads();
                                }else{
                                    Intent myIntent = new Intent(GameOld.this, Game.class);
                                    GameOld.this.startActivity(myIntent);
                                    finish();
                                    showads();
                                }
                            }
                        });

                        // Tapping the message does exactly what the next button does.
                        epomenoz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadgame();
                                loadgamefororiginal();
                                if(level>levelold) {
                                    Intent myIntent = new Intent(GameOld.this, GameOld.class);
                                    GameOld.this.startActivity(myIntent);
                                    finish();
                                    showads();
                                }else{
                                    Intent myIntent = new Intent(GameOld.this, Game.class);
                                    GameOld.this.startActivity(myIntent);
                                    finish();
                                    showads();
                                }
                            }
                        });
                    }
                }, 500);
            }

    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no active network.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Opens a four-function calculator dialog. Its layout is chosen by screen diagonal, and every
     * key is wired after show, because the views of an AlertDialog's custom layout exist only once
     * it has been shown.
     */
    public void gotonumtest(View view) {
        buttonsound.start();

        final AlertDialog alert;
        // Same diagonal formula as diastaseis, kept in a local that does not touch the static
        // field.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Inches per axis are pixels over dpi. Example: 1080 by 2340 pixels at 400 dpi gives 2.7
        // and 5.85, a diagonal of 6.44 after truncation, which is at least 6.11 and so uses
        // numlock_big.
        double x = Math.pow((double) dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow((double) dm.heightPixels / dm.ydpi, 2);
        double screenInches = (int) ((Math.sqrt(x + y) * 100));
        screenInches = screenInches / 100;
        // Screens below 6.11 inches get the regular numlock layout; the dialog behavior is the
        // same in both.
        if(screenInches>=6.11){
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.numlock_big);
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.numlock);
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
        }
        // Each digit key appends its digit to the calculator display, which it looks up again
        // inside the dialog on every press.
        Button num10 = alert.findViewById(R.id.num10);
        num10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local has the same name as the field textViewtest but is a separate view
                // reference from the dialog.
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                textViewtest.setText(textViewtest.getText()+"1");
                buttonsound.start();
            }
        });

        Button num20 = alert.findViewById(R.id.num20);
        num20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"2");
                buttonsound.start();
            }
        });

        Button num30 = alert.findViewById(R.id.num30);
        num30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"3");
                buttonsound.start();
            }
        });

        Button num40 = alert.findViewById(R.id.num40);
        num40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"4");
                buttonsound.start();
            }
        });

        Button num50 = alert.findViewById(R.id.num50);
        num50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"5");
                buttonsound.start();
            }
        });

        Button num60 = alert.findViewById(R.id.num60);
        num60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"6");
                buttonsound.start();
            }
        });

        Button num70 = alert.findViewById(R.id.num70);
        num70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"7");
                buttonsound.start();
            }
        });

        Button num80 = alert.findViewById(R.id.num80);
        num80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"8");
                buttonsound.start();
            }
        });

        Button num90 = alert.findViewById(R.id.num90);
        num90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"9");
                buttonsound.start();
            }
        });

        // The zero key appends 0. A display such as 007 is accepted, since parseDouble reads it as
        // 7.
        Button num00 = alert.findViewById(R.id.num00);
        num00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText(show.getText()+"0");
                buttonsound.start();
            }
        });

        // C clears the display but leaves firstOperand and the pending flags as they are.
        Button delallc = alert.findViewById(R.id.numc);
        delallc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttondel.start();
                TextView show = alert.findViewById(R.id.textViewtest);
                show.setText("");
            }
        });

        // Operator keys ignore an empty display. Otherwise they store the display as firstOperand,
        // set their flag and clear the display for the second number. Example: 12 then + leaves
        // firstOperand 12.0 and add true.
        Button sum = alert.findViewById(R.id.numsum);
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                if(textViewtest.length()==0){
                    return;
                }
                // The display may hold an earlier result such as 42.0, which parseDouble accepts,
                // so results can be chained.
                firstOperand = Double.parseDouble(""+textViewtest.getText());
                add=true;
                // Passing null shows an empty display, which the length checks treat as no entry.
                textViewtest.setText(null);}});

        // Same steps as the add key, setting sub.
        Button subButton = alert.findViewById(R.id.numsub);
        subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                if(textViewtest.length()==0){
                    return;
                }
                firstOperand = Double.parseDouble(""+textViewtest.getText());
                sub=true;
                textViewtest.setText(null);}});

        // This key sets the multiply flag.
        Button mulButton = alert.findViewById(R.id.numplus);
        mulButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                if(textViewtest.length()==0){
                    return;
                }
                firstOperand = Double.parseDouble(""+textViewtest.getText());
                mul=true;
                textViewtest.setText(null);}});

        // Same steps as the other operator keys, setting div.
        Button divButton = alert.findViewById(R.id.numdiv);
        divButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                if(textViewtest.length()==0){
                    return;
                }
                firstOperand = Double.parseDouble(""+textViewtest.getText());
                div=true;
                textViewtest.setText(null);}});

        // The result key ignores an empty display, reads secondOperand and applies each set flag
        // in the order add, sub, mul, div to the same two operands, clearing each. When several
        // are set, the last one applied stays on screen.
        Button result = alert.findViewById(R.id.numstart);
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                TextView textViewtest = alert.findViewById(R.id.textViewtest);
                if(textViewtest.length()==0){
                    return;
                }
                // Example: 12, +, 30 and the result key shows 42.0, the double's string form. With
                // no flag set the display keeps its own text.
                secondOperand = Double.parseDouble(""+textViewtest.getText());
                if (add) {
                    textViewtest.setText(""+(firstOperand+secondOperand));
                    add=false;
                }
                if(sub){
                    textViewtest.setText(""+(firstOperand-secondOperand));
                    sub=false;}
                if(mul){
                    textViewtest.setText(""+(firstOperand*secondOperand));
                    mul=false;}
                // Dividing by 0 gives Infinity, and 0 by 0 gives NaN, by double arithmetic; both
                // are shown as text.
                if(div){
                    textViewtest.setText(""+(firstOperand/secondOperand));
                    div=false;}
            }});
    }



    /**
     * Reads the sound setting from sounds.txt: exactly the text true, an empty file or a missing
     * file mean sound on, and any other text means off. All four players are created either way;
     * only their volume differs, 0.3 on both channels when on and 0 when off.
     */
    public void loadsound() {
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The default covers a missing file, since the read below then throws before toonsound is
        // assigned.
        String toonsound="true";
        try {
            // Throws FileNotFoundException, an IOException, when the file does not exist.
            FileInputStream fis = openFileInput("sounds.txt");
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
            // An empty file counts as sound on, the same as a missing one.
            if(s.equals("")){
                s="true";
            }
            toonsound=s;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // MediaPlayer.create returns null when the resource cannot be prepared; the checks below
        // try once more for each null player.
        buttonsound=MediaPlayer.create(this, R.raw.button3);
        buttondel= MediaPlayer.create(this, R.raw.del1);
        lvlup= MediaPlayer.create(this, R.raw.tada);
        wrongans= MediaPlayer.create(this, R.raw.wrong);

        // Each player is set up in its own try, so a failure with one does not stop the others; a
        // player that still cannot be set up is left null.
        if(toonsound.equals("true")){
            try{
                    if(buttonsound==null){
                        buttonsound=MediaPlayer.create(this, R.raw.button3);}
                    buttonsound.setVolume(0.3f,0.3f);
                }catch (Exception ignored) {
                    buttonsound=null;
                }
                try{
                    if(buttondel==null) {
                        buttondel= MediaPlayer.create(this, R.raw.del1);}
                    buttondel.setVolume(0.3f,0.3f);
                }catch (Exception ignored) {
                    buttondel=null;
                }
            try{
                if(lvlup==null) {
                    lvlup= MediaPlayer.create(this, R.raw.tada);}
                lvlup.setVolume(0.3f,0.3f);
            }catch (Exception ignored) {
                lvlup=null;
            }
            try{
                if(wrongans==null) {
                    wrongans= MediaPlayer.create(this, R.raw.wrong);}
                wrongans.setVolume(0.3f,0.3f);
            }catch (Exception ignored) {
                wrongans=null;
            }
        }else {
            try {
                if(buttonsound==null){
                    buttonsound=MediaPlayer.create(this, R.raw.button3);}
                buttonsound.setVolume(0f, 0f);
            } catch (Exception ignored) {
                buttonsound=null;
            }
            try{
                if(buttondel==null) {
                    buttondel= MediaPlayer.create(this, R.raw.del1);}
                buttondel.setVolume(0f, 0f);
            }catch (Exception ignored) {
                buttondel=null;
            }
            try {
                if(lvlup==null) {
                    lvlup= MediaPlayer.create(this, R.raw.tada);}
                lvlup.setVolume(0f, 0f);
            } catch (Exception ignored) {
                lvlup=null;
            }
            try{
                if(wrongans==null) {
                    wrongans= MediaPlayer.create(this, R.raw.wrong);}
                wrongans.setVolume(0f, 0f);
            }catch (Exception ignored) {
                wrongans=null;
            }
        }
    }


    /**
     * Picks the game layout by physical size. game_small needs a diagonal from 1 to 6.8 inches, a
     * width from 100 to 1000 pixels and a height from 100 to 1860 pixels, all three at once; any
     * other screen gets game.
     */
    private void diastaseis(){
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;
        // Example: 720 by 1280 pixels at 320 dpi gives 2.25 by 4 inches and a diagonal of 4.58, so
        // game_small. A screen 1080 pixels wide gets game whatever its diagonal.
        double x = Math.pow((double) dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow((double) dm.heightPixels / dm.ydpi, 2);
        screenInches = Math.sqrt(x + y);
        // Truncates rather than rounds to two decimals: 4.5894 becomes 4.58.
        screenInches = (int) (screenInches * 100);
        screenInches = screenInches / 100;
        // The full-screen flag was set before setContentView, so the chosen layout starts without
        // the status bar.
        if ((screenInches >= 1 && screenInches <= 6.8) &&
                (width >= 100 && width <= 1000) &&
                (height >= 100 && height <= 1860)) {
            setContentView(R.layout.game_small);
        } else {
            setContentView(R.layout.game);
        }
    }


    /**
     * Opens the help dialog, whose answer button sells the current level's answer for 100 coins.
     * Paying writes money.txt, resets the marker and advances levelold.txt as a correct answer
     * does, then restarts this screen on the next level. A bought answer does not raise the ad
     * counter or call showads.
     */
    public void gotohelp(View view) {
        buttonsound.start();
        // Reads the language again so the dialog follows the current file.
        loadglwssa();
        try {
            FileInputStream fis = openFileInput("levelold.txt");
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
            Integer.parseInt(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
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
            Integer.parseInt(s);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // English branch: the help layout's texts and the answer button image are set in code; the
        // Greek branch keeps the layout's own.
        if (glwssa == 2) {
            final AlertDialog alert;
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.help);
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
            // The title and question views are looked up in the dialog, which exists only after
            // show.
            textView5 = alert.findViewById(R.id.textView5);
            textView5.setText("Help");
            textView21 = alert.findViewById(R.id.textView21);
            textView21.setText("Want To Get Help \n For This Level;");
            morecoins=alert.findViewById(R.id.morecoins);
            morecoins.setText("More Coins");
            // Closes the help dialog without any change.
            Button helpExit = alert.findViewById(R.id.HelpExit);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert.cancel();
                }
            });
            // AllWord keeps the view for the image change; allword below takes the same view for
            // the click handler.
            AllWord=alert.findViewById(R.id.AllWord);
            AllWord.setBackgroundResource(R.drawable.apanthshenglish);
            Button allword=alert.findViewById(R.id.AllWord);
            // Captured while levelold still names the current level. savegame below raises the
            // field, so the shown answer has to come from this copy.
            final int finalLevel = levelold;
            allword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    // The confirmation is a separate dialog that cannot be dismissed by tapping
                    // outside, so the user must choose Yes or No.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);

                    builder.setMessage("Do You Want The Answer For 100 Coins?");
                    // With cancelable false, only the two buttons close it.
                    builder.setCancelable(false);

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });

                    // The balance is read when the confirmation is built, from the coin text on
                    // screen, and must parse as an integer.
                    final int currentMoney = Integer.parseInt(money.getText().toString());
                    builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buttonsound.start();
                            alert.cancel();
                            // The price is 100 coins, so a balance of 99 or less gets a message
                            // and nothing is written.
                            if (currentMoney <= 99) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                                builder.setMessage("You do not have enough coins!");
                                builder.setCancelable(false);
                                builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        buttonsound.start();
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else {
                                // Plays the win sound for a bought answer as well.
                                lvlup.start();
                                // Example: 250 on screen becomes 150 in money.txt and on screen.
                                // moneyz2 is not changed here, which is why the grant handlers
                                // reload money.txt first.
                                int balance = Integer.parseInt(money.getText().toString());
                                balance = balance - 100;
                                String coin=String.valueOf(balance);
                                try {
                                    // MODE_PRIVATE replaces the file's previous contents with the
                                    // new balance.
                                    FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
                                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                                    osw.write(coin);
                                    osw.flush();
                                    osw.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The coin text now matches money.txt; moneyz2 does not until the
                                // next loadmoney.
                                money.setText(String.valueOf(balance));
                                // The bought answer advances the replay as a right answer does
                                // (marker 0, levelold.txt + 1); level.txt is left alone.
                                saveperasmakoumpiouzero();
                                savegame();
                                // Closes the confirmation before the answer dialog opens.
                                dialog.cancel();
                                AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                                // Shows the answer for the level just paid for, taken from the
                                // captured finalLevel.
                                builder.setMessage("The Answer Was: "+Game.levels[finalLevel-1]);
                                builder.setCancelable(false);
                                builder.setNeutralButton("Next Level", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // The new instance reads marker 0 and the raised
                                        // levelold.txt in onCreate, which loads the next level or,
                                        // one past the last, the final screen.
                                        Intent myIntent = new Intent(GameOld.this, GameOld.class);
                                        GameOld.this.startActivity(myIntent);
                                        finish();
                                    }
                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }
                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            // Greek variant of the help flow. Apart from the texts, it must perform the same
            // money.txt, perasmakoumpiou.txt and levelold.txt writes as the English branch above.
            final AlertDialog alert;
            // Same help dialog layout as the English branch, with its texts left as defined.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.help);
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
            // Closes the help dialog without any change.
            Button helpExit = alert.findViewById(R.id.HelpExit);
            helpExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert.cancel();
                }
            });
            // The answer button keeps the layout's image here.
            Button allword=alert.findViewById(R.id.AllWord);
            // Captured before savegame raises levelold, as in the English branch.
            final int finalLevel1 = levelold;
            allword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);

                    builder.setMessage("Θέλεις Την Απάντηση Για 100 Νομίσματα?");
                    builder.setCancelable(false);

                    builder.setNegativeButton("Οχι", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });

                    // Read from the coin text when the confirmation is built; must parse as an
                    // integer.
                    final int currentMoney = Integer.parseInt(money.getText().toString());
                    builder.setNeutralButton("Ναι", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buttonsound.start();
                            alert.cancel();
                            // The same 100-coin price as the English branch.
                            if (currentMoney <= 99) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                                builder.setMessage("Δεν Έχεις Αρκετά Νομίσματα!");
                                builder.setCancelable(false);
                                builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        buttonsound.start();
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else {
                                lvlup.start();
                                // Reads the coin text again at the moment Yes is pressed, then
                                // subtracts 100.
                                int balance = Integer.parseInt(money.getText().toString());
                                balance = balance - 100;
                                String coin=String.valueOf(balance);
                                try {
                                    FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
                                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                                    osw.write(coin);
                                    osw.flush();
                                    osw.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The screen balance now matches money.txt; moneyz2 is left as it
                                // was.
                                money.setText(String.valueOf(balance));
                                saveperasmakoumpiouzero();
                                savegame();
                                dialog.cancel();
                                AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                                // Shows the answer for the captured level, not for the raised
                                // levelold.
                                builder.setMessage("Η Απάντηση Ήταν: "+Game.levels[finalLevel1-1]);
                                builder.setCancelable(false);
                                builder.setNeutralButton("Επόμενο Επίπεδο", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // As in the English branch, the new instance picks up the
                                        // raised levelold.txt.
                                        Intent myIntent = new Intent(GameOld.this, GameOld.class);
                                        GameOld.this.startActivity(myIntent);
                                        finish();
                                    }
                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }
                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        }
    }

    /**
     * Adds 30 coins to moneyz2, writes money.txt and shows the total. onRewarded reloads money.txt
     * first, so 150 on disk becomes 180.
     */
    private void savemoneyforreward() {
        moneyz2 = moneyz2 + 30;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for pack 1, product coinbuy1: 800 coins added to the balance that onProductPurchased
     * has just reloaded, so 150 becomes 950, written to money.txt and shown.
     */
    private void savemoneforbilling1() {
        moneyz2 = moneyz2 + 800;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for pack 2, product coinbuy2: plus 1700, so 950 becomes 2650.
     */
    private void savemoneforbilling2() {
        moneyz2 = moneyz2 + 1700;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for pack 3, product coinbuy3: plus 2700, so 150 becomes 2850.
     */
    private void savemoneforbilling3() {
        moneyz2 = moneyz2 + 2700;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for pack 4, product coinbuy4: plus 3800, so 150 becomes 3950.
     */
    private void savemoneforbilling4() {
        moneyz2 = moneyz2 + 3800;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for pack 5, product coinbuy5: plus 5000, so 150 becomes 5150.
     */
    private void savemoneforbilling5() {
        moneyz2 = moneyz2 + 5000;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for the coinbuy29 product sold by buy6: plus 35000, paired with savenoads in
     * onProductPurchased, so 150 becomes 35150.
     */
    private void savemoneforbilling6() {
        moneyz2 = moneyz2 + 35000;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Grant for the coinbuy10 product sold by buy7: plus 11000, also paired with savenoads, so 150
     * becomes 11150.
     */
    private void savemoneforbilling7() {
        moneyz2 = moneyz2 + 11000;
        String coin = String.valueOf(moneyz2);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(moneyz2));
    }

    /**
     * Writes 1 to metavlhthads.txt. loadnoads turns that into metavlhthads 1, and showads then
     * skips every interstitial. Nothing in this class writes the file back to 0.
     */
    public void savenoads(){
        String noads=String.valueOf(1);
        try {
            FileOutputStream fos = openFileOutput("metavlhthads.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(noads);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savediakopthsads() {
        diakopthsads=diakopthsads+1;
        String x = String.valueOf(diakopthsads);
        try {
            FileOutputStream fos = openFileOutput("diakopthsads.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(x);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savediakopthsads0() {
        String x = String.valueOf(0);
        try {
            FileOutputStream fos = openFileOutput("diakopthsads.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(x);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the no-ads flag. An empty file gives 0, and a missing file leaves the field as it was,
     * 0 on a fresh instance. It runs at startup, when the coin dialog opens and before each
     * decision in showads.
     */
    public void loadnoads(){
        String s = "";
        try {
            FileInputStream fis = openFileInput("metavlhthads.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // Any other text must be an integer; only IOException is caught here.
            if (s.equals("")) {
                metavlhthads=0;
            }else {
                metavlhthads = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loaddiakopthsads(){
        String s = "";
        try {
            FileInputStream fis = openFileInput("diakopthsads.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                diakopthsads=0;
            }else {
                diakopthsads = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises levelold by one and stores it, so levelold 8 becomes 9 and levelold.txt holds 9.
     * Callers write marker 0 first, so the next start reads this file.
     */
    private void savegame() {
        levelold=levelold+1;
        String levelnumtype=String.valueOf(levelold);
        try
        {
            FileOutputStream fos = openFileOutput("levelold.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(levelnumtype);
            osw.flush();
            osw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void savemoney() {
        //load old money
        int balance = Integer.parseInt(money.getText().toString());
        balance = balance + 10;
        String coin=String.valueOf(balance);
        try {
            FileOutputStream fos = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(coin);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        money.setText(String.valueOf(balance));
        money = findViewById(R.id.money);
    }

    /**
     * Reloads levelold from levelold.txt after a win, so the next-screen choice sees the raised
     * value. A missing file keeps the field.
     */
    public void loadgame() {
        try {
            FileInputStream fis = openFileInput("levelold.txt");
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
            // An empty file means level 1, as in loadgamez.
            if(s.equals("")){
                levelold=1;
            }else {
                levelold=Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty file gives level 1, as in the other loaders.
     */
    public void loadgamefororiginal() {
        // Reads level.txt for the next-screen choice after a win; the text must be an integer or
        // empty.
        String s = "";
        try {
            FileInputStream fis = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            level = s.equals("") ? 1 : Integer.parseInt(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the balance into moneyz2. An empty money.txt means 150, and a missing one keeps the
     * field, 150 on a fresh instance. Any other text must be an integer.
     */
    private void loadmoney() {
        try {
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
            // Resetting to 150 on an empty file matches the field's starting value.
            if(s.equals("")){
                moneyz2=150;
            }else {
                moneyz2=Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the coin shop. It reloads language, level source, balance and no-ads flag from disk,
     * sizes the dialog with the same test as diastaseis, starts loading a rewarded video and wires
     * the ad button and six pack buttons. Purchases complete later in onProductPurchased and ad
     * rewards in onRewarded.
     */
    public void gotocoins(View view) {
        // The click sound is the only feedback before the dialog appears.
        buttonsound.start();
        // These reloads make the shop work from the files, not from values this instance read
        // earlier.
        loadglwssa();
        loadpathmakoumpiou();
        loadmoney();
        loadnoads();
        if(glwssa==2) {
            final AlertDialog alert;
            // English branch: the dialog texts are set in code, the Greek branch keeps the
            // layout's texts.
            final DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            final int width = dm.widthPixels;
            final int height = dm.heightPixels;
            double x = Math.pow((double) dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow((double) dm.heightPixels / dm.ydpi, 2);
            // Same size test as diastaseis; it also overwrites the shared static screenInches.
            screenInches = Math.sqrt(x + y);
            screenInches = (int) (screenInches * 100);
            screenInches = screenInches / 100;
            // Example: a 720 by 1280 screen at 320 dpi, 4.58 inches, gets nomismata_small.
            if ((screenInches >= 1 && screenInches <= 6.8) &&
                    (width >= 100 && width <= 1000) &&
                    (height >= 100 && height <= 1860)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.nomismata_small);
                alert = builder.create();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.nomismata);
                alert = builder.create();
            }
            // A transparent window background lets the custom layout's own shape show.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
            coins = alert.findViewById(R.id.coins);
            coins.setText("Coins");
            Button helpExit2 = alert.findViewById(R.id.HelpExit2);
            helpExit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert.cancel();
                }
            });
            // The ad instance is fetched and this activity set as its listener each time the shop
            // opens. The listener callbacks below use adreward, which exists only from here on.
            mAd = MobileAds.getRewardedVideoAdInstance(this);
            mAd.setRewardedVideoAdListener(this);
            // Requests an ad only if none is loaded yet.
            loadRewardedVideoAd();
            // adreward is rebound to the new dialog's button on each opening, and
            // onRewardedVideoAdClosed works on this reference.
            adreward = alert.findViewById(R.id.adreward);
            adreward.setText("Watch An Ad To Win 30 Coins!");
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            // The ad button stays disabled and faded for 3000 ms after the dialog opens, then
            // turns active in the mauro color.
            adreward.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                }
            }, 3000);
            // Each tap checks for a loaded ad at that moment.
            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    // Without a loaded ad a message about internet access is shown. While an ad
                    // plays the button stays disabled until onRewardedVideoAdClosed arms it again.
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                        builder.setMessage("You must have internet access to view advertising!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
            });

            // Pack 1 button. Each pack button shows its amount, records its pack number in
            // coincounter and locks itself for 1000 ms against repeated taps.
            buy1 = alert.findViewById(R.id.buy1);
            buy1.setText("                                     800 Coins");
            buy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    // The faded color marks the locked state until the delayed Runnable restores
                    // mauro.
                    buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 1;
                    buy1.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy1.setEnabled(true);
                            buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    // A product not owned is bought directly, then initialize is called again. An
                    // owned one is consumed first so the same product can be bought again. In both
                    // cases the coins arrive later in onProductPurchased, after the purchase flow
                    // returns through onActivityResult.
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy1")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy1");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy1");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy1");
                    }
                }
            });

            // Pack 2: product coinbuy2, granted as 1700 coins.
            buy2 = alert.findViewById(R.id.buy2);
            buy2.setText("                                  1700 Coins");
            buy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 2;
                    buy2.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy2.setEnabled(true);
                            buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    // Same own-or-consume decision as pack 1, for coinbuy2.
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy2")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy2");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy2");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy2");
                    }
                }
            });

            // Pack 3: product coinbuy3, granted as 2700 coins.
            buy3 = alert.findViewById(R.id.buy3);
            buy3.setText("                                  2700 Coins");
            buy3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 3;
                    buy3.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy3.setEnabled(true);
                            buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy3")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy3");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy3");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy3");
                    }
                }
            });

            // Pack 4: product coinbuy4, granted as 3800 coins.
            buy4 = alert.findViewById(R.id.buy4);
            buy4.setText("                                  3800 Coins");
            buy4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 4;
                    buy4.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy4.setEnabled(true);
                            buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy4")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy4");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy4");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy4");
                    }
                }
            });

            // Pack 5: product coinbuy5, granted as 5000 coins.
            buy5 = alert.findViewById(R.id.buy5);
            buy5.setText("                                  5000 Coins");
            buy5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 5;
                    buy5.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy5.setEnabled(true);
                            buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy5")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy5");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy5");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy5");
                    }
                }
            });

            // buy7 sells product coinbuy10, granted as 11000 coins plus the no-ads flag; its
            // coincounter value is 7.
            buy7 = alert.findViewById(R.id.buy7);
            buy7.setText("                                     No Ads +\n                                11000 Coins");
            buy7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 7;
                    buy7.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy7.setEnabled(true);
                            buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    // The product id here is coinbuy10, which onProductPurchased maps to
                    // savemoneforbilling7.
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy10")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy10");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy10");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy10");
                    }
                }
            });

            // buy6 sells product coinbuy29, granted as 35000 coins plus the no-ads flag; its
            // coincounter value is 6.
            buy6 = alert.findViewById(R.id.buy6);
            buy6.setText("                                     No Ads +\n                                35000 Coins");
            buy6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 6;
                    buy6.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy6.setEnabled(true);
                            buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    // The product id here is coinbuy29, which onProductPurchased maps to
                    // savemoneforbilling6.
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy29")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy29");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy29");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy29");
                    }
                }
            });
        }else{
            // Greek branch: the same flow, with the layout's own texts; only the message dialogs
            // are set in code.
            final AlertDialog alert;
            final DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            final int width = dm.widthPixels;
            final int height = dm.heightPixels;
            double x = Math.pow((double) dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow((double) dm.heightPixels / dm.ydpi, 2);
            screenInches = Math.sqrt(x + y);
            screenInches = (int) (screenInches * 100);
            screenInches = screenInches / 100;
            if ((screenInches >= 1 && screenInches <= 6.8) &&
                    (width >= 100 && width <= 1000) &&
                    (height >= 100 && height <= 1860)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.nomismata_small);
                alert = builder.create();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(R.layout.nomismata);
                alert = builder.create();
            }
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            alert.setCancelable(true);
            // Bound for this dialog; its text is left as the layout defines it.
            coins = alert.findViewById(R.id.coins);
            Button helpExit2 = alert.findViewById(R.id.HelpExit2);
            helpExit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    alert.cancel();
                }
            });
            // Same rewarded ad setup as the English branch, with this activity as listener.
            mAd = MobileAds.getRewardedVideoAdInstance(this);
            mAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
            // As above, adreward now points at this dialog's button for the closed-ad callback.
            adreward = alert.findViewById(R.id.adreward);
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                }
            }, 3000);
            // Each tap checks for a loaded ad at that moment and shows the Greek message when
            // there is none.
            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                        builder.setMessage("Πρέπει να έχετε πρόσβαση στο internet για να δείτε διαφήμιση!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("Εντάξει", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
            });

            // The pack buttons below match the English branch one for one: buy1 to buy5 sell
            // coinbuy1 to coinbuy5, buy7 sells coinbuy10 and buy6 sells coinbuy29.
            buy1 = alert.findViewById(R.id.buy1);
            buy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 1;
                    buy1.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy1.setEnabled(true);
                            buy1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy1")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy1");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy1");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy1");
                    }
                }
            });

            // Pack 2, coinbuy2, 1700 coins, with the same 1000 ms lock.
            buy2 = alert.findViewById(R.id.buy2);
            buy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 2;
                    buy2.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy2.setEnabled(true);
                            buy2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy2")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy2");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy2");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy2");
                    }
                }
            });

            // Pack 3, coinbuy3, 2700 coins.
            buy3 = alert.findViewById(R.id.buy3);
            buy3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 3;
                    buy3.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy3.setEnabled(true);
                            buy3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy3")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy3");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy3");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy3");
                    }
                }
            });

            // Pack 4, coinbuy4, 3800 coins.
            buy4 = alert.findViewById(R.id.buy4);
            buy4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 4;
                    buy4.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy4.setEnabled(true);
                            buy4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy4")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy4");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy4");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy4");
                    }
                }
            });

            // Pack 5, coinbuy5, 5000 coins.
            buy5 = alert.findViewById(R.id.buy5);
            buy5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 5;
                    buy5.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy5.setEnabled(true);
                            buy5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy5")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy5");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy5");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy5");
                    }
                }
            });

            // buy7 here sells coinbuy10 as in the English branch: 11000 coins and no ads.
            buy7 = alert.findViewById(R.id.buy7);
            buy7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 7;
                    buy7.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy7.setEnabled(true);
                            buy7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy10")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy10");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy10");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy10");
                    }

                }
            });

            // buy6 here sells coinbuy29 as in the English branch: 35000 coins and no ads.
            buy6 = alert.findViewById(R.id.buy6);
            buy6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
                    coincounter = 6;
                    buy6.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            buy6.setEnabled(true);
                            buy6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                        }
                    }, 1000);
                    if(!billingProcessor.isPurchased("froutapazl.coinbuy29")){
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy29");
                        billingProcessor.initialize();
                    }else {
                        billingProcessor.consumePurchase("froutapazl.coinbuy29");
                        billingProcessor.purchase(GameOld.this,"froutapazl.coinbuy29");
                    }
                }
            });
        }
    }

    /**
     * Reads nnum1.txt, the level source for marker 1 and also for an empty marker file. The text
     * goes through parseInt and back, so 07 is stored as 7.
     */
    public void loadnum1() {
        try {
            FileInputStream fis = openFileInput("nnum1.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            // Reads until read returns -1, appending each chunk of up to READ_BLOCK_SIZE chars;
            // the same loop appears in every loader here.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // parseInt rejects an empty file here, unlike the loaders that map empty text to a
            // default; only IOException is caught.
            nnum1=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum2.txt for marker 2; the field keeps null if the file is missing.
     */
    public void loadnum2() {
        try {
            FileInputStream fis = openFileInput("nnum2.txt");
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
            nnum2=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum3.txt for marker 3. Example: a file holding 15 makes loadpathmakoumpiou set
     * levelold to 15, so the screen shows lvl15 and checks Game.levels[14].
     */
    public void loadnum3() {
        try {
            FileInputStream fis = openFileInput("nnum3.txt");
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
            nnum3=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum4.txt for marker 4, normalizing the text through parseInt.
     */
    public void loadnum4() {
        try {
            FileInputStream fis = openFileInput("nnum4.txt");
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
            nnum4=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum5.txt for marker 5. parseInt accepts a leading plus sign, so +9 is stored as 9.
     */
    public void loadnum5() {
        try {
            FileInputStream fis = openFileInput("nnum5.txt");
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
            nnum5=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum6.txt for marker 6. parseInt does not accept surrounding spaces or a trailing
     * newline.
     */
    public void loadnum6() {
        try {
            FileInputStream fis = openFileInput("nnum6.txt");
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
            nnum6=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum7.txt for marker 7; the value matters only while perasmakoumpiou.txt holds 7.
     */
    public void loadnum7() {
        try {
            FileInputStream fis = openFileInput("nnum7.txt");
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
            nnum7=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum8.txt for marker 8, with the same chunked read as every loader here.
     */
    public void loadnum8() {
        try {
            FileInputStream fis = openFileInput("nnum8.txt");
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
            nnum8=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum9.txt for marker 9. A value of Game.levels.length + 1 leads onCreate to the final
     * screen.
     */
    public void loadnum9() {
        try {
            FileInputStream fis = openFileInput("nnum9.txt");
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
            nnum9=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum10.txt for marker 10; file name and field share the number.
     */
    public void loadnum10() {
        try {
            FileInputStream fis = openFileInput("nnum10.txt");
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
            nnum10=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum11.txt for marker 11 and stores the normalized text.
     */
    public void loadnum11() {
        try {
            FileInputStream fis = openFileInput("nnum11.txt");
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
            nnum11=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum12.txt for marker 12; a missing file prints a stack trace and leaves the field
     * null.
     */
    public void loadnum12() {
        try {
            FileInputStream fis = openFileInput("nnum12.txt");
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
            nnum12=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum13.txt for marker 13.
     */
    public void loadnum13() {
        try {
            FileInputStream fis = openFileInput("nnum13.txt");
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
            nnum13=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum14.txt for marker 14; a value such as 3 makes this instance replay level 3.
     */
    public void loadnum14() {
        try {
            FileInputStream fis = openFileInput("nnum14.txt");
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
            nnum14=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum15.txt for marker 15.
     */
    public void loadnum15() {
        try {
            FileInputStream fis = openFileInput("nnum15.txt");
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
            nnum15=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum16.txt for marker 16; after a win the marker returns to 0 and this file is no
     * longer consulted.
     */
    public void loadnum16() {
        try {
            FileInputStream fis = openFileInput("nnum16.txt");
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
            nnum16=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum17.txt for marker 17.
     */
    public void loadnum17() {
        try {
            FileInputStream fis = openFileInput("nnum17.txt");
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
            nnum17=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum18.txt for marker 18, storing the number as text.
     */
    public void loadnum18() {
        try {
            FileInputStream fis = openFileInput("nnum18.txt");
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
            nnum18=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum19.txt for marker 19.
     */
    public void loadnum19() {
        try {
            FileInputStream fis = openFileInput("nnum19.txt");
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
            nnum19=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum20.txt for marker 20; 020 in the file is stored as 20.
     */
    public void loadnum20() {
        try {
            FileInputStream fis = openFileInput("nnum20.txt");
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
            nnum20=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum21.txt for marker 21.
     */
    public void loadnum21() {
        try {
            FileInputStream fis = openFileInput("nnum21.txt");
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
            nnum21=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum22.txt for marker 22; the field is only read by the matching branch of
     * loadpathmakoumpiou.
     */
    public void loadnum22() {
        try {
            FileInputStream fis = openFileInput("nnum22.txt");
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
            nnum22=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum23.txt for marker 23.
     */
    public void loadnum23() {
        try {
            FileInputStream fis = openFileInput("nnum23.txt");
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
            nnum23=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum24.txt for marker 24; the file must hold an integer.
     */
    public void loadnum24() {
        try {
            FileInputStream fis = openFileInput("nnum24.txt");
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
            nnum24=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum25.txt for marker 25.
     */
    public void loadnum25() {
        try {
            FileInputStream fis = openFileInput("nnum25.txt");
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
            nnum25=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum26.txt for marker 26; the value becomes levelold right after this returns.
     */
    public void loadnum26() {
        try {
            FileInputStream fis = openFileInput("nnum26.txt");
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
            nnum26=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum27.txt for marker 27.
     */
    public void loadnum27() {
        try {
            FileInputStream fis = openFileInput("nnum27.txt");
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
            nnum27=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum28.txt for marker 28, joining chunks before parsing.
     */
    public void loadnum28() {
        try {
            FileInputStream fis = openFileInput("nnum28.txt");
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
            nnum28=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum29.txt for marker 29.
     */
    public void loadnum29() {
        try {
            FileInputStream fis = openFileInput("nnum29.txt");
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
            nnum29=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum30.txt for marker 30; a missing file leaves the field null.
     */
    public void loadnum30() {
        try {
            FileInputStream fis = openFileInput("nnum30.txt");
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
            nnum30=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum31.txt for marker 31.
     */
    public void loadnum31() {
        try {
            FileInputStream fis = openFileInput("nnum31.txt");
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
            nnum31=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum32.txt for marker 32, normalized through parseInt.
     */
    public void loadnum32() {
        try {
            FileInputStream fis = openFileInput("nnum32.txt");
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
            nnum32=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum33.txt for marker 33.
     */
    public void loadnum33() {
        try {
            FileInputStream fis = openFileInput("nnum33.txt");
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
            nnum33=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum34.txt for marker 34; its value selects both the picture and the answer.
     */
    public void loadnum34() {
        try {
            FileInputStream fis = openFileInput("nnum34.txt");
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
            nnum34=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum35.txt for marker 35.
     */
    public void loadnum35() {
        try {
            FileInputStream fis = openFileInput("nnum35.txt");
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
            nnum35=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum36.txt for marker 36, storing the number as text.
     */
    public void loadnum36() {
        try {
            FileInputStream fis = openFileInput("nnum36.txt");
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
            nnum36=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum37.txt for marker 37.
     */
    public void loadnum37() {
        try {
            FileInputStream fis = openFileInput("nnum37.txt");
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
            nnum37=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum38.txt for marker 38.
     */
    public void loadnum38() {
        try {
            FileInputStream fis = openFileInput("nnum38.txt");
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
            nnum38=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum39.txt for marker 39.
     */
    public void loadnum39() {
        try {
            FileInputStream fis = openFileInput("nnum39.txt");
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
            nnum39=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nnum40.txt for marker 40, the highest marker with a loader.
     */
    public void loadnum40() {
        try {
            FileInputStream fis = openFileInput("nnum40.txt");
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
            nnum40=String.valueOf(Integer.parseInt(s));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Level source for marker 0: reads levelold.txt into levelold. A missing file leaves the
     * field, 1 on a fresh instance; the logic matches loadgame.
     */
    public void loadgamez() {
        try {
            FileInputStream fis = openFileInput("levelold.txt");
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
            // An empty file means level 1, so a fresh install starts at the first level.
            if(s.equals("")){
                levelold=1;
            }else {
                levelold=Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the language choice from glwssa.txt; only the value 2 changes behavior here.
     */
    private void loadglwssa(){
        String s = "";
        try {
            FileInputStream fis = openFileInput("glwssa.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // Empty text means 0, the Greek texts; a missing file leaves the field unchanged.
            if (s.equals("")) {
                glwssa=0;
            }else {
                glwssa = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the level-source marker from perasmakoumpiou.txt.
     */
    public void loadperasmakoumpiou() {
        String s = "";
        try {
            FileInputStream fis = openFileInput("perasmakoumpiou.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // Unlike most loaders here, an empty file gives 1, not 0, which makes nnum1.txt the
            // level source.
            if (s.equals("")) {
                perasmakoumpiou=1;
            }else {
                perasmakoumpiou = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes marker 0 so the next start takes its level from levelold.txt. It is called before
     * savegame on a correct or bought answer.
     */
    public void saveperasmakoumpiouzero(){
        String perasmakoumpioutype=String.valueOf(0);
        try
        {
            FileOutputStream fos = openFileOutput("perasmakoumpiou.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(perasmakoumpioutype);
            osw.flush();
            osw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Volume keys move the music stream, where MediaPlayer sounds play by default, and show the
     * system volume bar; returning true stops further handling. Back opens the menu for the
     * current language and finishes this screen. Other keys return false, so default handling
     * applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // FLAG_SHOW_UI shows the system volume slider while adjusting.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            // Returning true skips the default Back handling, so this screen closes only through
            // the explicit finish calls.
            case KeyEvent.KEYCODE_BACK:
                // 2 goes to ZMainEnglish, any other value to Main.
                if(glwssa==2){
                    Intent myIntent = new Intent(GameOld.this, ZMainEnglish.class);
                    GameOld.this.startActivity(myIntent);
                    finish();
                }else{
                    Intent myIntent = new Intent(GameOld.this, Main.class);
                    GameOld.this.startActivity(myIntent);
                    finish();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the interstitial win counter from metrhthsadsnew.txt; an empty file means 0.
     */
    public void loadmetrhthsads() {
        String s = "";
        try {
            FileInputStream fis = openFileInput("metrhthsadsnew.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                metrhthsadsnew=0;
            }else {
                metrhthsadsnew = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 1 to the counter file without changing the field. showads uses it when the counter
     * reached 2 or more but no ad could be shown, so the next start preloads an ad and the next
     * win tries again.
     */
    private void savemetrhthsadsena() {
        String metrhthsads=String.valueOf(1);
        try
        {
            FileOutputStream fos = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(metrhthsads);
            osw.flush();
            osw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds one to the counter field and writes the new value.
     */
    private void savemetrhthsadssinena() {
        metrhthsadsnew=metrhthsadsnew+1;
        String metrhthsads=String.valueOf(metrhthsadsnew);
        try
        {
            FileOutputStream fos = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(metrhthsads);
            osw.flush();
            osw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes 0 to the counter file after an interstitial is shown, starting a new count.
     */
    private void savemetrhthsadszero() {
        String metrhthsads=String.valueOf(0);
        try
        {
            FileOutputStream fos = openFileOutput("metrhthsadsnew.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(metrhthsads);
            osw.flush();
            osw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows an interstitial on every second win unless no-ads is set. Example from a counter of 0:
     * the first win writes 1 and this returns; the next instance sees 1, preloads an ad, and its
     * win makes 2, so the ad shows and 0 is written, or, if none loaded, 1 is written and the
     * cycle repeats.
     */
    private void showads() {
        loadnoads();
        // Reloads the flag from disk, so a no-ads pack bought on this screen takes effect at once.
        if(metavlhthads==0) {
            // mInterstitialAd stays null unless diafhmhseis ran with the counter at 1, so the null
            // check comes first.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded() && metrhthsadsnew == 2) {
                savemetrhthsadszero();
                mInterstitialAd.show();
            } else if (metrhthsadsnew < 2) {
                return;
            } else {
                // Reached with a counter of 2 and no loaded ad, or a counter above 2; writing 1
                // puts the cycle back one step before an ad.
                savemetrhthsadsena();
            }
        }
    }

    /**
     * Starts loading an interstitial only when the counter read at startup is 1, the state in
     * which the coming win makes it 2.
     */
    public void diafhmhseis() {
        if(metrhthsadsnew==1) {
            // A new ad object per instance, so showads only sees an ad loaded by this screen.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Requests a rewarded video only if none is loaded, so calling it while one is waiting does
     * nothing.
     */
    private void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }

    /**
     * Creates the billing client with this activity as both context and handler, then initializes
     * it; the pack buttons and onActivityResult use it.
     */
    public void agwres() {
        billingProcessor=new BillingProcessor(this,
                "YOUR_LICENSE_KEY"
                ,this);
        // initialize is also called again after each direct purchase in the pack buttons.
        billingProcessor.initialize();
    }

    /**
     * The billing callbacks other than onProductPurchased take no action.
     */
    public void onBillingInitialized() {
    }

    /**
     * Billing success callback. It reloads money.txt into moneyz2 so the grant adds to the stored
     * balance, then adds the pack's coins; the two no-ads packs also write the no-ads flag. An
     * unknown product id changes nothing. Example: coinbuy3 with 400 stored gives 3100.
     */
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Refreshes the level source from disk before the balance is reloaded.
        loadpathmakoumpiou();
        loadmoney();
        // Only one branch runs per purchase, matched on the exact product id.
        if ("froutapazl.coinbuy1".equals(productId)) {
            savemoneforbilling1();
        }else if ("froutapazl.coinbuy2".equals(productId)) {
            savemoneforbilling2();
        }else if ("froutapazl.coinbuy3".equals(productId)) {
            savemoneforbilling3();
        }else if ("froutapazl.coinbuy4".equals(productId)) {
            savemoneforbilling4();
        }else if ("froutapazl.coinbuy5".equals(productId)) {
            savemoneforbilling5();
        }else if ("froutapazl.coinbuy29".equals(productId)) {
            savemoneforbilling6();
            savenoads();
        }else if ("froutapazl.coinbuy10".equals(productId)) {
            savemoneforbilling7();
            savenoads();
        }
    }

    /**
     * Restored purchase history is not acted on here.
     */
    public void onPurchaseHistoryRestored() {
    }

    public void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Releases the billing client and detaches from the rewarded ad before the activity goes.
     */
    @Override
    public void onDestroy() {
        // billingProcessor is set in onCreate, so this is non-null unless creation failed before
        // agwres.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        // The ad outlives the screen, so it lets go of this listener.
        if (mAd != null) {
            mAd.setRewardedVideoAdListener(null);
        }
        super.onDestroy();
    }

    /**
     * Lets the billing client take results of its purchase flow; only results it does not handle
     * reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // billingProcessor is assigned in onCreate before any activity result can arrive.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The remaining rewarded-ad callbacks, apart from closed and rewarded, take no action.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * After the ad closes, a new one is requested, the reward button is locked again for 3000 ms
     * and its click handler attached again in the current language. adreward exists only after
     * gotocoins, which is also the only place that registers this listener.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // Requesting the next ad right away gives it the 3000 ms lock to load.
        loadRewardedVideoAd();
        // English branch: same lock and handler as in the English coin dialog.
        if(glwssa==2){
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);
            // After the delay the button is active again in the mauro color, even if the next ad
            // has not loaded; the click then shows the message.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adreward.setEnabled(true);
                    adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mauro));
                }
            }, 3000);
            // The handler is the same as the one set when the coin dialog opened.
            adreward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonsound.start();
                    if (mAd.isLoaded()) {
                        adreward.setEnabled(false);
                        mAd.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                        builder.setMessage("You must have internet access to view advertising!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
            });
        }else{
            // Greek branch: same 3000 ms lock, with the Greek message on a failed tap.
            adreward.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.xrwmafade));
            adreward.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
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
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameOld.this);
                        builder.setMessage("Πρέπει να έχετε πρόσβαση στο internet για να δείτε διαφήμιση!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("Εντάξει", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
            });
        }
    }

    /**
     * Grants 30 coins for a watched video, then shows a fixed Greek toast.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Level source and balance are reloaded so the 30 coins go onto the stored balance: 150
        // becomes 180.
        loadpathmakoumpiou();
        loadmoney();
        savemoneyforreward();
        // Toast.LENGTH_LONG keeps the message on screen for the long duration.
        Toast.makeText(this, "Συγχαρητήρια κερδίσατε 30 Νομίσματα!",Toast.LENGTH_LONG).show();
    }

    /**
     * Leaving the app from an ad needs no handling here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
