/*
 * Set of native callbacks for a JavaScript bridge, covering payment results, order creation,
 * close-button display and parameter requests.
 */
package com.gs.android.base.web;

/**
 * Handed to CustomerServiceJSBridge by the SDK's web-pay page, which is not in this source.
 */
public interface JsBridgeCallBack {
    void onPayResponse(int code, String msg);

    void onAddOrderSuccess(String ticket);

    void onShowCloseButton(boolean show);

    void onGetParams();

    void invokeNativePy();

    void startAddOrder();
}
