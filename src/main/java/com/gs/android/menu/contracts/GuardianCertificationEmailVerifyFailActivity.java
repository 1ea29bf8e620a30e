/*
 * Shows the failed-email-verification page of the guardian certification flow. The only way out is
 * the next-step button: it records an "agreement" "finish" event with result "6", closes every
 * activity through finishAll and then calls GSCallbackHelper.onExit. The try-again text takes its
 * day count from the REMAIN_DAYS intent extra.
 */
package com.gs.android.menu.contracts;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gs.android.base.BaseActivity;
import com.gs.android.base.GSCallbackHelper;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.trackdata.OperationsTrackDataApi;
import com.gs.android.base.utils.ResourceUtil;

import np._u30e;

/**
 * 邮箱验证失败页
 */
public class GuardianCertificationEmailVerifyFailActivity extends BaseActivity {
    /**
     * Intent extra key, read as a long, that holds the day count filled into the try-later text.
     */
    public static final String REMAIN_DAYS = "remain_days";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When _u30e._̍ returns false, the process exits before super.onCreate runs, so no layout
        // is ever set.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(mContext, "gs_activity_guardian_certification_email_verify_fail"));

        Button btnNextStep = findViewById(ResourceUtil.getId(this, "gs_id_btn_next_step"));
        btnNextStep.setOnClickListener(sender -> {
            // The event is recorded before finishAll and onExit, so it is logged while the app is
            // still running.
            OperationsTrackDataApi.apiEvent("agreement","finish",OperationsTrackDataApi.createStringHashMap("result","6"));
            finishAll();
            GSCallbackHelper.onExit();
        });

        TextView txtTryAgain = findViewById(ResourceUtil.getId(this, "gs_id_tv_try_again"));
        FeatureFlagsManager.getInstance().updateActivelyButtonStyle(btnNextStep);
        // The resource string is a format template, and the long extra is its argument. When the
        // extra is missing, 6 is used.
        txtTryAgain.setText(String.format(getString(ResourceUtil.getStringId(this,
                "gs_string_login_guardian_certification_try_later")), getIntent().getLongExtra(REMAIN_DAYS, 6)));
    }

    /**
     * Back presses are ignored, so the button is the only way to leave this page.
     */
    @Override
    public void onBackPressed() {

    }
}
