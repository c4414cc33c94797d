// Stand-in for Google Play Billing (com.android.billingclient, billing-ktx), which no registry serves.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsResult {
    private final BillingResult billingResult;
    private final List<SkuDetails> skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    /** Null when the query failed. */
    public List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }
}
