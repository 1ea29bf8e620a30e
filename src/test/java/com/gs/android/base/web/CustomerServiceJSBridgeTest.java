/*
 * Drives CustomerServiceJSBridge's JavaScript-facing methods directly on a Robolectric activity
 * and checks what each one causes. The effects checked are requests the test server records, the
 * revenue listeners on SDKLoader, the clipboard, the permission and chooser intents, and calls
 * passed on to a JsBridgeCallBack. Each test builds its own bridge over the activity field.
 */
package com.gs.android.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gs.android.base.SdkTestBase;
import com.gs.android.base.config.SDKLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class CustomerServiceJSBridgeTest extends SdkTestBase {
    /**
     * JUnit makes a new test instance for each method, so every test gets a freshly set-up
     * activity. A finish in one test cannot carry over to another.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void trackEventSendsExtensionAsTextAndDropsOneWithoutEventId() throws Exception {
        CustomerServiceJSBridge bridge = new CustomerServiceJSBridge(activity);
        // This event has no eventId, so it must send nothing. The later count of product-module
        // requests shows that it was dropped.
        bridge.onTrackEvent("{\"extension\":{\"typea\":\"facebook\"}}");
        bridge.onTrackEvent("{\"eventId\":\"share\",\"extension\":{\"typea\":\"facebook\",\"n\":3}}");
        // Extension values go out as text, so the number 3 arrives as "3". The extension object as
        // a whole is sent as one JSON string under params.
        assertEquals("{\"typea\":\"facebook\",\"n\":\"3\"}", server.await("/track", "event_id", "share").get("params"));
        // Only the share request may carry module product. A second such request would mean the
        // event without eventId was sent after all.
        assertEquals(1, server.received.stream().filter(r -> "product".equals(r.get("module"))).count());
    }

    @Test
    public void reportRevenueReachesBothListenersAndDropsAnIncompleteReport() {
        List<String> heard = new ArrayList<>();
        // Both static listeners are replaced with recorders. The expected list shows that revenue
        // is told before firebase, and with the same money, currency and order number.
        SDKLoader.revenueListener = (act, money, currency, orderNo) -> heard.add("revenue " + money + currency + orderNo);
        SDKLoader.firebaseRevenueListener = (act, money, currency, orderNo) -> heard.add("firebase " + money + currency + orderNo);
        CustomerServiceJSBridge bridge = new CustomerServiceJSBridge(activity);
        // This report has no orderNo, so neither listener may hear it. Only the complete report
        // that follows appears in the list.
        bridge.onReportRevenue("{\"money\":\"10\",\"currency\":\"USD\"}");
        bridge.onReportRevenue("{\"money\":\"10\",\"currency\":\"USD\",\"orderNo\":\"o1\"}");
        assertEquals("[revenue 10USDo1, firebase 10USDo1]", heard.toString());
    }

    @Test
    public void copyCodeWithoutSimpleCallbackFillsTheClipboard() {
        // The bridge is built without a callback, so copyCode has to write the code to the system
        // clipboard itself.
        new CustomerServiceJSBridge(activity).copyCode("C0DE");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C0DE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addImageAsksForThePermissionBeforeOpeningTheChooser() {
        CustomerServiceJSBridge bridge = new CustomerServiceJSBridge(activity);
        bridge.addImage();
        // Without the permission, the first call only asks for it. Robolectric records the request
        // both as a requested permission and as a started REQUEST_PERMISSIONS activity.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // No chooser may have started while the permission was missing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        bridge.addImage();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsReachTheirCallbackAndCloseWebFinishes() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each JsBridgeCallBack method that is called, with its arguments,
        // so the test needs no hand-written callback.
        JsBridgeCallBack pay = (JsBridgeCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{JsBridgeCallBack.class},
                (proxy, method, args) -> calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args))));
        CustomerServiceJSBridge bridge = new CustomerServiceJSBridge(activity, pay);
        bridge.onPayResponse(0, "paid");
        bridge.startAddOrder();
        // recaptchaSuccess must not reach the pay callback. The expected list holds only
        // onPayResponse and startAddOrder.
        bridge.recaptchaSuccess("ignored");
        assertEquals("[onPayResponse[0, paid], startAddOrder]", calls.toString());
        bridge.closeWeb();
        assertTrue(activity.isFinishing());
    }
}
