/*
 * Configures every instance at construction, so callers get a WebView that runs page scripts and
 * exposes CustomerServiceJSBridge to them.
 */
package com.gs.android.base.widget;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gs.android.base.web.CustomerServiceJSBridge;

/**
 * The SDK's WebView: JavaScript on, pages kept inside it, and the JavaScript bridge added when it
 * lives in an Activity.
 */
public class CustomWebView extends WebView {
    /**
     * Page scripts reach the bridge as window.GSSDK.
     */
    public static final String JS_BRIDGE_NAME = "GSSDK";

    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        // Other contexts, such as the application context, get no bridge.
        if (context instanceof Activity) {
            addJavascriptInterface(new CustomerServiceJSBridge((Activity) context), JS_BRIDGE_NAME);
        }
    }
}
