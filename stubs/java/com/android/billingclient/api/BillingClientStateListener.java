// Stand-in for Google Play Billing (com.android.billingclient), which no registry serves.
package com.android.billingclient.api;

/**
 * Lacks Play Billing's onBillingServiceDisconnected, so no disconnect is ever reported.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
