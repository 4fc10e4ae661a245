/*
 * Keeps the app's saved state as small text files in private storage. load gives back the caller's
 * default when a file is missing or empty. save either overwrites or appends. Neither method
 * reports a failure to its caller.
 */
package com.zendatia.froutapazl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The private text files as EpiloghPistas and Codes read and write them.
 */
final class Arxeia {

    static final int READ_BLOCK_SIZE = 100;

    /**
     * The file's text, or the given default when it is missing or empty.
     */
    static String load(Context context, String name, String orismeno) {
        String s = "";
        try {
            InputStreamReader isr = new InputStreamReader(context.openFileInput(name));
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            // Appends up to 100 chars per pass until read returns -1 at the end. A missing file
            // throws FileNotFoundException, an IOException, so s stays empty and the default is
            // returned.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                s += String.copyValueOf(inputBuffer, 0, charRead);
            }
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s.equals("") ? orismeno : s;
    }

    /**
     * MODE_PRIVATE replaces the file's text, MODE_APPEND adds to it.
     */
    static void save(Context context, String name, String data, int mode) {
        try {
            OutputStreamWriter osw = new OutputStreamWriter(context.openFileOutput(name, mode));
            osw.write(data);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
