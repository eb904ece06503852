package com.selmetia.shool.newactivity;

import android.media.MediaPlayer;

/**
 * Plays a recorded voice message. One player is shared, so a new message stops the one playing;
 * pause() holds it while the screen is away and reset() carries on with it.
 */
public class RecoderPlayer {
    private static MediaPlayer sPlayer;
    private static boolean sPaused;

    public void playSound(String path) {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
        } else {
            sPlayer.reset();
        }
        sPaused = false;
        try {
            sPlayer.setDataSource(path);
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
            sPaused = true;
        }
    }

    public static void reset() {
        if (sPlayer != null && sPaused) {
            sPlayer.start();
            sPaused = false;
        }
    }
}
