/*
 * Runs a settings screen that picks a layout by screen size, relabels its controls from a stored
 * glwssa value, and lets the user toggle button sounds. onCreate fixes the order: diastaseis sets
 * the content view, loadglwssa reads glwssa.txt, showdefaults looks up and relabels views, then
 * sound() wires the switch. The switch state is saved as the text "true" or "false" in sounds.txt,
 * which onCreate reads back to set both players' volume and the switch position. The back key, the
 * volume keys and the click handlers share the players and the glwssa value read at start.
 */
package com.zendatia.froutapazl;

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
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings extends AppCompatActivity {

	private AudioManager audio;
	MediaPlayer buttonsound,buttfirstup;
	TextView version,coins;
	Button button2,codes;
	private static double screenInches;
	Switch SoundSwitch, sound;
	String katastash;
	final static int READ_BLOCK_SIZE=100;
	int glwssa=0;
	private LinearLayout mConstraintLayout;
	private ConstraintLayout mgamebar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run first because it calls setContentView, and every findViewById below finds
		// nothing until a layout is set.
		diastaseis();

		// Read before showdefaults, which relabels controls only when glwssa is 2.
		loadglwssa();


		showdefaults();

		sound();

		audio = (AudioManager)getSystemService(AUDIO_SERVICE);

		// Stays "true" when sounds.txt is missing or empty, so sounds are on until the user first
		// turns them off; any other stored text mutes them.
		String str="";
		try {
			FileInputStream fIn = openFileInput("sounds.txt");
			InputStreamReader isr = new InputStreamReader(fIn);
			char[] inputBuffer = new char[READ_BLOCK_SIZE];
			String s="";
			int charRead;
			while ((charRead = isr.read(inputBuffer)) > 0) {
				// char to string conversion
				String readstring = String.copyValueOf(inputBuffer, 0, charRead);
				s += readstring;
				inputBuffer = new char[READ_BLOCK_SIZE];
			}
			isr.close();
			if (s.equals(""))
				str="true";
			else
				str=s;
		} catch (IOException e) {
			e.printStackTrace();
			str="true";
		}
		buttonsound = MediaPlayer.create(this, R.raw.button3);


		buttfirstup = MediaPlayer.create (this, R.raw.newrecord);
		if (str.equals("true")) {

			// A null player is created again, and if that or setVolume throws, the field becomes
			// null; 0.3 is the volume used whenever sound is on.
			try {if (buttonsound==null) buttonsound = MediaPlayer.create(this, R.raw.button3);
				buttonsound.setVolume(0.3f, 0.3f); } catch (Exception e) { buttonsound = null; }

			try {if (buttfirstup==null) buttfirstup = MediaPlayer.create(this, R.raw.newrecord);
				buttfirstup.setVolume(0.3f, 0.3f); } catch (Exception e) { buttfirstup = null; }


		}
		else {

			// With sound off the players are kept but both channels are set to zero, so the click
			// handlers call start unchanged and play silently.
			try {if (buttonsound==null) buttonsound = MediaPlayer.create(this, R.raw.button3);
				buttonsound.setVolume(0.0f, 0.0f); } catch (Exception e) { buttonsound = null; }

			try {if (buttfirstup==null) buttfirstup = MediaPlayer.create(this, R.raw.newrecord);
				buttfirstup.setVolume(0.0f, 0.0f); } catch (Exception e) { buttfirstup = null; }


		}


		SoundSwitch = (Switch) findViewById(R.id.SoundSwitch);

		if (str.equals("true"))
			SoundSwitch.setChecked(true);

		else
			SoundSwitch.setChecked(false);

	}

	public void gotoprivacy(View v) {

		buttonsound.start();

		Uri uri = Uri.parse("http://studio.example/privacy-policy.html");

		Intent intent = new Intent(Intent.ACTION_VIEW, uri);

		startActivity(intent);

	}

	public void showdefaults() {

		mConstraintLayout = (LinearLayout) findViewById(R.id.constraintLayout);
		mgamebar = (ConstraintLayout)findViewById(R.id.gamebar);

		version = (TextView) findViewById(R.id.version);

		version.setText("v 1.32");

		coins = (TextView) findViewById(R.id.coins);

		SoundSwitch = (Switch) findViewById(R.id.SoundSwitch);

		codes = (Button) findViewById(R.id.codes);

		button2 = (Button) findViewById(R.id.button2);

		// Only glwssa 2 replaces the layout's texts with these literals; any other value,
		// including the default 0, keeps them.
		if (glwssa == 2) {

			coins.setText("Settings");

			SoundSwitch.setText("Sounds");
			SoundSwitch.setTextOn("On");
			SoundSwitch.setTextOff("Off");

			codes.setText("Codes");

			button2.setText("Back");



		}

	}

	/**
	 * A missing file throws IOException and leaves glwssa at its field default 0; an empty file
	 * also gives 0.
	 */
	private void loadglwssa() {
		try {
			FileInputStream fIn = openFileInput("glwssa.txt");
			InputStreamReader isr = new InputStreamReader(fIn);
			char[] inputBuffer = new char[READ_BLOCK_SIZE];
			String s="";
			int charRead;
			while ((charRead = isr.read(inputBuffer)) > 0) {
				// char to string conversion
				String readstring = String.copyValueOf(inputBuffer, 0, charRead);
				s += readstring;
				inputBuffer = new char[READ_BLOCK_SIZE];
			}
			isr.close();
			if (s.equals(""))
				glwssa=0;
			else
				glwssa=Integer.parseInt(s);

		} catch (IOException e) {
			e.printStackTrace();

		}

	}

	public void OnBack(View v) {
		buttonsound.start();
		// glwssa 2 returns to ZMainEnglish, any other value to Main; finishing keeps this screen
		// off the back stack.
		if (glwssa == 2) {

			Intent i = new Intent(this, ZMainEnglish.class);
			startActivity(i);
			Settings.this.finish();
		}
		else {

			Intent i = new Intent(this, Main.class);
			startActivity(i);
			Settings.this.finish();
		}




	}




	public void gotocode(View v) {

		buttonsound.start();
		Intent intent = new Intent(this,Codes.class);
		startActivity(intent);
		finish();

	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Same routing as OnBack but without the click sound; returning true consumes the
				// key so the default back handling does not also run.
				if (glwssa==2 ) {

					Intent i = new Intent(this, ZMainEnglish.class);
					startActivity(i);
					Settings.this.finish();
				}
				else {
					Intent i = new Intent(this, Main.class);
					startActivity(i);
					Settings.this.finish();
				}
				return true;


			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// FLAG_SHOW_UI shows the system volume panel while the music stream is lowered.
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;


			case KeyEvent.KEYCODE_VOLUME_UP:
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;


			default:
				return false;
		}
	}







	/**
	 * Makes the window full screen and picks a layout from the diagonal in inches, truncated to
	 * two decimals: 720x1280 pixels at 320 dpi gives 2.25 and 4.0 inches, sqrt(21.0625) = 4.589,
	 * stored as 4.58, which with those pixel sizes selects settings_small.
	 */
	private void diastaseis() {

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		double x = Math.pow((double)width/dm.xdpi,2);
		double y = Math.pow((double)height/dm.ydpi,2);
		double screenInches2 = Math.sqrt(x + y);
		screenInches = (int)(screenInches2*100);

		screenInches = screenInches/100;

		// Smaller layout for small, low-resolution screens
		if (screenInches>=1 && screenInches<= 6.8 && width>=100 && width <= 1000 && height>=100 && height <= 1860) {
			setContentView(R.layout.settings_small);
		}

		else {

			setContentView(R.layout.settings);
		}
	}


	public void sound() {


		// Same view as SoundSwitch; the click fires after the switch has flipped, so isChecked
		// gives the new state.
		sound = (Switch) findViewById(R.id.SoundSwitch);

		sound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Played before the volume change, so the click itself uses the previous volume.
				buttonsound.start();

				if (((Switch) v).isChecked()) {
					katastash = "true";
					buttonsound.setVolume(0.3f, 0.3f);
					buttfirstup.setVolume(0.3f, 0.3f);

				} else {
					katastash = "false";
					buttonsound.setVolume(0.0f, 0.0f);
					buttfirstup.setVolume(0.0f, 0.0f);
				}

				String str = katastash;
				try {
					// MODE_PRIVATE overwrites the file, so it holds only the latest "true" or
					// "false".
					FileOutputStream fOut = openFileOutput("sounds.txt", MODE_PRIVATE);
					OutputStreamWriter osw = new OutputStreamWriter(fOut);
					osw.write(str);
					osw.flush();
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * The players hold native resources, so they are released with the screen.
	 */
	@Override
	protected void onDestroy() {
		// Either field can be null when creation failed, so only existing players are released.
		for (MediaPlayer player : new MediaPlayer[] {buttonsound, buttfirstup}) {
			if (player != null) {
				player.release();
			}
		}
		super.onDestroy();
	}
}
