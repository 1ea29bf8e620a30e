/*
 * Shows the page for a refused guardian consent. Its single button records an "agreement" "finish"
 * event with result "5", closes every activity through finishAll and then calls
 * GSCallbackHelper.onExit.
 */
package com.gs.android.menu.contracts;

import android.os.Bundle;
import android.widget.Button;

import com.gs.android.base.BaseActivity;
import com.gs.android.base.GSCallbackHelper;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.trackdata.OperationsTrackDataApi;
import com.gs.android.base.utils.ResourceUtil;

import np._u30e;

/**
 * 监护人同意失败页
 */
public class GuardianCertificationRefuseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When _u30e._̍ returns false, the process exits before the layout is set.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(mContext,"gs_activity_guardian_certification_refuse"));

        Button btnOk = findViewById(ResourceUtil.getId(this, "gs_id_btn_next_step"));
        FeatureFlagsManager.getInstance().updateActivelyButtonStyle(btnOk);
        btnOk.setOnClickListener(v -> {
            OperationsTrackDataApi.apiEvent("agreement","finish",OperationsTrackDataApi.createStringHashMap("result","5"));
            finishAll();
            GSCallbackHelper.onExit();
        });
    }

    /**
     * Back presses are ignored, so this page ends only through the button, which also exits the
     * flow.
     */
    @Override
    public void onBackPressed() {

    }
}
