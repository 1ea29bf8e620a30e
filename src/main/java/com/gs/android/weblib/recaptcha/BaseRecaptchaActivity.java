/*
 * Hosts a recaptcha page in a web view built at runtime and ends with a result for the caller.
 * Subclasses name the layout, which must hold a container with id gs_id_recaptcha_web, and may
 * adjust it in initRootView. The page calls back through the bridge: success returns the ticket,
 * cancel returns RESULT_CANCELED, copyCode fills the clipboard, and onGetSDKInfo answers by
 * calling the page's own onGetSDKInfo function with app id and language.
 */
package com.gs.android.weblib.recaptcha;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.gs.android.base.BaseWebActivity;
import com.gs.android.base.config.GameModel;
import com.gs.android.base.utils.ResourceUtil;
import com.gs.android.base.web.CustomerServiceJSBridge;
import com.gs.android.base.web.SimpleJsBridgeCallBack;
import com.gs.android.base.widget.CustomWebView;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Shows the recaptcha page of the "url" extra; the page answers through the JavaScript bridge and
 * the ticket goes back to the caller as the "ticket" extra of RESULT_OK.
 */
public abstract class BaseRecaptchaActivity extends BaseWebActivity implements SimpleJsBridgeCallBack {
    public static final String EXTRA_TICKET = "ticket";
    private CustomWebView mWebView;

    protected abstract String getLayoutId();

    protected void initRootView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by the resource name the subclass returns, so a subclass picks
        // its layout by name rather than by id.
        setContentView(ResourceUtil.getLayoutId(this, getLayoutId()));
        // Runs after the layout is set, so views found here already exist, and before the web view
        // is added.
        initRootView();
        mWebView = new CustomWebView(this);
        // The bridge gets this activity as its callback, so the recaptcha methods below are what
        // the page triggers.
        mWebView.addJavascriptInterface(new CustomerServiceJSBridge(this, this), CustomWebView.JS_BRIDGE_NAME);
        ViewGroup container = findViewById(ResourceUtil.getId(this, "gs_id_recaptcha_web"));
        container.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void recaptchaSuccess(String ticket) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TICKET, ticket));
        finish();
    }

    @Override
    public void recaptchaCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void copyCode(String code) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, code));
    }

    @Override
    public void onGetSDKInfo() {
        // Bridge calls can arrive off the main thread, and WebView calls must run on it.
        runOnUiThread(() -> {
            try {
                // Example call, with the app id that SdkTestBase configures:
                // onGetSDKInfo({"appId":"1001","lang":"en"}).
                JSONObject info = new JSONObject().put("appId", GameModel.getAppId()).put("lang", Locale.getDefault().getLanguage());
                mWebView.evaluateJavascript("onGetSDKInfo(" + info + ")", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
