/*
 * Two static slots for RevenueListener callbacks, both null until assigned; each listener is told
 * a payment's amount, currency and order number.
 */
package com.gs.android.base.config;

import android.app.Activity;

/**
 * The revenue listeners that the game sets; each hears every reported payment.
 */
public class SDKLoader {
    public static RevenueListener revenueListener;
    public static RevenueListener firebaseRevenueListener;

    public interface RevenueListener {
        void onPaySuccess(Activity activity, String money, String currency, String orderNo);
    }
}
