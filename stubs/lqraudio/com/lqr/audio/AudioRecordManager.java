// Stand-in for LQRAudioRecord's AudioRecordManager (library not served): records the microphone
// with MediaRecorder into a file under the save path and reports to the IAudioRecordListener.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecordManager {
    private static AudioRecordManager instance;
    /** Recordings shorter than this are dropped as too short. */
    private static final long MIN_DURATION_MS = 1000;
    private static final long DB_INTERVAL_MS = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener audioRecordListener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean willCancel;

    /** At the maximum duration the screen is told while the recording is still open; it stops or drops it. */
    private final Runnable timeout = () -> audioRecordListener.setTimeoutTipView(0);
    private final Runnable dbPoll = new Runnable() {
        @Override
        public void run() {
            int amplitude = recorder.getMaxAmplitude();
            audioRecordListener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            handler.postDelayed(this, DB_INTERVAL_MS);
        }
    };

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /** In seconds. */
    public void setMaxVoiceDuration(int maxVoiceDuration) {
        this.maxVoiceDuration = maxVoiceDuration;
    }

    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void setAudioRecordListener(IAudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        willCancel = false;
        audioRecordListener.initTipView();
        audioFile = new File(audioSavePath, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            destroyRecord();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        audioRecordListener.onStartRecord();
        audioRecordListener.setRecordingTipView();
        handler.postDelayed(timeout, maxVoiceDuration * 1000L);
        handler.post(dbPoll);
    }

    /** Marks the recording in progress to be dropped when it stops. */
    public void willCancelRecord() {
        willCancel = true;
    }

    public void continueRecord() {
        if (willCancel) {
            willCancel = false;
            audioRecordListener.setRecordingTipView();
        }
    }

    /**
     * Ends the recording: dropped after willCancelRecord, dropped as too short under a second,
     * otherwise handed to onFinish with its length in seconds.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        handler.removeCallbacks(dbPoll);
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean written = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when stopped before any data was written.
            written = false;
        }
        recorder.release();
        recorder = null;
        if (willCancel) {
            audioFile.delete();
            audioRecordListener.setCancelTipView();
        } else if (duration < MIN_DURATION_MS || !written) {
            audioFile.delete();
            audioRecordListener.setAudioShortTipView();
        } else {
            audioRecordListener.onFinish(Uri.fromFile(audioFile), (int) Math.min(duration / 1000, maxVoiceDuration));
        }
    }

    /** Releases the recorder if one is still open and hides the tip. */
    public void destroyRecord() {
        handler.removeCallbacks(timeout);
        handler.removeCallbacks(dbPoll);
        if (recorder != null) {
            recorder.release();
            recorder = null;
            audioFile.delete();
        }
        willCancel = false;
        audioRecordListener.destroyTipView();
    }
}
