// Stand-in for LQRAudioRecord's IAudioPlayListener (library not served). The String is the path
// or url given to startPlay.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri, String path);

    void onStop(Uri uri, String path);

    void onComplete(Uri uri, String path);
}
