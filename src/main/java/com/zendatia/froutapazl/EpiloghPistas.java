/*
 * Builds one button per level of the chosen 40-level group, enabling only levels already solved. A
 * click writes the level and the button number to the files GameOld reads and then opens GameOld.
 * Back, by button or key, returns to PaliaEpipeda.
 */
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

/**
 * Level choice inside the group that PaliaEpipeda wrote to epilogh.txt: one button per existing
 * level of the group. A solved level, one below the saved level, opens GameOld through the files
 * that GameOld.loadpathmakoumpiou reads: the K-th button writes its level to nnumK.txt and K to
 * perasmakoumpiou.txt.
 */
public class EpiloghPistas extends AppCompatActivity {

    int glwssa = 0;
    int level = 1;
    int epilogh = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epiloghpistas);
        // epilogh.txt names the group and level.txt the first unsolved level; both default to 1
        // when missing or empty.
        epilogh = Integer.parseInt(Arxeia.load(this, "epilogh.txt", "1"));
        level = Integer.parseInt(Arxeia.load(this, "level.txt", "1"));
        glwssa = Integer.parseInt(Arxeia.load(this, "glwssa.txt", "0"));
        if (glwssa == 2) {
            ((TextView) findViewById(R.id.titlos)).setText("Choose A Level");
            ((Button) findViewById(R.id.button2)).setText("Back");
        }
        LinearLayout pistes = findViewById(R.id.pistes);
        // Group g holds levels 40(g-1)+1 to 40g, as far as Game.levels reaches.
        for (int k = 1; k <= 40 && 40 * (epilogh - 1) + k <= Game.levels.length; k++) {
            // These are final copies for the click listener. With epilogh 2 and k 3, button 3
            // carries level 43.
            final int koumpi = k;
            final int pista = 40 * (epilogh - 1) + k;
            Button button = new Button(this);
            button.setText(String.valueOf(pista));
            // Only levels below the saved progress are clickable. With level 45 in group 2,
            // buttons 41 to 44 work and 45 to 80 are faded.
            button.setEnabled(pista < level);
            button.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    pista < level ? R.color.mauro : R.color.xrwmafade));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both files are written before GameOld starts, so they are in place when it
                    // is created.
                    Arxeia.save(EpiloghPistas.this, "nnum" + koumpi + ".txt", String.valueOf(pista),
                            MODE_PRIVATE);
                    Arxeia.save(EpiloghPistas.this, "perasmakoumpiou.txt", String.valueOf(koumpi),
                            MODE_PRIVATE);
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
        // Other keys are reported unhandled.
        return false;
    }
}
