package com.zendatia.froutapazl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;

/**
 * Gift codes, opened from Settings. A code of the codes array (items CODE:COINS) adds its coins
 * to money.txt once; redeemed codes are kept one per line in codes.txt and refused after.
 */
public class Codes extends AppCompatActivity {

    static final int READ_BLOCK_SIZE = 100;
    int glwssa = 0;
    EditText kwdikos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codes);
        glwssa = Integer.parseInt(load("glwssa.txt", "0"));
        kwdikos = findViewById(R.id.kwdikos);
        if (glwssa == 2) {
            ((TextView) findViewById(R.id.titlos)).setText("Codes");
            kwdikos.setHint("Enter the code");
            ((Button) findViewById(R.id.exargyrwsh)).setText("Redeem");
            ((Button) findViewById(R.id.button2)).setText("Back");
        }
    }

    public void gotoredeem(View view) {
        String code = kwdikos.getText().toString().trim();
        int coins = 0;
        for (String item : getResources().getStringArray(R.array.codes)) {
            if (item.substring(0, item.lastIndexOf(':')).equals(code)) {
                coins = Integer.parseInt(item.substring(item.lastIndexOf(':') + 1));
            }
        }
        String message;
        if (code.equals("")) {
            message = glwssa == 2 ? "Enter a code!" : "Γράψε έναν κωδικό!";
        } else if (coins == 0) {
            message = glwssa == 2 ? "This code is not valid!" : "Ο κωδικός δεν είναι έγκυρος!";
        } else if (Arrays.asList(load("codes.txt", "").split("\n")).contains(code)) {
            message = glwssa == 2 ? "This code has already been used!" : "Ο κωδικός έχει ήδη χρησιμοποιηθεί!";
        } else {
            int money = Integer.parseInt(load("money.txt", "150")) + coins;
            save("money.txt", String.valueOf(money), MODE_PRIVATE);
            save("codes.txt", code + "\n", MODE_APPEND);
            kwdikos.setText("");
            message = glwssa == 2 ? "Congratulations you won " + coins + " Coins!"
                    : "Συγχαρητήρια κερδίσατε " + coins + " Νομίσματα!";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Back to the menu of the language, as Settings.OnBack.
     */
    public void OnBack(View view) {
        startActivity(new Intent(this, glwssa == 2 ? ZMainEnglish.class : Main.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OnBack(null);
            return true;
        }
        return false;
    }

    /**
     * The file's text, or the given default when it is missing or empty.
     */
    private String load(String name, String orismeno) {
        String s = "";
        try {
            InputStreamReader isr = new InputStreamReader(openFileInput(name));
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                s += String.copyValueOf(inputBuffer, 0, charRead);
            }
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s.equals("") ? orismeno : s;
    }

    private void save(String name, String data, int mode) {
        try {
            OutputStreamWriter osw = new OutputStreamWriter(openFileOutput(name, mode));
            osw.write(data);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
