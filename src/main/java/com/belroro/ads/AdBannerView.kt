/*
 * Declares the per-tag banner delegate that the app passes to AdsUtils.init, which keeps it; the
 * AdBannerView class itself holds no state and has no members besides this interface.
 */
package com.belroro.ads

import android.util.Size
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Banner slots of the app; only its delegate, which the app supplies, is used. */
class AdBannerView {

    /** Lets the app supply a banner of its own for a tagged slot. */
    interface AdBannerViewDelegate {
        fun getCodeSize(tag: Int): Size?
        fun isSwitchAd(): Boolean
        fun showBannerAd(tag: Int, activity: AppCompatActivity, container: FrameLayout, listener: AdsUtils.BannerAdsListener): Size?
    }
}
