/*
 * Callback for a product price query, reporting the details, price in micros and currency, or a
 * failure.
 */
package com.gs.android.googlepaylib;

public interface QuerySkuDetailListener {
    void onQuerySkuSuccess(String details, long priceAmountMicros, String currency);

    void onQuerySkuFailed();
}
