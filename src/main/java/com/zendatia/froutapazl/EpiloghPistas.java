package com.zendatia.froutapazl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Level choice inside the group that PaliaEpipeda wrote to epilogh.txt: one button per existing
 * level of the group. A solved level, one below the saved level, opens GameOld through the files
 * that GameOld.loadpathmakoumpiou reads: the K-th button writes its level to nnumK.txt and K to
 * perasmakoumpiou.txt.
 */
public class EpiloghPistas extends AppCompatActivity {

    static final int READ_BLOCK_SIZE = 100;
    int glwssa = 0;
    int level = 1;
    int epilogh = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epiloghpistas);
        epilogh = Integer.parseInt(load("epilogh.txt", "1"));
        level = Integer.parseInt(load("level.txt", "1"));
        glwssa = Integer.parseInt(load("glwssa.txt", "0"));
        if (glwssa == 2) {
            ((TextView) findViewById(R.id.titlos)).setText("Choose A Level");
            ((Button) findViewById(R.id.button2)).setText("Back");
        }
        LinearLayout pistes = findViewById(R.id.pistes);
        // Group g holds levels 40(g-1)+1 to 40g, as far as Game.levels reaches.
        for (int k = 1; k <= 40 && 40 * (epilogh - 1) + k <= Game.levels.length; k++) {
            final int koumpi = k;
            final int pista = 40 * (epilogh - 1) + k;
            Button button = new Button(this);
            button.setText(String.valueOf(pista));
            button.setEnabled(pista < level);
            button.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    pista < level ? R.color.mauro : R.color.xrwmafade));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save("nnum" + koumpi + ".txt", String.valueOf(pista));
                    save("perasmakoumpiou.txt", String.valueOf(koumpi));
                    startActivity(new Intent(EpiloghPistas.this, GameOld.class));
                    finish();
                }
            });
            pistes.addView(button);
        }
    }

    public void gotoback(View view) {
        startActivity(new Intent(this, PaliaEpipeda.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoback(null);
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

    private void save(String name, String data) {
        try {
            OutputStreamWriter osw = new OutputStreamWriter(openFileOutput(name, MODE_PRIVATE));
            osw.write(data);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
