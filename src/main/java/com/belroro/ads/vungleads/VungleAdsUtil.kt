/*
 * Implements AdsUtils.BaseAds on top of the Vungle SDK. init must run first: it stores the config
 * in the companion's adsConfig, requires ADS_APP_ID and starts Vungle. Banner, interstitial and
 * rewarded requests each come as a pair of overloads. The overload without an id reads a default
 * from the config and delegates to the one taking an id. The id-taking overload loads through
 * Vungle and hands off to the callback classes or to an inline callback. Splash and native
 * notification requests return false.
 */
package com.belroro.ads.vungleads

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.ADSBannerConfigBean
import com.belroro.ads.ADSConfig
import com.belroro.ads.AdsUtils
import com.belroro.ads.AdsUtils.AdProcess
import com.belroro.ads.AdsUtils.BannerAdsListener
import com.belroro.ads.AdsUtils.Companion.loge
import com.belroro.ads.AdsUtils.InteractionListener
import com.belroro.ads.AdsUtils.NativeNotificationAdListener
import com.belroro.ads.AdsUtils.RewardedAdsListener
import com.belroro.ads.AdsUtils.SplashAdsListener
import com.belroro.ads.InteractionAdsConfig
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

class VungleAdsUtil : AdsUtils.BaseAds() {

    override fun init(context: Context) {
        super.init(context)
        // adsConfig is a lateinit companion field read by the no-id showBanner, so calling that
        // before init throws UninitializedPropertyAccessException.
        adsConfig = getAdsConfig()
        if (checkNull(getAdsConfig().ADS_APP_ID)) {
            throw RuntimeException("请先设置ADS_APP_ID")
        }
        // The !! relies on the checkNull test above having rejected a missing id.
        val appID: String = getAdsConfig().ADS_APP_ID!!
        // The outcome arrives only through InitCallback, which just logs. Nothing waits for
        // onSuccess, so each show method guards its request with Vungle.isInitialized().
        Vungle.init(
            appID,
            context.applicationContext,
            object : InitCallback {
                override fun onSuccess() {
                    loge("Vungle广告 初始化成功================")
                }

                override fun onError(exception: VungleException) {
                    loge("Vungle广告 初始化失败================", exception.localizedMessage ?: "null")
                }

                override fun onAutoCacheAdAvailable(unUsedCacheOptPlacementId: String) {
                    loge("Vungle广告 Ad has become available to play for a cache optimized placement .placementId:$unUsedCacheOptPlacementId")
                }
            }
        )
        loge("项目将使用Vungle广告================", "文档地址：https://support.vungle.com/hc/zh-cn/articles/360002922871-%E9%9B%86%E6%88%90Vungle-SDK-Android-Amazon#gradle-0-5")
    }

    /**
     * Of the capability flags, only rewarded and banner report true.
     */
    override fun isHaveOSAds(): Boolean {
        return false
    }

    override fun isHaveInteractionAds(): Boolean {
        return false
    }

    override fun isHaveRewardedAds(): Boolean {
        return true
    }

    override fun isHaveBannerAds(): Boolean {
        return true
    }

    override fun isHaveNativeNotificationAd(): Boolean {
        return false
    }

    override fun getAdsType(): String {
        return "VUNGLE_ADS"
    }

    override fun showNativeNotificationAd(
        activity: FragmentActivity,
        listener: NativeNotificationAdListener
    ): Any? {
        return false
    }

    /**
     * Both showOSAd overloads return false without calling the SplashAdsListener, so splash
     * callers get no callback at all.
     */
    override fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        listener: SplashAdsListener,
        vararg params: Any?
    ): Boolean {
        return false
    }

    override fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        codeId: String,
        listener: SplashAdsListener,
        vararg params: Any?
    ): Boolean {
        return false
    }

    override fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: BannerAdsListener?
    ) {
        // With no default banner config set, this only logs and returns, and bannerAdsListener is
        // never called.
        val adsBannerConfigBean = adsConfig.adsBannerConfigBean
        if (adsBannerConfigBean == null) {
            loge("警告： 未设置默认的AdsBannerConfigBean")
            return
        }
        showBanner(activity, mExpressContainer, adsBannerConfigBean, bannerAdsListener)
    }

    override fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerConfig: ADSBannerConfigBean,
        bannerAdsListener: BannerAdsListener?,
    ) {
        // When Vungle is not yet initialized, the request is dropped without notifying
        // bannerAdsListener. Otherwise BannerLoadCallback places the view into mExpressContainer
        // once loading finishes.
        if (Vungle.isInitialized()) {
            Banners.loadBanner(
                bannerConfig.codeId,
                AdConfig.AdSize.BANNER,
                BannerLoadCallback(bannerConfig, bannerAdsListener, mExpressContainer)
            )
        }
    }

    override fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        listener: InteractionListener?,
        vararg params: Any?,
    ): Boolean {
        val interactionId = getAdsConfig().ADS_INTERACTION_ID
        // A missing default interstitial id returns false; otherwise the id-taking overload's
        // result is passed through.
        if (interactionId == null) {
            loge("警告： 未设置默认的ADS_INTERACTION_ID")
            return false
        }
        return showInteraction(activity, interactionAdsConfig, interactionId, listener, *params)
    }

    override fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        codeId: String,
        listener: InteractionListener?,
        vararg params: Any?,
    ): Boolean {
        // True is returned whether or not a load was started, so only the listener callbacks tell
        // the caller the outcome.
        if (Vungle.isInitialized()) {
            Vungle.loadAd(codeId, InteractionLoadCallback(codeId, listener))
        }
        return true
    }

    override fun showRewardedAds(
        activity: FragmentActivity,
        listener: RewardedAdsListener,
        vararg params: Any?,
    ): Boolean {
        val rewardedId = getAdsConfig().ADS_REWARDED_ID
        // A missing default rewarded id returns false before any SDK call.
        if (rewardedId == null) {
            loge("警告： 未设置默认的ADS_REWARDED_ID")
            return false
        }
        return showRewardedAds(activity, rewardedId, listener, *params)
    }

    override fun showRewardedAds(
        activity: FragmentActivity,
        codeId: String,
        listener: RewardedAdsListener,
        vararg params: Any?,
    ): Boolean {
        // A missing initialization is reported here through onRewardAdFailedToLoad with an
        // IllegalStateException, unlike the banner and interstitial paths, which stay silent.
        if (Vungle.isInitialized()) {
            // adProcess packages the play step so the listener can defer it. showAds starts
            // playback with an inline PlayAdCallback.
            val adProcess = object : AdProcess {
                override fun showAds() {
                    val playAdCallback = object : PlayAdCallback {
                        override fun creativeId(creativeId: String?) {

                        }

                        override fun onAdStart(id: String) {
                            loge("广告位：$codeId", "激励广告开始")

                        }

                        // This three-argument onAdEnd maps to onAdClose, while the single-argument
                        // onAdEnd below maps to onVideoComplete.
                        override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {
                            loge("广告位：$codeId", "激励广告结束")
                            listener.onAdClose()
                        }

                        override fun onAdViewed(id: String) {
                            loge("广告位：$codeId", "激励广告渲染成功")
                            listener.onAdShow()
                        }

                        override fun onAdEnd(id: String) {
                            loge("广告位：$codeId", "激励广告结束")
                            listener.onVideoComplete()
                        }

                        override fun onAdClick(id: String) {
                            loge("广告位：$codeId", "激励广告被点击")

                        }

                        // Reward confirmation from Vungle is forwarded as onRewardVerify.
                        override fun onAdRewarded(id: String) {
                            loge("广告位：$codeId", "激励广告可发放奖励")
                            listener.onRewardVerify()
                        }

                        override fun onAdLeftApplication(id: String) {
                            loge("广告位：$codeId", "激励广告用户在广告体验期间离开了应用")
                        }

                        // Play-time errors go to onVideoError, while load errors go to
                        // onRewardAdFailedToLoad.
                        override fun onError(id: String, exception: VungleException) {
                            loge("广告位：$codeId", "激励广告失败 $id   ${exception.localizedMessage}")
                            listener.onVideoError(id, exception)

                        }
                    }

                    // Playback runs only through showAds, which is reached from the load callback,
                    // either directly or through the listener.
                    Vungle.playAd(codeId, AdConfig(), playAdCallback)
                }

                override fun cancel() {
                }

            }
            // A fresh load is requested on every call, and play never starts before this callback
            // reports success.
            Vungle.loadAd(codeId, object : LoadAdCallback {
                override fun onAdLoad(id: String) {
                    loge("广告位：$codeId", "激励广告加载成功")
                    // canPlayAd is checked again after loading. If it is false, neither
                    // onRewardedLoaded overload fires and no failure is reported.
                    if (Vungle.canPlayAd(codeId)) {
                        listener.onRewardedLoaded()
                        // The adProcess overload lets the listener take over. If it returns true,
                        // the listener is expected to call showAds itself later. If it returns
                        // false, the video plays right away, just after the no-argument
                        // onRewardedLoaded().
                        if (!listener.onRewardedLoaded(adProcess)) {
                            adProcess.showAds()
                        }
                    }
                }

                override fun onError(id: String, e: VungleException) {
                    loge("广告位：$codeId", "激励广告加载失败  $id   ${e.localizedMessage}")
                    listener.onRewardAdFailedToLoad(id, e)
                }
            })
        } else {
            loge("广告位：$codeId", "广告没有初始化成功")
            listener.onRewardAdFailedToLoad(codeId, IllegalStateException("广告没有初始化成功！"))
        }
        // True is returned in both branches, so success or failure reaches the caller only through
        // listener callbacks.
        return true
    }

    companion object {

        /**
         * Set in init from getAdsConfig(). Because it lives in the companion, every VungleAdsUtil
         * instance shares it.
         */
        lateinit var adsConfig: ADSConfig

    }
}
