/*
 * Logs ad show and ad failure events under the AdsUtils tag for NewMainActivity's ads; the failure
 * message is the first callback argument, while ready, click and close events do nothing.
 */
package com.drareza.app.activity;

import android.util.Log;

import com.belroro.ads.AdsUtils;

class AdsInteractionListener implements AdsUtils.InteractionListener {
    private final NewMainActivity activity;

    AdsInteractionListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        Log.e("AdsUtils", "onAdShow");
    }

    @Override
    public void onAdFailed(Object... objects) {
        Log.e("AdsUtils", "onAdFailed == " + objects[0].toString());
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }
}
