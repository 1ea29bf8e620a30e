/*
 * Asks for the POST_NOTIFICATIONS runtime permission on Android 13 (TIRAMISU) and above, logging a
 * "sys_alert" page view first. Lower versions only log a debug line, because that permission does
 * not exist there. The activity finishes inside onCreate right after the request.
 */
package com.gs.android.pushauthlib;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.gs.android.base.trackdata.OperationsTrackDataApi;
import com.gs.android.base.utils.LogUtils;

import np._u30e;

public class PushPermissionActivity extends Activity {
    private String TAG = "PushPermissionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When _u30e._̍ returns false, the process exits before any permission is requested.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        requestPushPermissions();
        finish();
    }

    private void requestPushPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LogUtils.d(TAG, "start request push permission");
            OperationsTrackDataApi.pageViewEvent("gso_push", "sys_alert");
            // Uses request code 1, and this class reads no permission result back.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        } else {
            LogUtils.d(TAG, "hava had  push permission");
        }
    }
}
