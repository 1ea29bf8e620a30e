package com.android.billingclient.api;

/** Stand-in for Play billing's listener; see BillingClient. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
