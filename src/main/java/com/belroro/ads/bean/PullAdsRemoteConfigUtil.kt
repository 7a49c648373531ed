/*
 * Parses a JSON string whose top-level "data" object holds channel fields, ad-type switches and an
 * optional interstitial block, and copies each key it finds into a new PullAdsTypeConfig. Each key
 * is read inside its own try block, so a missing or wrongly typed value is only logged and keeps
 * whatever default PullAdsTypeConfig gives it, while the remaining keys are still read. The result
 * is null only when the text cannot be parsed, when the root has no "data" key, or when "data" is
 * not an object; in every other case a config comes back, even if it is empty.
 */
package com.belroro.ads.bean

import com.belroro.ads.AdsUtils

import org.json.JSONObject

/**
 * Turns the remote ad-config JSON text into a PullAdsTypeConfig. All reading goes through
 * pullRemoteJson.
 */
object PullAdsRemoteConfigUtil {

    /**
     * The single outer try turns every root-level failure into null, while the inner per-key try
     * blocks keep a field failure local to that field.
     */
    fun pullRemoteJson(json: String) : PullAdsTypeConfig?{
        try{
            // The whole input is logged before parsing, so malformed text still shows up in the
            // log.
            AdsUtils.loge("开始解析json: $json")
            // The JSONObject constructor throws JSONException on malformed text, and the outer
            // catch turns that into a null result.
            val jsonRoot =  JSONObject(json)
            if (jsonRoot.has("data")){
                // If "data" exists but is not an object, for example a string, this throws to the
                // outer catch and the whole result is null, unlike a bad field value.
                val jsonObject = jsonRoot.getJSONObject("data")
                // A field that is absent or fails to read keeps this instance's default value.
                val config = PullAdsTypeConfig()
                AdsUtils.loge("pullRemoteJson:解析数据json " + jsonObject.toString())
                if (jsonObject.has("channelNo")){
                    try {
                        // org.json's getInt also accepts a numeric string such as "12". A
                        // non-numeric value throws, is logged here, and channelNo keeps its
                        // default.
                        config.channelNo = jsonObject.getInt("channelNo")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 channelNo 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 channelNo 节点")
                }

                if (jsonObject.has("channelName")){
                    try {
                        // getString also returns the text form of a non-string value, so a number
                        // 5 is stored as "5".
                        config.channelName = jsonObject.getString("channelName")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 channelName 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 channelName 节点")
                }


                // The key blocks are independent of each other, so their order does not change the
                // result.
                if (jsonObject.has("adsType")){
                    try {
                        config.adsType = jsonObject.getString("adsType")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 adsType 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 adsType 节点")
                }


                if (jsonObject.has("showAds")){
                    try {
                        // getBoolean accepts JSON true/false and the strings "true"/"false" in any
                        // case. Any other value throws and is logged, and the flag keeps its
                        // default; the switches below follow the same rule.
                        config.showAds = jsonObject.getBoolean("showAds")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showAds 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showAds 节点")
                }


                if (jsonObject.has("showOs")){
                    try {
                        config.showOs = jsonObject.getBoolean("showOs")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showOs 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showOs 节点")
                }

                if (jsonObject.has("showBanner")){
                    try {
                        config.showBanner = jsonObject.getBoolean("showBanner")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showBanner 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showBanner 节点")
                }

                if (jsonObject.has("showInterstitial")){
                    try {
                        config.showInterstitial = jsonObject.getBoolean("showInterstitial")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showInterstitial 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showInterstitial 节点")
                }


                if (jsonObject.has("showReward")){
                    try {
                        config.showReward = jsonObject.getBoolean("showReward")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showReward 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showReward 节点")
                }

                if (jsonObject.has("showInfoFlow")){
                    try {
                        config.showInfoFlow = jsonObject.getBoolean("showInfoFlow")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showInfoFlow 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showInfoFlow 节点")
                }


                if (jsonObject.has("showAllScreen")){
                    try {
                        config.showAllScreen = jsonObject.getBoolean("showAllScreen")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showAllScreen 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showAllScreen 节点")
                }


                if (jsonObject.has("showContent")){
                    try {
                        config.showContent = jsonObject.getBoolean("showContent")
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 showContent 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 showContent 节点")
                }

                if (jsonObject.has("interstitialAdsConfig")){
                    try {
                        val temp = jsonObject.getJSONObject("interstitialAdsConfig")
                        // The raw text of the whole block is stored before "main" is checked, so
                        // it is kept even when "main" is missing or fails to parse.
                        config.interstitialAdsConfigJsonStr = temp.toString()
                        // Without "main", interstitialAdsConfig is not assigned here and keeps the
                        // default from PullAdsTypeConfig.
                        if(temp.has("main")){
                            // Both objects are created before any value is read, so a failed read
                            // still leaves a Chief with default values in place.
                            config.interstitialAdsConfig = InterstitialAdsConfig()
                            config.interstitialAdsConfig?.chief = Chief()
                            // If "main" is not an object, this throws to the enclosing catch. By
                            // then interstitialAdsConfig and its empty Chief are already assigned.
                            val main = temp.getJSONObject("main")
                            try {
                                // These two ints have no has() check, so a missing key throws and
                                // is logged. The separate try blocks let one bad value leave the
                                // other unaffected.
                                config.interstitialAdsConfig?.chief?.loadProgram = main.getInt("loadProgram")
                            }catch (e: Exception){
                                e.printStackTrace()
                                AdsUtils.loge("json 解析 loadProgram 出错：${e.message}")
                            }

                            try {
                                config.interstitialAdsConfig?.chief?.notLoadAfterSeveralTimesClose = main.getInt("notLoadAfterSeveralTimesClose")
                            }catch (e: Exception){
                                e.printStackTrace()
                                AdsUtils.loge("json 解析 notLoadAfterSeveralTimesClose 出错：${e.message}")
                            }

                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        AdsUtils.loge("json 解析 interstitialAdsConfig 出错：${e.message}")
                    }
                }else{
                    AdsUtils.loge("json 解析未找到 interstitialAdsConfig 节点")
                }


                // This is reached whatever happened to the individual keys, because every field
                // error was caught above.
                return config
            }else{
                AdsUtils.loge("json 解析未找到 adsConfig 节点")
                // No "data" key is a normal null return, not an exception.
                return null
            }
        }catch (e: Exception){
            e.printStackTrace()
            // This covers malformed text and a non-object "data" value; the caller only sees null.
            AdsUtils.loge("json 解析出错：${e.message}")
            return null
        }
    }

}
