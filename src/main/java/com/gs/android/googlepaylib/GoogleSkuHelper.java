/*
 * Each query builds a new BillingClient, connects it and asks for the one product id as a
 * subscription or an in-app item. It then reports to the listener either success, with the first
 * result's JSON, its price in micros and its currency code, or failure.
 */
package com.gs.android.googlepaylib;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

/**
 * Asks Play billing for one product's details.
 */
public class GoogleSkuHelper {
    private final Context context;

    public GoogleSkuHelper(Context context) {
        this.context = context;
    }

    public void querySkuDetail(String productId, boolean isSubscription, QuerySkuDetailListener listener) {
        // A fresh client for each call, so queries share no connection state.
        BillingClient client = BillingClient.newBuilder(context).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onQuerySkuFailed();
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(productId))
                        .setType(isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP).build();
                client.querySkuDetailsAsync(params, (queryResult, details) -> {
                    // The connection ends once the query answers, before either listener call.
                    client.endConnection();
                    // Failure also covers a null or empty list, for example an unknown product id.
                    if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
                        SkuDetails sku = details.get(0);
                        // Micros are millionths of the currency unit: a price of 0.99 arrives as
                        // 990000.
                        listener.onQuerySkuSuccess(sku.getOriginalJson(), sku.getPriceAmountMicros(), sku.getPriceCurrencyCode());
                    } else {
                        listener.onQuerySkuFailed();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onQuerySkuFailed();
            }
        });
    }
}
