/*
 * Collects the ad module's settings through a chained Builder and fixes them in an ADSConfig on
 * build(). AdsUtils.init keeps that config, and BaseAds.getAdsConfig hands it to the ad
 * implementation. Each setter overwrites what an earlier call stored. build() reads the builder
 * once, so later setter calls don't change a config that is already built.
 */
package com.belroro.ads

/** The app's ad settings: app info and the ids of each ad placement. */
class ADSConfig private constructor(builder: Builder) {
    val appName: String? = builder.appName
    val appNameId: Int = builder.appNameId
    val appDescId: Int = builder.appDescId
    val appIcon: Int = builder.appIcon
    val ADS_APP_ID: String? = builder.adsAppId
    val ADS_INTERACTION_ID: String? = builder.adsInteractionId
    val ADS_REWARDED_ID: String? = builder.adsRewardedId

    /** The default banner, set by setAdsBannerID(id). */
    val adsBannerConfigBean: ADSBannerConfigBean? = builder.adsBannerConfigBean

    /** Banners set by setAdsBannerID(id, tag), by tag. */
    val adsBannerConfigBeans: Map<Int, ADSBannerConfigBean> = builder.adsBannerConfigBeans.toMap()

    class Builder {
        internal var appName: String? = null
        // Ints stay 0 and Strings stay null for settings never set; nothing here checks that any
        // were set.
        internal var appNameId = 0
        internal var appDescId = 0
        internal var appIcon = 0
        internal var adsAppId: String? = null
        internal var adsInteractionId: String? = null
        internal var adsRewardedId: String? = null
        internal var adsBannerConfigBean: ADSBannerConfigBean? = null
        // Keyed by tag: setAdsBannerID("b", 1) after setAdsBannerID("a", 1) leaves only "b" under
        // tag 1. ADSConfig takes its own copy of this map through toMap, so tags added after
        // build() stay out of it.
        internal val adsBannerConfigBeans = mutableMapOf<Int, ADSBannerConfigBean>()

        fun setAppInfo(name: String, nameId: Int, descId: Int, icon: Int): Builder {
            appName = name
            appNameId = nameId
            appDescId = descId
            appIcon = icon
            return this
        }

        fun setAdsAppID(id: String): Builder {
            adsAppId = id
            return this
        }

        fun setAdsInteractionID(id: String): Builder {
            adsInteractionId = id
            return this
        }

        fun setAdsBannerID(id: String): Builder {
            // Replaces the default banner only; tagged banners are kept apart and stay as they
            // are.
            adsBannerConfigBean = ADSBannerConfigBean(id)
            return this
        }

        fun setAdsBannerID(id: String, tag: Int): Builder {
            adsBannerConfigBeans[tag] = ADSBannerConfigBean(id)
            return this
        }

        fun setAdsRewardedID(id: String): Builder {
            adsRewardedId = id
            return this
        }

        fun build(): ADSConfig = ADSConfig(this)
    }
}

/** One banner placement. */
class ADSBannerConfigBean(val codeId: String)

/** Options of one interstitial request; callers pass none. */
class InteractionAdsConfig
