/*
 * Connects Vungle banner loading and playback to the app's optional BannerAdsListener.
 * BannerLoadCallback is passed to Banners.loadBanner. When loading succeeds, it checks that the
 * configured placement can play at BANNER size, fetches the banner view with a
 * BannerPlayAdCallback attached, and puts it into the container. BannerPlayAdCallback then logs
 * lifecycle events and forwards close, click and error events to the listener.
 */
package com.belroro.ads.vungleads

import android.widget.FrameLayout
import com.belroro.ads.ADSBannerConfigBean
import com.belroro.ads.AdsUtils.BannerAdsListener
import com.belroro.ads.AdsUtils.Companion.loge
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

/** Puts the loaded banner into the container once Vungle reports it as ready. */
class BannerLoadCallback(
    private val bannerConfig: ADSBannerConfigBean,
    private val bannerAdsListener: BannerAdsListener?,
    private val mExpressContainer: FrameLayout
) : LoadAdCallback {
    override fun onAdLoad(id: String) {
        // The check uses bannerConfig.codeId rather than the id passed in. If it fails, nothing is
        // shown and the listener gets no callback.
        if (Banners.canPlayAd(bannerConfig.codeId, AdConfig.AdSize.BANNER)) {
            val vungleBanner = Banners.getBanner(
                bannerConfig.codeId,
                AdConfig.AdSize.BANNER,
                BannerPlayAdCallback(bannerConfig, bannerAdsListener)
            )
            if (vungleBanner != null) {
                // Existing children are cleared first, so the container only ever holds the newest
                // banner.
                mExpressContainer.removeAllViews()
                mExpressContainer.addView(vungleBanner)
            }
        }
    }

    override fun onError(id: String, exception: VungleException) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告加载失败 $id   ${exception.localizedMessage}")
        bannerAdsListener?.onAdLoadError()
    }
}

class BannerPlayAdCallback(
    private val bannerConfig: ADSBannerConfigBean,
    private val bannerAdsListener: BannerAdsListener?
) : PlayAdCallback {
    override fun onAdStart(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告开始")
    }

    override fun onAdEnd(placementId: String?, completed: Boolean, isCTAClicked: Boolean) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告结束")

    }

    override fun creativeId(creativeId: String?) {

    }

    override fun onAdViewed(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告渲染成功")
    }

    override fun onAdEnd(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告结束")
        // Only this single-argument onAdEnd reports onAdClosed; the three-argument overload above
        // only logs.
        bannerAdsListener?.onAdClosed()

    }

    override fun onAdClick(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告被点击")
        bannerAdsListener?.onAdClick()
    }

    override fun onAdRewarded(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告可发放奖励")
    }

    override fun onAdLeftApplication(id: String) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告用户在广告体验期间离开了应用")
    }

    override fun onError(id: String, exception: VungleException) {
        loge("广告位：" + bannerConfig.codeId, "Banner广告失败 $id   ${exception.localizedMessage}")
        // Play-time errors reuse onAdLoadError, so the listener sees load failures and play
        // failures through the same method.
        bannerAdsListener?.onAdLoadError()
    }
}
