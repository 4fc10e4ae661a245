/*
 * Shows a splash layout sized to the screen, then after two seconds opens ZMainEnglish when
 * glwssa.txt holds 2, or Main for any other value, with a fade transition. diastaseis must run
 * before showdefaults because it sets the content view that findViewById searches, and loadglwssa
 * must run before the branch that reads glwssa.
 */
package com.zendatia.froutapazl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Splash extends AppCompatActivity {

	ProgressBar progressbar1;

	final static int READ_BLOCK_SIZE=100;
	int glwssa=0;
	private static double screenInches;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		diastaseis();


		showdefaults();

		loadglwssa();

		if (glwssa == 2) {

			// Handler() binds to this thread's looper, so the runnable runs on the UI thread 2000
			// ms later; finish removes the splash so back does not return to it.
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					Intent intent = new Intent(Splash.this, ZMainEnglish.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					finish();
				}
			}, 2000);

		}

		else

		{

			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					Intent intent = new Intent(Splash.this, Main.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					finish();
				}
			}, 2000);
		}

		}

	public void showdefaults() {
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Ends the whole process, so the pending delayed runnable never opens the next
				// screen.
				System.exit(0);
				return true;

			default:
				return false;
		}
	}


	/**
	 * A missing file leaves glwssa at 0 and an empty one sets 0, so both lead to Main.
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


	/**
	 * Same size test as the settings screen: a diagonal of 1 to 6.8 inches with width 100 to 1000
	 * and height 100 to 1860 pixels picks splash_small, anything else splash.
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
			setContentView(R.layout.splash_small);
		}

		else {

			setContentView(R.layout.splash);
		}

		}


	}
