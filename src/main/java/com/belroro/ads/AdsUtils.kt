/*
 * Holds the ad module's process-wide state in a companion object. init stores the config, the ad
 * implementation and the banner delegate; pullRemoteConfig fills pullAdsTypeConfig in the
 * background; showRewardedAds checks both before handing a request on. BaseAds implementations
 * read the stored config through getAdsConfig, so init must run before an implementation asks for
 * it. loge stays silent until setShowLog(true).
 */
package com.belroro.ads

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.bean.PullAdsRemoteConfigUtil
import com.belroro.ads.bean.PullAdsTypeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Entry point of the ad module: keeps the config, the ad implementation and the remote ad config
 * pulled from the server, and hands ad requests to the implementation.
 */
class AdsUtils {

    companion object {
        private const val TAG = "AdsUtils"
        private const val REMOTE_CONFIG_URL = "http://localhost:8421/ads/config?key="

        private var showLog = false
        private var channel: String? = null

        /** The remote ad config of the last pull, null until a pull has been parsed. */
        @Volatile
        var pullAdsTypeConfig: PullAdsTypeConfig? = null
            private set

        private var adsConfig: ADSConfig? = null
        private var baseAds: BaseAds? = null
        private var bannerDelegate: AdBannerView.AdBannerViewDelegate? = null

        /** Reads the UMENG_CHANNEL meta-data of the application. */
        fun setChannel(context: Context) {
            // GET_META_DATA is needed for metaData to be filled; with no such entry, or no
            // meta-data at all, channel ends up null.
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            channel = info.metaData?.getString("UMENG_CHANNEL")
        }

        fun setShowLog(show: Boolean) {
            showLog = show
        }

        /** Fetches the remote ad config of [key] off the main thread and keeps the parsed result. */
        fun pullRemoteConfig(context: Context, key: String) {
            // Returns at once and the request runs on the IO dispatcher, so the config may still
            // be null when the first ad is asked for.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val request = Request.Builder().url(REMOTE_CONFIG_URL + key).build()
                    // use closes the response after its body is read. A response with no body
                    // gives null, which then clears pullAdsTypeConfig.
                    val json = OkHttpClient().newCall(request).execute().use { it.body?.string() }
                    pullAdsTypeConfig = json?.let { PullAdsRemoteConfigUtil.pullRemoteJson(it) }
                } catch (e: Exception) {
                    // Any failure, whether network or parsing, leaves the earlier pulled config in
                    // place, since the assignment above never ran.
                    loge("拉取远程广告配置失败：${e.message}")
                }
            }
        }

        fun init(context: Context, config: ADSConfig, ads: BaseAds, delegate: AdBannerView.AdBannerViewDelegate) {
            // The config is stored before ads.init runs, so an implementation's init can already
            // call getAdsConfig.
            adsConfig = config
            baseAds = ads
            bannerDelegate = delegate
            ads.init(context)
        }

        /**
         * Hands the rewarded ad to the ad implementation, unless it has none or the pulled config
         * turns ads or rewarded ads off. Returns false when nothing was handed on.
         */
        @JvmStatic
        fun showRewardedAds(activity: FragmentActivity, listener: RewardedAdsListener): Boolean {
            val ads = baseAds
            // Both are read into locals once, so a pull that finishes on the IO thread during the
            // checks can't change the decision halfway.
            val remote = pullAdsTypeConfig
            if (ads == null || !ads.isHaveRewardedAds()) {
                loge("没有可用的激励广告")
                return false
            }
            // A null remote config means no pull has been parsed yet, and the ad is then allowed.
            // For example, showAds true with showReward false returns false here.
            if (remote != null && (!remote.showAds || !remote.showReward)) {
                loge("远程配置关闭了激励广告")
                return false
            }
            // Passes no extra params, and the implementation's Boolean becomes this method's
            // result.
            return ads.showRewardedAds(activity, listener)
        }

        fun loge(vararg msg: String?) {
            // Messages are joined with spaces, so loge("a", null) logs "a null".
            if (showLog) {
                Log.e(TAG, msg.joinToString(" "))
            }
        }
    }

    /** An ad network implementation; AdsUtils.init keeps the config it reads and calls init. */
    abstract class BaseAds {
        /**
         * getAdsType is called here, so it must already work during init; an override that skips
         * super loses this log line.
         */
        open fun init(context: Context) {
            loge("初始化广告：" + getAdsType())
        }

        /**
         * Reads the companion's adsConfig and throws a NullPointerException when AdsUtils.init has
         * not stored one yet.
         */
        fun getAdsConfig(): ADSConfig = adsConfig!!

        /**
         * True for null or empty strings, false otherwise.
         */
        fun checkNull(value: String?): Boolean = value.isNullOrEmpty()

        abstract fun isHaveOSAds(): Boolean
        abstract fun isHaveInteractionAds(): Boolean
        abstract fun isHaveRewardedAds(): Boolean
        abstract fun isHaveBannerAds(): Boolean
        abstract fun isHaveNativeNotificationAd(): Boolean
        abstract fun getAdsType(): String

        abstract fun showNativeNotificationAd(activity: FragmentActivity, listener: NativeNotificationAdListener): Any?

        abstract fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, listener: SplashAdsListener, vararg params: Any?): Boolean

        abstract fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, codeId: String, listener: SplashAdsListener, vararg params: Any?): Boolean

        abstract fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerAdsListener: BannerAdsListener?)

        abstract fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerConfig: ADSBannerConfigBean, bannerAdsListener: BannerAdsListener?)

        abstract fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, listener: InteractionListener?, vararg params: Any?): Boolean

        abstract fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, codeId: String, listener: InteractionListener?, vararg params: Any?): Boolean

        /**
         * AdsUtils.showRewardedAds calls this overload and returns its result.
         */
        abstract fun showRewardedAds(activity: FragmentActivity, listener: RewardedAdsListener, vararg params: Any?): Boolean

        abstract fun showRewardedAds(activity: FragmentActivity, codeId: String, listener: RewardedAdsListener, vararg params: Any?): Boolean
    }

    /** A loaded ad whose display the listener may take over. */
    interface AdProcess {
        fun showAds()
        fun cancel()
    }

    interface BannerAdsListener {
        fun onAdLoadError()
        fun onAdClosed()
        fun onAdClick()
    }

    interface InteractionListener {
        fun onAdShow()
        fun onAdFailed(vararg objects: Any?)
        fun onAdReady()
        fun onAdClick()
        fun onAdClose()
    }

    /**
     * Declares no methods; it only types the listener parameter of showNativeNotificationAd.
     */
    interface NativeNotificationAdListener

    /**
     * Declares no methods; it only types the listener parameter of both showOSAd overloads.
     */
    interface SplashAdsListener

    interface RewardedAdsListener {
        fun onRewardAdFailedToLoad(vararg objects: Any?)
        fun onRewardedLoaded()

        /** Returns true when the listener shows the ad itself through [adProcess]. */
        fun onRewardedLoaded(adProcess: AdProcess): Boolean
        fun onSkippedVideo()
        fun onRewardVerify(vararg objects: Any?)
        fun onAdShow()
        fun onVideoError(vararg objects: Any?)
        fun onAdClose()
        fun onVideoComplete()
    }
}
