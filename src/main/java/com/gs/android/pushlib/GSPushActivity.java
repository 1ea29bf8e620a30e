/*
 * Handles a tap on a push notification. It starts the app's own launch activity, copies every
 * intent extra into a string map, reports that map as a "push_click" event through GSPushClient's
 * service, and then finishes.
 */
package com.gs.android.pushlib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

import np._u30e;

public class GSPushActivity extends Activity {
    private static final String TAG = "GSPushActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When _u30e._̍ returns false, the process exits before the launch or the report.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        Intent mainIntent = pm.getLaunchIntentForPackage(getPackageName());
        // The launch intent is started only when some activity resolves it.
        if (mainIntent.resolveActivity(pm) != null) {
            startActivity(mainIntent);
        }

        GSPushLog.i(TAG,"GSPushActivity onCreate()");
        HashMap<String,String> map = new HashMap<>();
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                // String.valueOf turns each extra into text: an int extra 5 becomes "5", and a
                // null value becomes "null".
                map.put(key,String.valueOf(value));
                GSPushLog.i(TAG, "Key: " + key + " Value: " + value);
            }
        }
        // When the intent has no extras, an empty map is still reported.
        GSPushClient.getInstance().getService().reportToken("push_click",map);
        finish();
    }
}
