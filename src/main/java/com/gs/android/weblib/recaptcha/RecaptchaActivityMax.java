/*
 * Gives BaseRecaptchaActivity the largest recaptcha layout by name, then exits the process after
 * base setup when the _u30e check returns false.
 */
package com.gs.android.weblib.recaptcha;

import android.os.Bundle;

import np._u30e;

public class RecaptchaActivityMax extends BaseRecaptchaActivity {

    @Override
    protected String getLayoutId() {
        return "gs_activity_web_recaptcha_max";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 校验未通过则直接退出
        if(!_u30e._̍(this)){
            System.exit(0);
            finish();
            return;
        }

    }
}
