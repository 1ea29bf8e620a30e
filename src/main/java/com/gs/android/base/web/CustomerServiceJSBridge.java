/*
 * JavaScript bridge that a WebView page calls. Each @JavascriptInterface method either forwards to
 * one of two optional callback objects or acts directly on the host Activity. The constructor used
 * decides which callback is set, and at most one of them is ever non-null, so page calls meant for
 * the other interface do nothing. Direct actions are closing the activity, copying to the
 * clipboard, opening an image picker, and reporting tracking and revenue data to SDK-wide
 * listeners. Picker and permission results come back through the activity's result handlers, under
 * the request codes declared here.
 */
package com.gs.android.base.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.commonlib.toast.ToastUtils;
import com.gs.android.base.config.SDKLoader;
import com.gs.android.base.trackdata.TrackDataApi;
import com.gs.android.base.utils.LogUtils;
import com.gs.android.base.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CustomerServiceJSBridge {
    /**
     * Host activity. closeWeb, copyCode and onReportRevenue skip their work when it is null or
     * already finishing.
     */
    private final Activity mActivity;
    /**
     * Receives payment, order, close-button and parameter calls. It is null unless the
     * JsBridgeCallBack constructor was used.
     */
    private JsBridgeCallBack mJsBridgeCallBack = null;

    /**
     * The host activity matches these codes in onActivityResult and onRequestPermissionsResult to
     * tell the image pick apart from the storage permission request.
     */
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 1000;
    public static final int REQUEST_CODE_READ_PERMISSION = 1001;
    /**
     * Receives recaptcha, SDK-info and copyCode calls. It is null unless the
     * SimpleJsBridgeCallBack constructor was used.
     */
    private SimpleJsBridgeCallBack mSimpleJsBridgeCallBack = null;

    /**
     * With no callback, only the direct actions have any effect: closeWeb, onTrackEvent, addImage,
     * the copyCode clipboard fallback and onReportRevenue.
     */
    public CustomerServiceJSBridge(Activity activity) {
        this.mActivity = activity;
    }

    public CustomerServiceJSBridge(Activity activity, JsBridgeCallBack callBack) {
        this.mActivity = activity;
        this.mJsBridgeCallBack = callBack;
    }

    public CustomerServiceJSBridge(Activity activity, SimpleJsBridgeCallBack callBack) {
        this.mActivity = activity;
        this.mSimpleJsBridgeCallBack = callBack;
    }


    /**
     * pay回调
     *
     * @param code result code
     * @param msg  callback data
     */
    @JavascriptInterface
    public void onPayResponse(int code, String msg) {
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.onPayResponse(code, msg);
        }
    }

    @JavascriptInterface
    public void onAddOrderSuccess(String ticket) {
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.onAddOrderSuccess(ticket);
        }
    }

    @JavascriptInterface
    public void onShowCloseButton(boolean show) {
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.onShowCloseButton(show);
        }
    }

    @JavascriptInterface
    public void onGetParams() {
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.onGetParams();
        }
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void closeWeb() {
        // The isFinishing check keeps a second close request from the page from calling finish
        // again.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    /**
     * e.g. {"eventId": "share","extension": {"typea": "facebook"}}
     */
    @JavascriptInterface
    public void onTrackEvent(String info) {
        // Both "eventId" and "extension" are required, because getString and getJSONObject throw
        // when either is missing. The catch below then drops the event. Each extension value goes
        // through String.valueOf, so a number 3 becomes "3". For example,
        // {"eventId":"share","extension":{"typea":"facebook"}} becomes clickEvent("product",
        // "share", {typea=facebook}).
        try {
            if (TextUtils.isEmpty(info)) return;
            JSONObject jsonObject = new JSONObject(info);
            String eventId = jsonObject.getString("eventId");
            JSONObject extension = jsonObject.getJSONObject("extension");
            HashMap<String, String> hashMap = new HashMap<>();
            Iterator<String> iterator = extension.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                hashMap.put(key, String.valueOf(extension.get(key)));
            }
            TrackDataApi.clickEvent("product", eventId, hashMap);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void addImage() {
        // If read-storage access is not granted, the method shows a toast, asks for the permission
        // on Android M and later, and returns without opening the picker. The page has to call
        // addImage again once access is granted.
        if (mActivity.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mActivity.getString(ResourceUtil.getStringId(mActivity, "gs_string_need_sdcard_permission")));
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!permissions.isEmpty()) {
                    String[] permissionArray = new String[permissions.size()];
                    mActivity.requestPermissions(permissions.toArray(permissionArray), REQUEST_CODE_READ_PERMISSION);
                }
            }
            return;
        }
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the
        // chooser lets the user pick which app supplies the image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_CHOOSE_IMAGE);
    }

    @JavascriptInterface
    public void recaptchaSuccess(String ticket) {
        if (mSimpleJsBridgeCallBack != null) {
            mSimpleJsBridgeCallBack.recaptchaSuccess(ticket);
        }
    }

    @JavascriptInterface
    public void copyCode(String code) {
        // When a simple callback is present it takes over copying entirely, and the return keeps
        // the clipboard from being written as well.
        if (mSimpleJsBridgeCallBack != null) {
            mSimpleJsBridgeCallBack.copyCode(code);
            return;
        }
        if (mActivity != null && !mActivity.isFinishing()) {
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is stored as plain text with no label, and the toast confirms the copy to
            // the user.
            ClipData clipData = ClipData.newPlainText(null, code);
            cmb.setPrimaryClip(clipData);
            ToastUtils.showToast(mActivity.getString(ResourceUtil.getStringId(mActivity, "gs_string_message_copied")));
        }
    }

    @JavascriptInterface
    public void onReportRevenue(String payInfor) {
            // e.g. {"money":"10","currency":"USD","orderNo":"xxxxxxx"}
        try {
            LogUtils.d("ReportRevenue", "payInfor =" + payInfor);
            // Money, currency and order number must all be non-empty, otherwise nothing is
            // reported. optString with a "" default turns a missing key into a silent return
            // rather than an exception, and malformed JSON is caught below. For example,
            // {"money":"10","currency":"USD","orderNo":"A1"} sends ("10", "USD", "A1") to each
            // SDKLoader listener that is set.
            if (mActivity != null && !mActivity.isFinishing()) {

                if (TextUtils.isEmpty(payInfor)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(payInfor);

                String money = jsonObject.optString("money", "");
                String currency = jsonObject.optString("currency", "");
                String orderNo = jsonObject.optString("orderNo", "");

                LogUtils.d("ReportRevenue", "money =" + money);
                LogUtils.d("ReportRevenue", "currency =" + currency);
                LogUtils.d("ReportRevenue", "orderNo =" + orderNo);

                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(currency) || TextUtils.isEmpty(orderNo)) {
                    return;
                }

                // The two static listeners are notified independently, so either one can be absent
                // without affecting the other.
                if(SDKLoader.revenueListener!=null){
                    SDKLoader.revenueListener.onPaySuccess(mActivity,money,currency,orderNo);
                }

                if(SDKLoader.firebaseRevenueListener!=null){
                    SDKLoader.firebaseRevenueListener.onPaySuccess(mActivity,money,currency,orderNo);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void recaptchaCancel() {
        if (mSimpleJsBridgeCallBack != null) {
            mSimpleJsBridgeCallBack.recaptchaCancel();
        }
    }

    @JavascriptInterface
    public void onGetSDKInfo() {
        if (mSimpleJsBridgeCallBack != null) {
            mSimpleJsBridgeCallBack.onGetSDKInfo();
        }
    }

    @JavascriptInterface
    public void invokeNativePy() {
        // Like startAddOrder below, this acts only when the JsBridgeCallBack constructor supplied
        // a callback.
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.invokeNativePy();
        }
    }

    @JavascriptInterface
    public void startAddOrder(){
        if (mJsBridgeCallBack != null) {
            mJsBridgeCallBack.startAddOrder();
        }
    }

}
