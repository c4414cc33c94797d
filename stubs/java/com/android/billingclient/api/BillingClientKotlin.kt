// Stand-in for Google Play Billing's Kotlin extension (billing-ktx), which no registry serves: finds every product asked for.
package com.android.billingclient.api

/** Answers at once with one SkuDetails for each requested sku. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), params.skusList.map { SkuDetails(it) })
