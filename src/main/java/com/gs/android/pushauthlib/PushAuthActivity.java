/*
 * Shows a custom prompt that asks the user to turn on notifications. onCreate sets the layout,
 * then initView finds and styles the views and setEvent wires the two clicks. Close records result
 * "0" and finishes. Submit records result "1", opens the system settings and sets isClick, so the
 * activity finishes on its next onResume, when the user comes back. Whichever way it ends,
 * onDestroy sends the global "callback_push_authdialog" callback with an empty Bundle.
 */
package com.gs.android.pushauthlib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.android.base.BaseActivity;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.trackdata.OperationsTrackDataApi;
import com.gs.android.base.utils.GlobalCallbackManager;
import com.gs.android.base.utils.ResourceUtil;

import np._u30e;

/**
 * 自定义通知授权弹窗Actvity
 */
public class PushAuthActivity extends BaseActivity {

    public static final String TAG = "PushAuthActivity";

    private ImageView imgClose;

    private ImageView mPermissionIcon;

    private TextView tvSubmit;
    /**
     * Set only by the submit click and read in onResume. It separates returning from settings from
     * the first resume after onCreate.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When _u30e._̍ returns false, the process exits before any view or event is set up.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(mContext, "gs_activity_layout_push_auth"));

        initView();
        setEvent();
    }

    protected void initView() {

        imgClose = findViewById(ResourceUtil.getId(mContext, "img_close"));
        tvSubmit = findViewById(ResourceUtil.getId(mContext, "tv_submit"));
        mPermissionIcon = findViewById(ResourceUtil.getId(mContext, "img_permission_icon"));

        // Feature flags style the submit button and swap in the icon stored under the
        // "pushPermissionRequestIcon" key.
        FeatureFlagsManager.getInstance().updateActivelyButtonStyle(tvSubmit);
        FeatureFlagsManager.getInstance().updateImageSource(mPermissionIcon, "pushPermissionRequestIcon");

        // The page view is logged once for each onCreate, before any click.
        OperationsTrackDataApi.pageViewEvent("gso_push","setting_alert");
    }

    protected void setEvent() {

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationsTrackDataApi.clickEvent("gso_push","setting_alert_result",OperationsTrackDataApi.createStringHashMap("result","0"));
                finish();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationsTrackDataApi.clickEvent("gso_push","setting_alert_result",OperationsTrackDataApi.createStringHashMap("result","1"));
                PushAuthDialogUtils.goToSystemSetting((Activity) mContext);
                isClick = true;
            }
        });
    }

    /**
     * 返回系统设置界面后，关闭Dialog
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when isClick is still false, so the prompt
        // stays open until submit has been tapped and the activity resumes again.
        if (isClick) finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy path, whether close, submit or a system finish, so the listener is
        // always told the prompt has ended.
        GlobalCallbackManager.getInstance().getCallback().callback("callback_push_authdialog", new Bundle());
    }

    @Override
    public void onBackPressed() {

    }
}
