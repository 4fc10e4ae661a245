/*
 * Redeems gift codes against the codes string array and credits their coins to money.txt. onCreate
 * reads the language from glwssa.txt and sets English texts for value 2. gotoredeem checks the
 * typed code, rejects codes already listed in codes.txt, then saves the new balance and records
 * the code. Back, by button or key, returns to the menu of the saved language.
 */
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

import java.util.Arrays;

/**
 * Gift codes, opened from Settings. A code of the codes array (items CODE:COINS) adds its coins
 * to money.txt once; redeemed codes are kept one per line in codes.txt and refused after.
 */
public class Codes extends AppCompatActivity {

    int glwssa = 0;
    EditText kwdikos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codes);
        // Only 2 switches the texts to English; any other value, including the default 0, keeps
        // the layout's own texts and the Greek messages.
        glwssa = Integer.parseInt(Arxeia.load(this, "glwssa.txt", "0"));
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
            // Splits at the last ':', so the code part may itself hold ':'; item "A:B:50" matches
            // code "A:B" with 50 coins. If several items match, the last one wins.
            if (item.substring(0, item.lastIndexOf(':')).equals(code)) {
                coins = Integer.parseInt(item.substring(item.lastIndexOf(':') + 1));
            }
        }
        String message;
        // The checks run empty, then unknown, then already used. An item whose coin count is 0
        // counts as unknown.
        if (code.equals("")) {
            message = glwssa == 2 ? "Enter a code!" : "Γράψε έναν κωδικό!";
        } else if (coins == 0) {
            message = glwssa == 2 ? "This code is not valid!" : "Ο κωδικός δεν είναι έγκυρος!";
        } else if (Arrays.asList(Arxeia.load(this, "codes.txt", "").split("\n")).contains(code)) {
            message = glwssa == 2 ? "This code has already been used!" : "Ο κωδικός έχει ήδη χρησιμοποιηθεί!";
        } else {
            // money.txt defaults to 150 when missing, so 150 plus a 50-coin code saves 200. The
            // money is saved before the code is recorded.
            int money = Integer.parseInt(Arxeia.load(this, "money.txt", "150")) + coins;
            Arxeia.save(this, "money.txt", String.valueOf(money), MODE_PRIVATE);
            Arxeia.save(this, "codes.txt", code + "\n", MODE_APPEND);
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
        // Other keys are reported unhandled and are not passed to super.
        return false;
    }
}
