/*
 * Bridge callbacks for recaptcha outcomes, code copying and SDK info requests.
 */
package com.gs.android.base.web;

public interface SimpleJsBridgeCallBack {
    void recaptchaSuccess(String ticket);

    void recaptchaCancel();

    void copyCode(String code);

    void onGetSDKInfo();
}
