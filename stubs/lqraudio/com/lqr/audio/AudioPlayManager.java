// Stand-in for LQRAudioRecord's AudioPlayManager (library not served): plays one file path or url
// at a time with MediaPlayer and reports to its IAudioPlayListener.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class AudioPlayManager {
    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private IAudioPlayListener playListener;
    private Uri playingUri;
    private String playingPath;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    /** Stops what is playing (reporting onStop to its listener), then plays path. */
    public void startPlay(Context context, String path, IAudioPlayListener listener) {
        stopPlay();
        Uri uri = Uri.parse(path);
        mediaPlayer = new MediaPlayer();
        playListener = listener;
        playingUri = uri;
        playingPath = path;
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            listener.onStart(uri, path);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
            listener.onComplete(uri, path);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlay();
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stopPlay();
        }
    }

    /** Ends the playback in progress, if any, and reports onStop. */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener listener = playListener;
        release();
        listener.onStop(playingUri, playingPath);
    }

    private void release() {
        // release() is valid in every player state and stops the sound.
        mediaPlayer.release();
        mediaPlayer = null;
        playListener = null;
    }
}
