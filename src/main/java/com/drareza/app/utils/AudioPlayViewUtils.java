/*
 * Keeps one shared record of the view and URL tied to the current audio playback, reached through
 * a lazily created single instance.
 */
package com.drareza.app.utils;

import android.view.View;

public class AudioPlayViewUtils {
    public static AudioPlayViewUtils audioPlayViewUtils;

    private View target;
    private String url;

    public static AudioPlayViewUtils getInstance(){
        if (audioPlayViewUtils==null){
            audioPlayViewUtils=new AudioPlayViewUtils();
        }
        return audioPlayViewUtils;
    }

    public View getTarget() {
        return target;
    }

    public void setTarget(View target) {
        // The previous view's animation is cleared before it is replaced, so only the latest
        // target keeps an animation.
        if (this.target!=null){
            this.target.clearAnimation();
        }
        this.target = target;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
