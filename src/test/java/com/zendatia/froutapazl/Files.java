/*
 * Gives tests the Robolectric application context and raw UTF-8 access to its private files. A
 * test can seed state before an activity starts and check what it saved. setUp resets host state
 * that persists between tests.
 */
package com.zendatia.froutapazl;

import android.content.Context;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The tests' access to the app's private text files, and what each test needs from the host. */
final class Files {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void write(String name, String text) throws IOException {
        try (FileOutputStream out = context().openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the whole file. A missing file throws NoSuchFileException instead of returning a
     * default, so tests can tell an absent file from an empty one.
     */
    static String read(String name) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(context().getFileStreamPath(name).toPath()),
                StandardCharsets.UTF_8);
    }

    /**
     * The host's part before each test: media info for the app's players, and an empty FileProvider
     * cache, which would otherwise keep the folders of an earlier test's sandbox.
     */
    static void setUp() {
        // Every media data source gets media info with a length of 100 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}
