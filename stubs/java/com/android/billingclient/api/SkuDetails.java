// Stand-in for Google Play Billing (com.android.billingclient), which no registry serves.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    /**
     * Takes the sku itself; Play Billing builds SkuDetails from JSON.
     */
    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
