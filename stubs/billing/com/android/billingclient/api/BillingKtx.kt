// Stand-in for Google Play billing's Kotlin extensions (billing-ktx 4.x); see BillingClient.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/** Answers the products of the stand-in's table that were asked for, of the type asked for. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val found = BillingClient.PRODUCTS.filter { it.type == params.type && params.skusList.contains(it.sku) }
    return SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), found)
}
