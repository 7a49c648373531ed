// Stand-in for LQRAudioRecord's IAudioRecordListener (library not served): what a recording
// reports to its screen.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioRecordListener {
    void initTipView();

    void setRecordingTipView();

    void setAudioShortTipView();

    /** counter: seconds left, 0 when the maximum duration is reached. */
    void setTimeoutTipView(int counter);

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /** duration in seconds. */
    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
