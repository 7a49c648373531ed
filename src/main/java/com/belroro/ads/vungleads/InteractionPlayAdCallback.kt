/*
 * Loads a Vungle interstitial and plays it at once, relaying its lifecycle to an optional
 * InteractionListener. InteractionLoadCallback plays the codeId placement once loading succeeds
 * and the SDK reports it can play. It attaches an InteractionPlayAdCallback that forwards show,
 * close, click and failure events. Load failures and play failures both reach the listener through
 * onAdFailed, with the id and the VungleException.
 */
package com.belroro.ads.vungleads

import com.belroro.ads.AdsUtils.Companion.loge
import com.belroro.ads.AdsUtils.InteractionListener
import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

/** Plays the interstitial as soon as it has been loaded. */
class InteractionLoadCallback(private val codeId: String, private val listener: InteractionListener?) : LoadAdCallback {
    override fun onAdLoad(id: String) {
        // If canPlayAd is false after a successful load, the ad is neither played nor reported to
        // the listener.
        if (Vungle.canPlayAd(codeId)) {
            Vungle.playAd(codeId, AdConfig(), InteractionPlayAdCallback(codeId, listener))
        }
    }

    override fun onError(id: String, exception: VungleException) {
        listener?.onAdFailed(id, exception)
        loge("广告位：$codeId", "插屏广告加载失败: $id   ${exception.localizedMessage}")
    }
}

class InteractionPlayAdCallback(private val codeId: String, private val listener: InteractionListener?) : PlayAdCallback {
    override fun onAdStart(id: String) {
        loge("广告位：$codeId", "插屏广告开始")
        // The listener receives onAdShow from both onAdStart and onAdViewed.
        listener?.onAdShow()

    }

    override fun onAdEnd(placementId: String?, completed: Boolean, isCTAClicked: Boolean) {
        // Both onAdEnd overloads forward onAdClose to the listener.
        listener?.onAdClose()
        loge("广告位：$codeId", "插屏广告结束")
    }

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdViewed(id: String) {
        listener?.onAdShow()
        loge("广告位：$codeId", "插屏广告显示成功")

    }

    override fun onAdEnd(id: String) {
        listener?.onAdClose()

        loge("广告位：$codeId", "插屏广告结束")

    }

    override fun onAdClick(id: String) {
        listener?.onAdClick()

        loge("广告位：$codeId", "插屏广告被点击")
    }

    override fun onAdRewarded(id: String) {
        loge("广告位：$codeId", "插屏广告-可以发放奖励")

    }

    override fun onAdLeftApplication(id: String) {
        loge("广告位：$codeId", "插屏广告用户在广告体验期间离开了应用")
    }

    override fun onError(id: String, exception: VungleException) {
        listener?.onAdFailed(id, exception)
        loge("广告位：$codeId", "插屏广告播放失败: $id   ${exception.localizedMessage}\")")
    }
}
