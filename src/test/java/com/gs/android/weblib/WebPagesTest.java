/*
 * Checks two web pages. QuestionnaireActivity builds its URL from the server base, the game id,
 * the user's access key, the role and server extras, and the device language.
 * RecaptchaActivityMiddle loads the url it is given and returns the ticket its bridge receives as
 * its result.
 */
package com.gs.android.weblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gs.android.base.SdkTestBase;
import com.gs.android.base.config.GameModel;
import com.gs.android.base.config.Platform;
import com.gs.android.base.model.User;
import com.gs.android.base.model.UserModel;
import com.gs.android.base.utils.ResourceUtil;
import com.gs.android.base.web.CustomerServiceJSBridge;
import com.gs.android.base.widget.CustomWebView;
import com.gs.android.weblib.recaptcha.RecaptchaActivityMiddle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class WebPagesTest extends SdkTestBase {

    /**
     * Both pages put their WebView as the first child of a container that is found by resource
     * name.
     */
    private static WebView webView(Activity activity, String containerId) {
        return (WebView) ((ViewGroup) activity.findViewById(ResourceUtil.getId(activity, containerId))).getChildAt(0);
    }

    private String questionnaireUrl() {
        Intent intent = new Intent().putExtra("role_id", "r9").putExtra("cp_server_id", "s2");
        Activity page = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        WebView webView = webView(page, "gs_layout_id_web_view");
        // The JS bridge has to be registered under CustomWebView.JS_BRIDGE_NAME.
        assertNotNull(shadowOf(webView).getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME));
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void questionnaireLoadsTheUsersPage() {
        // With a signed-in user, access_key comes from that user and the page is the bare server
        // root.
        UserModel.getInstance().setUser(new User("key-1"));
        // The language part follows the JVM's default locale, so the expected URL holds in any
        // locale the test runs in.
        String lang = "&lang=" + Locale.getDefault().getLanguage();
        assertEquals(server.url() + "/?game_id=1001&access_key=key-1&role_id=r9&cp_server_id=s2" + lang, questionnaireUrl());

        // With no user and GameModel initialised again, access_key is empty and the page becomes
        // questionnaire.html.
        UserModel.getInstance().setUser(null);
        GameModel.init(RuntimeEnvironment.getApplication(), "1001", new Platform("0914"));
        assertEquals(server.url() + "/questionnaire.html?game_id=1001&access_key=&role_id=r9&cp_server_id=s2" + lang, questionnaireUrl());
    }

    @Test
    public void recaptchaReturnsTheTicket() {
        Intent intent = new Intent().putExtra("url", "https://captcha.example/check");
        Activity page = Robolectric.buildActivity(RecaptchaActivityMiddle.class, intent).setup().get();
        WebView webView = webView(page, "gs_id_recaptcha_web");
        assertEquals("https://captcha.example/check", shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.findViewById(ResourceUtil.getId(page, "gs_id_sdk_recaptcha_root")).getClipToOutline());

        // The bridge is taken from the WebView itself, so the call follows the same path as one
        // made from page script.
        CustomerServiceJSBridge bridge = (CustomerServiceJSBridge) shadowOf(webView).getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);
        bridge.recaptchaSuccess("t-42");
        // recaptchaSuccess sets RESULT_OK, puts the ticket under "ticket" and finishes the page.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("t-42", shadowOf(page).getResultIntent().getStringExtra("ticket"));
        assertTrue(page.isFinishing());
    }
}
