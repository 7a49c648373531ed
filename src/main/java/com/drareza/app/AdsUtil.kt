/*
 * Sets up the shared ad library for the app. It first sets the channel and turns logging off, then
 * requests the remote config under a fixed key, and then calls init with a built ADSConfig, a
 * VungleAdsUtil instance and an inline banner delegate. The delegate supplies no size and shows no
 * banner of its own.
 */
package com.drareza.app

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.belroro.ads.ADSConfig
import com.belroro.ads.AdBannerView
import com.belroro.ads.AdsUtils
import com.belroro.ads.vungleads.VungleAdsUtil
import com.drareza.app.app.App

class AdsUtil {
    companion object{
        /**
         * The channel and the log switch are set before pullRemoteConfig and init run.
         */
        fun init(context: Context){
            AdsUtils.setChannel(context)
            AdsUtils.setShowLog(false)
            AdsUtils.pullRemoteConfig(context,"ymcwfyq-google")

            AdsUtils.init(
                context,
                ADSConfig.Builder()
                    .setAppInfo(App.getInstance().getString(R.string.app_name),R.string.app_name ,R.string.app_name,R.mipmap.ic_launcher)
                    .setAdsAppID("YOUR_ADS_APP_ID")
                    .setAdsInteractionID("YOUR_INTERSTITIAL_PLACEMENT_ID")
                    .setAdsBannerID("YOUR_BANNER_PLACEMENT_ID")
                    .setAdsBannerID("YOUR_BANNER_PLACEMENT_ID", 19)
                    .setAdsRewardedID("YOUR_REWARDED_PLACEMENT_ID")
                    .build(),
                VungleAdsUtil(),
                object : AdBannerView.AdBannerViewDelegate {
                    // The delegate reports no size for any tag.
                    override fun getCodeSize(tag: Int): Size? {
                        return null
                    }

                    override fun isSwitchAd(): Boolean  = false

                    override fun showBannerAd(
                        tag: Int,
                        activity: AppCompatActivity,
                        container: FrameLayout,
                        listener: AdsUtils.BannerAdsListener
                    ): Size? {
                        // Returns null without adding a view to the container or calling the
                        // listener.
                        return null
                    }

                })


        }
    }
}
