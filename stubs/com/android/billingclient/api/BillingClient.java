package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play billing, which is not served: a store in memory that holds no products unless
 * a test's own call to addStoreProduct adds one. Only the members that GoogleSkuHelper calls.
 */
public class BillingClient {
    private static final Map<String, SkuDetails> STORE = new HashMap<>();

    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static void addStoreProduct(SkuDetails details) {
        STORE.put(details.getSku(), details);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Reports setup OK at once, on the caller's thread. Play billing binds its service and
        // answers later.
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Answers OK with the store's products of the asked ids and type; an empty list when none.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = STORE.get(sku);
            if (details != null && details.getType().equals(params.getSkuType())) {
                found.add(details);
            }
        }
        // Also answers synchronously, whereas Play billing answers asynchronously.
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public void endConnection() {
    }
}
