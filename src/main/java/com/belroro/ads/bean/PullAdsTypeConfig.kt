/*
 * Plain mutable holders for the value that PullAdsRemoteConfigUtil.pullRemoteJson returns.
 * AdsUtils.showRewardedAds reads showAds and showReward, and both must be true there for a
 * rewarded ad to go ahead.
 */
package com.belroro.ads.bean

/** The remote ad config; a field the server leaves out keeps its default (ads shown). */
class PullAdsTypeConfig {
    var channelNo: Int = 0
    var channelName: String = ""
    var adsType: String = ""
    var showAds: Boolean = true
    var showOs: Boolean = true
    var showBanner: Boolean = true
    var showInterstitial: Boolean = true
    var showReward: Boolean = true
    var showInfoFlow: Boolean = true
    var showAllScreen: Boolean = true
    var showContent: Boolean = true
    var interstitialAdsConfigJsonStr: String? = null
    var interstitialAdsConfig: InterstitialAdsConfig? = null
}

/** Remote interstitial settings. */
class InterstitialAdsConfig {
    var chief: Chief? = null
}

/** The main interstitial settings. */
class Chief {
    var loadProgram: Int = 0
    var notLoadAfterSeveralTimesClose: Int = 0
}
