package com.zendatia.froutapazl;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The tests' access to the app's private text files, and the media info the app's players need. */
final class Files {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void write(String name, String text) throws IOException {
        try (FileOutputStream out = context().openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(String name) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(context().getFileStreamPath(name).toPath()),
                StandardCharsets.UTF_8);
    }

    static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }
}
