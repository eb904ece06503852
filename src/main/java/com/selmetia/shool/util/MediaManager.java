/*
 * Plays one audio source at a time through a single static MediaPlayer, reusing it across calls
 * until release frees it.
 */
package com.selmetia.shool.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放留言语音 (本地路径或网址), 同一时间只放一段
 */
public class MediaManager {
    private static MediaPlayer mPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resets after an error so the next playSound can set a new source; returning
                    // false also makes MediaPlayer invoke the completion listener.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // Reset is needed before setDataSource can be called on a used player.
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.setDataSource(path);
            // Preparation runs asynchronously, and onPrepared starts playback.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path or state is only logged and nothing plays.
            e.printStackTrace();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
