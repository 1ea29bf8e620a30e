package com.onesdk.android.baselib.model;

/**
 * How an order is paid.
 */
public enum PayType {
}
