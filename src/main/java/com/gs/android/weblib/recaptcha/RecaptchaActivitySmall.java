/*
 * Gives BaseRecaptchaActivity the small recaptcha layout and rounds the root view's corners. The
 * _u30e check runs after super.onCreate, so base setup has already happened when a failed check
 * exits the process.
 */
package com.gs.android.weblib.recaptcha;

import android.os.Bundle;

import com.gs.android.base.utils.DensityUtil;
import com.gs.android.base.utils.ResourceUtil;
import com.gs.android.base.widget.RoundRadiusLayout;

import np._u30e;

public class RecaptchaActivitySmall extends BaseRecaptchaActivity {

    @Override
    protected String getLayoutId() {
        return "gs_activity_web_recaptcha_small";
    }

    @Override
    protected void initRootView(){
        RoundRadiusLayout roundRadiusLayout = findViewById(ResourceUtil.getId(this, "gs_id_sdk_recaptcha_root"));
        // A 12 dp radius, converted to pixels by DensityUtil for the screen density.
        roundRadiusLayout.setRadius(DensityUtil.dip2px(mContext, 12));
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
